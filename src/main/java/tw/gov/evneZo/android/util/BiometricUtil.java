/*
 * Checks which biometric authentication the device supports and runs a BiometricPrompt, reporting
 * the outcome through BiometricCallBack. canAuthenticate tries strong biometrics first and falls
 * back to weak biometrics or a device credential only when strong is unsupported, returning
 * BIOMETRIC_WEAK_SUCCESS for that case. authenticate uses that result to reject early, to pick the
 * prompt's allowed authenticators by Android version, and to decide whether the prompt is bound to
 * a fresh Keystore AES cipher. On success the callback receives the bio token from
 * CommonDataManager and an empty OTP string.
 */
package tw.gov.evneZo.android.util;

import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG;
import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK;
import static androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL;
import static androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
import static androidx.biometric.BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED;
import static androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS;

import android.annotation.SuppressLint;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.concurrent.Executor;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.manager.CommonDataManager;

public class BiometricUtil {

    /**
     * Returned by canAuthenticate in place of BIOMETRIC_SUCCESS when only the weak-or-credential
     * check passed; authenticate accepts it alongside BIOMETRIC_SUCCESS.
     */
    public static final int BIOMETRIC_WEAK_SUCCESS = 999;
    private FragmentActivity m_activity;
    /**
     * Set in authenticate to the activity's main executor, so prompt callbacks run on the main
     * thread.
     */
    private Executor executor;
    private String bioToken;
    /**
     * When true, the prompt callbacks also show toasts for errors, successes and failed attempts.
     */
    private boolean showToast;

    public BiometricUtil(FragmentActivity activity, boolean showToast){
        this.m_activity = activity;
        this.showToast = showToast;
    }

    /**
     * 1. Determine if existing biometric credentials are available
     * @return the authentication status code, or BIOMETRIC_WEAK_SUCCESS if only weak biometrics are available.
     * Status:
     * BIOMETRIC_SUCCESS: Indicates success.
     * BIOMETRIC_ERROR_NONE_ENROLLED: Indicates that the user has not yet enrolled any biometric credentials
     *      that your app accepts.
     * BIOMETRIC_ERROR_NO_HARDWARE: Indicates that the device doesn't have the necessary biometric hardware.
     * BIOMETRIC_ERROR_HW_UNAVAILABLE: Indicates that the device currently has no available hardware.
     * BIOMETRIC_STATUS_UNKNOWN: Indicates that the status of the biometric hardware could not be determined.
     */
    public int canAuthenticate() {
        // Remains the result if BiometricManager throws before any check, so such an error reads
        // as missing hardware.
        int result = BIOMETRIC_ERROR_NO_HARDWARE;

        try {
            BiometricManager biometricManager = BiometricManager.from(m_activity);
            result = biometricManager.canAuthenticate(BIOMETRIC_STRONG);
            // Only BIOMETRIC_ERROR_UNSUPPORTED triggers the fallback; NONE_ENROLLED or
            // HW_UNAVAILABLE from the strong check is returned unchanged. Example: strong
            // unsupported and weak-or-credential available gives 999; strong unsupported and the
            // second check failing returns that second check's code.
            switch (result) {
                case BIOMETRIC_ERROR_UNSUPPORTED:
                    result = biometricManager.canAuthenticate(BIOMETRIC_WEAK | DEVICE_CREDENTIAL);
                    if (result == BIOMETRIC_SUCCESS) {
                        result = BIOMETRIC_WEAK_SUCCESS;
                    }
                    break;
            }

            // This switch only logs and leaves the result unchanged.
            switch (result) {
                case BiometricManager.BIOMETRIC_SUCCESS:
                    LogUtil.info("App can authenticate using biometrics.");
                    break;
                case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                    LogUtil.info("No biometric features available on this device.");
                    break;
                case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                    LogUtil.info("Biometric features are currently unavailable.");
                    break;
                case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                    LogUtil.info("Prompts the user to create credentials that your app accepts");
                    break;
                case BIOMETRIC_WEAK_SUCCESS:
                    LogUtil.info("App can authenticate using biometrics, but only for biometric weak");
                    break;
                default:
                    LogUtil.info(String.format("default %s .", result));
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        LogUtil.info(String.format("canAuthenticate: %s", result));
        return result;
    }


    public void authenticate(BiometricCallBack callBack){
        final int canAuthenticate = canAuthenticate();
        //return BIOMETRIC_ERROR_NONE_ENROLLED if do not set biometric
        if(canAuthenticate != BIOMETRIC_SUCCESS && canAuthenticate != BIOMETRIC_WEAK_SUCCESS){
            // Any code other than the two success values, e.g. BIOMETRIC_ERROR_NONE_ENROLLED, is
            // reported at once and no prompt is built.
            callBack.onAuthenticationFail(canAuthenticate);
            return;
        }
        executor = ContextCompat.getMainExecutor(m_activity);
        // 2. Create a biometric prompt
        @SuppressLint("RestrictedApi") BiometricPrompt biometricPrompt = new BiometricPrompt(m_activity, executor, new BiometricPrompt.AuthenticationCallback(){

            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                // Errors such as cancel or lockout show a toast and are reported to callBack.
                super.onAuthenticationError(errorCode, errString);
                if (showToast) {
                    Toast.makeText(m_activity, "Authentication error: " + errString, Toast.LENGTH_SHORT).show();
                }
                callBack.onAuthenticationFail(errorCode);
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                if (showToast) {
                    Toast.makeText(m_activity, "Authentication succeeded!", Toast.LENGTH_SHORT).show();
                }

                // The cipher is used only when the prompt was built in strong mode and the user
                // actually passed a biometric; a device-credential success skips this block.
                if (canAuthenticate == BIOMETRIC_SUCCESS) {
                    if (result.getAuthenticationType() == BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC) {
                        try {
                            BiometricPrompt.CryptoObject cryptoObject = result.getCryptoObject();
                            if(cryptoObject != null) {
                                // doFinal with no input completes the encryption begun at init, so
                                // with PKCS7 padding it returns one 16-byte encrypted padding
                                // block, which is only logged as text.
                                byte[] decryptData = cryptoObject.getCipher().doFinal();
                                LogUtil.info(String.format("CryptoObject: %s", new String(decryptData, StandardCharsets.UTF_8)));
                            }
                        } catch (BadPaddingException e) {
                            // Crypto failures here are rethrown unchecked on the main thread
                            // rather than passed to callBack.
                            throw new RuntimeException(e);
                        } catch (IllegalBlockSizeException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }

                // The success result carries the token stored in CommonDataManager, not data from
                // the cipher, and the OTP argument is the empty string.
                bioToken = CommonDataManager.getInstance().getBioToken();
                callBack.onAuthenticationSucceed(bioToken, "");
            }

            @Override
            public void onAuthenticationFailed() {
                // A single unrecognized attempt only toasts; the prompt stays open and callBack is
                // not called, so the caller waits for a later success or error.
                super.onAuthenticationFailed();
                if(showToast) {
                    Toast.makeText(m_activity, "Authentication failed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 3. Create promptInfo
        BiometricPrompt.PromptInfo promptInfo = null;

        // Strong mode: API 30 and up allows strong biometrics or a device credential with no
        // negative button, which androidx requires once DEVICE_CREDENTIAL is allowed; API 29 drops
        // to weak biometrics with a cancel button; older versions leave the authenticators unset.
        if (canAuthenticate == BIOMETRIC_SUCCESS) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle(m_activity.getString(R.string.app_name))
                        .setSubtitle(m_activity.getString(R.string.login_bio_subTitle))
                        .setAllowedAuthenticators(BIOMETRIC_STRONG | DEVICE_CREDENTIAL)
                        .setConfirmationRequired(false)
                        .build();
            }
            else if(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q){
                promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle(m_activity.getString(R.string.app_name))
                        .setSubtitle(m_activity.getString(R.string.login_bio_subTitle))
                        .setAllowedAuthenticators(BIOMETRIC_WEAK)
                        .setNegativeButtonText(m_activity.getString(R.string.dialog_cancel))
                        .setConfirmationRequired(false)
                        .build();
            }
            else {
                promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle(m_activity.getString(R.string.app_name))
                        .setSubtitle(m_activity.getString(R.string.login_bio_subTitle))
                        .setNegativeButtonText(m_activity.getString(R.string.dialog_cancel))
                        .setConfirmationRequired(false)
                        .build();
            }

        }
        else {
            // Weak mode uses BIOMETRIC_WEAK with a cancel button on every API level.
            promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle(m_activity.getString(R.string.app_name))
                    .setSubtitle(m_activity.getString(R.string.login_bio_subTitle))
                    .setAllowedAuthenticators(BIOMETRIC_WEAK)
                    .setNegativeButtonText(m_activity.getString(R.string.dialog_cancel))
                    .setConfirmationRequired(false)
                    .build();
        }

        if(promptInfo != null) {
            try {
                // Only a prompt restricted to exactly BIOMETRIC_WEAK runs without crypto; every
                // other case, including the API 30 strong set, creates a key and binds the prompt
                // to an encrypting cipher.
                if(promptInfo.getAllowedAuthenticators() == BIOMETRIC_WEAK) {
                    biometricPrompt.authenticate(promptInfo);
                }
                else {
                    // 指定加密模式
                    SecretKey key = createKey();
                    biometricPrompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(getEncryptCipher(key)));
                }
            } catch (Exception e) {
                // A failure to create the key or cipher is only printed; then no prompt is shown
                // and callBack is not called.
                e.printStackTrace();
            }
        }
    }

    private SecretKey createKey() throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        // Generates an AES key in the Android Keystore under the fixed alias "MY_KEY" for CBC with
        // PKCS7 padding; because user authentication is required and no validity period is set,
        // each use of the key must be unlocked by a BiometricPrompt CryptoObject. It runs on every
        // crypto-mode authenticate call.
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

        KeyGenParameterSpec.Builder keyBuilder = new KeyGenParameterSpec.Builder("MY_KEY",KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setUserAuthenticationRequired(true);

        keyGenerator.init(keyBuilder.build());

        return keyGenerator.generateKey();
    }

    // 拿到 Cipher 然後加密
    private Cipher getEncryptCipher(Key key) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException {
        // Builds the transformation AES/CBC/PKCS7Padding from KeyProperties constants, matching
        // the block mode and padding the key was generated with so that init accepts the key.
        Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                + KeyProperties.BLOCK_MODE_CBC + "/"
                + KeyProperties.ENCRYPTION_PADDING_PKCS7);

        // Encrypt-mode init lets the Keystore choose a random IV; the cipher cannot be used until
        // the prompt authenticates it.
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher;
    }

    /**
     * Receives the prompt outcome: success gets the stored bio token and an OTP string, and
     * failure gets either a canAuthenticate status code or a BiometricPrompt error code.
     */
    public interface BiometricCallBack{
        void onAuthenticationSucceed(String bioKey, String otp);
        void onAuthenticationFail(int code);
    }
}
