/*
 * Protects a refresh token behind a biometric prompt. saveToken and decrypt each build an AES/GCM
 * cipher through TokenCrypto and pass it to authenticate. They then use only the cipher returned
 * in the authentication result to encrypt or decrypt. authenticate suspends until the continuation
 * handed to BiometricAuthCallback is resumed, showing the prompt on the current MainActivity
 * through a main-thread executor. When the Keystore key is permanently invalidated,
 * clearCredentials removes the stored IV, ciphertext and key; saving then retries once with a new
 * key, while reading reports "needUpdate".
 */
package app.ui.support

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.security.keystore.KeyPermanentlyInvalidatedException

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.edit

import java.security.KeyStore
import java.util.concurrent.Executor

import javax.crypto.Cipher

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import tw.gov.dordador.imc.newtaipay.MainActivity
import tw.gov.dordador.imc.newtaipay.MainApplication

class BiometricAuth {

    /**
     * One TokenCrypto per instance, so saving, reading and clearing all use the same preferences
     * file and key alias.
     */
    private val storage: TokenCrypto by lazy {
        TokenCrypto()
    }

    /**
     * Prompt callbacks run on the main thread on every API level: from API 28 through the
     * application's main executor, and before that by posting each task to a main-looper Handler.
     */
    private val executor: Executor by lazy {
        if (Build.VERSION.SDK_INT >= 28) {
            MainApplication.instance.mainExecutor
        } else {
            Executor { Handler(Looper.getMainLooper()).post(it) }
        }
    }

    private val tokenStore: TokenCrypto
        get() = storage

    /**
     * 保存 token：使用生物辨識第一次取得 Cipher，再交給 TokenStore 加密寫入
     */
    suspend fun saveToken(token: String): Result<Boolean> {
        return try {
            // The key requires user authentication, so this cipher cannot encrypt until the prompt
            // succeeds. On the first save getOrCreateKey generates the key, and init picks the IV
            // that writeToken later stores.
            val cipher = tokenStore.createCipher().apply {
                init(Cipher.ENCRYPT_MODE, tokenStore.getOrCreateKey(tokenStore.keyAlias))
            }

            // A failed or cancelled prompt yields a failure Result rather than an exception, so
            // neither catch block runs.
            val authResult = authenticate(cipher).getOrNull()
                ?: return Result.failure(Exception("生物辨識失敗"))

            // The cipher in the result's CryptoObject is the one unlocked by the user; if the
            // crypto object or its cipher is null, requireNotNull throws, and the outer catch
            // returns that as a failure.
            val authenticatedCipher = requireNotNull(requireNotNull(authResult.cryptoObject).cipher)
            tokenStore.writeToken(token, authenticatedCipher)
            Result.success(true)
        } catch (e: KeyPermanentlyInvalidatedException) {
            // The key is no longer usable: drop it and retry once with a freshly generated key
            clearCredentials()
            val cipher = tokenStore.createCipher().apply {
                init(Cipher.ENCRYPT_MODE, tokenStore.getOrCreateKey(tokenStore.keyAlias))
            }

            val authResult = authenticate(cipher).getOrNull()
                ?: return Result.failure(Exception("生物辨識失敗"))

            val authenticatedCipher = requireNotNull(requireNotNull(authResult.cryptoObject).cipher)
            tokenStore.writeToken(token, authenticatedCipher)
            Result.success(true)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 取 token：使用生物辨識拿已授權的 Cipher，再交給 TokenStore 解密讀取
     */
    suspend fun decrypt(): Result<String> {
        return try {
            // Initializing with the stored IV is where an invalidated key raises
            // KeyPermanentlyInvalidatedException, before any prompt is shown.
            val cipher = tokenStore.createDecryptCipher()

            val authResult = authenticate(cipher).getOrNull()
                ?: return Result.failure(Exception("生物辨識失敗"))

            val authCipher = requireNotNull(requireNotNull(authResult.cryptoObject).cipher)
            Result.success(tokenStore.readToken(authCipher))

        } catch (e: KeyPermanentlyInvalidatedException) {
            // Reading is not retried, because the ciphertext cannot be decrypted once its key is
            // deleted; stored data is wiped and callers receive "needUpdate" instead of the
            // original exception.
            clearCredentials()
            Result.failure(Exception("needUpdate"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun authenticate(cipher: Cipher): Result<BiometricPrompt.AuthenticationResult> =
        suspendCancellableCoroutine { continuation ->
            val activity = MainApplication.instance.appManager.currentActivity

            // The current activity is taken as the prompt host only if it is a MainActivity. Any
            // other activity, or null, resumes at once with a failure and shows no prompt.
            if (activity !is MainActivity) {
                continuation.resume(Result.failure(Exception("Activity not found")))
                return@suspendCancellableCoroutine
            }

            // The androidx builder throws on build if no negative button text is set while device
            // credentials are not allowed, so "取消" is required here.
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle("使用生物驗證")
                .setNegativeButtonText("取消")
                .build()

            val callback = BiometricAuthCallback(continuation)

            val biometricPrompt = BiometricPrompt(activity, executor, callback)
            // Wrapping the cipher in a CryptoObject ties the key's authentication requirement to
            // this prompt.
            biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
        }

    /**
     * Removes both stored values in one edit, then deletes the Keystore entry, so the next
     * getOrCreateKey generates a new key; any failure is returned, not thrown.
     */
    fun clearCredentials(): Result<Boolean> {
        return try {
            val prefs = tokenStore.prefs
            prefs.edit {
                remove("refresh_token_iv")
                remove("refresh_token_data")
            }

            with(tokenStore) {
                // An AndroidKeyStore instance must be loaded with null before entries can be
                // deleted.
                val keyStore = KeyStore.getInstance(keyStoreProvider).apply { load(null) }
                keyStore.deleteEntry(keyAlias)
            }

            Result.success(true)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    companion object {
        fun getBiometricStatus(): BiometricStatus {

            val application = MainApplication.instance

            // Only BIOMETRIC_STRONG is checked, since the token key is used through a
            // CryptoObject; every status other than BIOMETRIC_SUCCESS maps to NONE.
            return when (BiometricManager.from(application)
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
                BiometricManager.BIOMETRIC_SUCCESS -> BiometricStatus.UNKNOWN
                else -> BiometricStatus.NONE
            }

        }
    }
}
