/*
 * Puts a biometric prompt in front of a keystore cipher from SecureStorage, so a refresh token is
 * encrypted or decrypted only after the user passes the prompt. authenticate suspends until the
 * prompt reports success or error. getRefreshTokenWithBiometric and saveRefreshToken each take an
 * initialized cipher from storage, authenticate with it, then hand the cipher returned in the
 * result back to storage. When the key is permanently invalidated, the stored token and key are
 * cleared.
 */
package tw.gov.dordador.imc.newtaipay.utils.biometric

import android.security.keystore.KeyPermanentlyInvalidatedException
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import javax.crypto.Cipher
import kotlinx.coroutines.suspendCancellableCoroutine
import tw.gov.dordador.imc.newtaipay.MainActivity
import tw.gov.dordador.imc.newtaipay.MainApplication
import kotlin.coroutines.resume

class BiometricAuthManager {

    /**
     * The main-thread executor is where the prompt's callbacks are delivered.
     */
    private val executor by lazy { ContextCompat.getMainExecutor(MainApplication.instance) }

    private val storage by lazy { SecureStorage() }

    val biometricType: BiometricType
        get() {
            val biometricManager = BiometricManager.from(MainApplication.instance)
            // Any usable strong-biometric status maps to UNKNOWN and every other status maps to
            // NONE, so FINGERPRINT and FACE are never produced here.
            return when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
                BiometricManager.BIOMETRIC_SUCCESS -> BiometricType.UNKNOWN
                else -> BiometricType.NONE
            }
        }

    /**
     * The call resumes once. Success yields the AuthenticationResult, and an error (the cancel
     * button included) yields a failure carrying the system's message. If the current activity is
     * not a MainActivity, the call fails at once and no prompt is shown.
     */
    suspend fun authenticate(cipher: Cipher): Result<BiometricPrompt.AuthenticationResult> =
        suspendCancellableCoroutine { continuation ->
            val act = MainApplication.instance.appManager.activity

            if (act is MainActivity) {
                val biometricPrompt = BiometricPrompt(
                    act,
                    executor,
                    object : BiometricPrompt.AuthenticationCallback() {

                        override fun onAuthenticationError(
                            errorCode: Int,
                            errString: CharSequence,
                        ) {
                            // 避免函數回傳後呼叫唯一綁定的 Lambda 導致 Error
                            if (!continuation.isCompleted) {
                                continuation.resume(Result.failure(Exception(errString.toString())))
                            }
                        }

                        override fun onAuthenticationSucceeded(
                            result: BiometricPrompt.AuthenticationResult,
                        ) {
                            // 避免函數回傳後呼叫唯一綁定的 Lambda 導致 Error
                            if (!continuation.isCompleted) {
                                continuation.resume(Result.success(result))
                            }
                        }

                        // This fires on each rejected attempt while the prompt stays open for
                        // another try, so it does not end the call; only an error or a success does.
                        override fun onAuthenticationFailed() {
                        }
                    },
                )

                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle("使用生物驗證")
                    .setNegativeButtonText("取消")
                    .build()

                // Wrapping the cipher in a CryptoObject ties it to this prompt, and the result's
                // cryptoObject hands the cipher back for use.
                biometricPrompt.authenticate(
                    promptInfo,
                    BiometricPrompt.CryptoObject(cipher),
                )
            } else {
                continuation.resume(Result.failure(Exception("Activity not found")))
            }
        }

    suspend fun getRefreshTokenWithBiometric(): Result<String> = try {
        val cipher = storage.getInitializedCipherForDecryption()
        // getOrNull drops the error text, so cancel and error surface as the same failure.
        val authResult = authenticate(cipher).getOrNull()

        if (authResult != null) {
            // The cipher is read back from the result instead of reusing the local one.
            val authCipher = authResult.cryptoObject?.cipher
                ?: throw IllegalArgumentException("Required value was null.")

            val token = storage.decryptData(cipher = authCipher)

            Result.success(token)
        } else {
            Result.failure(Exception("生物辨識失敗"))
        }
    } catch (e: KeyPermanentlyInvalidatedException) {
        // 發生 KeyPermanentlyInvalidatedException 後手動清除密鑰
        clearRefreshToken()

        // clearRefreshToken's own Result is ignored, and callers can test for the fixed
        // "needUpdate" message to tell this case apart.
        Result.failure(Exception("needUpdate"))
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun saveRefreshToken(token: String): Result<Boolean> = try {
        val cipher = storage.getInitializedCipherForEncryption()
        val authResult = authenticate(cipher).getOrNull()

        if (authResult != null) {
            val authCipher = authResult.cryptoObject?.cipher
                ?: throw IllegalArgumentException("Required value was null.")

            storage.encryptData(token, authCipher)

            Result.success(true)
        } else {
            Result.failure(Exception("生物辨識失敗"))
        }
    } catch (e: KeyPermanentlyInvalidatedException) {
        // 發生 KeyPermanentlyInvalidatedException 後手動清除密鑰
        clearRefreshToken()

        // This is a second prompt after the token and key are cleared. Exceptions thrown inside
        // this catch block are not caught by the later catch, so they reach the caller instead of
        // becoming a failure Result.
        val cipher = storage.getInitializedCipherForEncryption()
        val authResult = authenticate(cipher).getOrNull()

        if (authResult != null) {
            val authCipher = authResult.cryptoObject?.cipher
                ?: throw IllegalArgumentException("Required value was null.")

            storage.encryptData(token, authCipher)

            Result.success(true)
        } else {
            Result.failure(Exception("生物辨識失敗"))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun clearRefreshToken(): Result<Boolean> = try {
        // Data is cleared before the key is deleted, and if clearData throws, deleteKey is
        // skipped.
        storage.clearData()
        storage.deleteKey()

        Result.success(true)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
