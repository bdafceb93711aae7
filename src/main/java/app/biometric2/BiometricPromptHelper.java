/*
 * Static wrappers around the platform BiometricPrompt and its Builder. They let callers create a
 * builder; set the title, subtitle, description and negative button; build the prompt; and start
 * authentication with or without a CryptoObject. The setters change the passed builder and return
 * nothing, so all of them must be called before buildPrompt.
 */
package app.biometric2;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public abstract class BiometricPromptHelper {

    /**
     * Crypto-bound variant: the CryptoObject is usable only after a successful authentication,
     * callbacks run on the given executor, and the signal can cancel the prompt.
     */
    public static void authenticateWithCrypto(BiometricPrompt biometricPrompt, BiometricPrompt.CryptoObject cryptoObject, CancellationSignal cancellationSignal, Executor executor, BiometricPrompt.AuthenticationCallback authenticationCallback) {
        biometricPrompt.authenticate(cryptoObject, cancellationSignal, executor, authenticationCallback);
    }

    /**
     * Same as the crypto variant but with no CryptoObject, so success unlocks no key.
     */
    public static void authenticate(BiometricPrompt biometricPrompt, CancellationSignal cancellationSignal, Executor executor, BiometricPrompt.AuthenticationCallback authenticationCallback) {
        biometricPrompt.authenticate(cancellationSignal, executor, authenticationCallback);
    }

    public static BiometricPrompt buildPrompt(BiometricPrompt.Builder builder) {
        return builder.build();
    }

    public static BiometricPrompt.Builder newBuilder(Context context) {
        return new BiometricPrompt.Builder(context);
    }

    public static void setDescription(BiometricPrompt.Builder builder, CharSequence description) {
        builder.setDescription(description);
    }

    /**
     * The listener runs on the given executor when the negative button is pressed.
     */
    public static void setNegativeButton(BiometricPrompt.Builder builder, CharSequence text, Executor executor, DialogInterface.OnClickListener onClickListener) {
        builder.setNegativeButton(text, executor, onClickListener);
    }

    public static void setSubtitle(BiometricPrompt.Builder builder, CharSequence subtitle) {
        builder.setSubtitle(subtitle);
    }

    public static void setTitle(BiometricPrompt.Builder builder, CharSequence title) {
        builder.setTitle(title);
    }
}
