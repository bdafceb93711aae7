/*
 * Static pass-through that hands an allowed-authenticators bit set to a platform
 * BiometricPrompt.Builder.
 */
package app.biometric2;

import android.hardware.biometrics.BiometricPrompt;

public abstract class BiometricBuilderHelper {

    public static void setAllowedAuthenticators(BiometricPrompt.Builder builder, int allowedAuthenticators) {
        builder.setAllowedAuthenticators(allowedAuthenticators);
    }
}
