/*
 * Wraps KeyguardManager's confirm-device-credential intent builder; the platform returns null when
 * no secure lock screen is set.
 */
package app.biometric2;

import android.app.KeyguardManager;
import android.content.Intent;

public abstract class DeviceCredentialHelper {

    public static Intent createDeviceCredentialIntent(KeyguardManager keyguardManager, CharSequence title, CharSequence subtitle) {
        return keyguardManager.createConfirmDeviceCredentialIntent(title, subtitle);
    }
}
