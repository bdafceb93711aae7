/*
 * Keeps one string encrypted in private shared preferences, using an AES-GCM key held in the
 * Android Keystore that can only be used after user authentication. A caller first obtains a
 * cipher from getInitializedCipherForEncryption or getInitializedCipherForDecryption and then
 * passes it to encryptData or decryptData. encryptData stores the IV the cipher generated next to
 * the ciphertext, and decryption rebuilds its cipher from that stored IV, so a decrypt only works
 * after an earlier encryptData with the same key. clearData removes the stored values, and
 * deleteKey removes the key itself; after deleteKey a new key is made on next use, and anything
 * encrypted under the old key can no longer be read.
 */
package tw.gov.dordador.imc.newtaipay.utils.biometric

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.core.content.edit
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import tw.gov.dordador.imc.newtaipay.MainApplication

class SecureStorage {
    private val context: Context = MainApplication.instance

    /**
     * Holds the IV and the ciphertext as Base64 strings under the refresh_token_iv and
     * refresh_token_data keys.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("secure_prefs", Context.MODE_PRIVATE)

    private val keyAlias = "refresh_token_key"
    private val KEY_SIZE = 256
    val ANDROID_KEYSTORE = "AndroidKeyStore"
    private val ENCRYPTION_BLOCK_MODE = KeyProperties.BLOCK_MODE_GCM
    private val ENCRYPTION_PADDING = KeyProperties.ENCRYPTION_PADDING_NONE
    private val ENCRYPTION_ALGORITHM = KeyProperties.KEY_ALGORITHM_AES

    private fun getCipher(): Cipher {
        // Builds "AES/GCM/NoPadding", which must match the block mode and padding the key was
        // generated with, or cipher.init rejects the key.
        val transformation =
            "$ENCRYPTION_ALGORITHM/$ENCRYPTION_BLOCK_MODE/$ENCRYPTION_PADDING"
        return Cipher.getInstance(transformation)
    }

    private fun getOrCreateSecretKey(keyName: String): SecretKey {
        // If Secretkey was previously created for that keyName, then grab and return it.
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
        keyStore.load(null) // Keystore must be loaded before it can be accessed
        // Reuses the existing key, so data encrypted earlier stays decryptable; generating a fresh
        // key on every call would make stored data unreadable.
        keyStore.getKey(keyName, null)?.let { return it as SecretKey }

        // if you reach here, then a new SecretKey must be generated for that keyName
        val paramsBuilder = KeyGenParameterSpec.Builder(
            keyName,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
        paramsBuilder.apply {
            setBlockModes(ENCRYPTION_BLOCK_MODE)
            setEncryptionPaddings(ENCRYPTION_PADDING)
            setKeySize(KEY_SIZE)
            // Without a validity duration, each use of the key must be unlocked by a user
            // authentication before doFinal succeeds.
            setUserAuthenticationRequired(true)
        }

        val keyGenParams = paramsBuilder.build()
        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            ANDROID_KEYSTORE
        )
        keyGenerator.init(keyGenParams)

        return keyGenerator.generateKey()
    }


    fun getInitializedCipherForEncryption(): Cipher {
        val cipher = getCipher()
        val secretKey = getOrCreateSecretKey(keyAlias)
        // No IV is passed, so the provider generates a fresh random IV that encryptData later
        // reads from cipher.iv.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        return cipher
    }

    // 初始化解密
    fun getInitializedCipherForDecryption(): Cipher {
        val cipher = getCipher()
        val secretKey = getOrCreateSecretKey(keyAlias)
        val ivBase64 = prefs.getString("refresh_token_iv", null)
        // 128 is the GCM tag length in bits and must equal the length used when encrypting, which
        // is also 128 here because the encrypt side passes no spec.
        val specs = GCMParameterSpec(128, Base64.decode(ivBase64, Base64.DEFAULT))
        cipher.init(
            Cipher.DECRYPT_MODE,
            secretKey,
            specs
        )
        return cipher
    }

    // 加密資料
    fun encryptData(plaintext: String, cipher: Cipher) {
        // In GCM, the output is the ciphertext followed by the 16-byte authentication tag, and
        // tampered data fails the tag check on decrypt.
        val encrypted = cipher.doFinal(plaintext.toByteArray(Charsets.UTF_8))
        val iv = Base64.encodeToString(cipher.iv, Base64.DEFAULT)
        val encodeData = Base64.encodeToString(encrypted, Base64.DEFAULT)
        prefs.edit {
            putString("refresh_token_iv", iv)
            putString("refresh_token_data", encodeData)
        }
    }

    // 解密資料
    fun decryptData(cipher: Cipher): String {
        // When nothing is stored, this decodes to an empty array, which GCM rejects because it is
        // shorter than the tag.
        val data = Base64.decode(prefs.getString("refresh_token_data", "") ?: "", Base64.DEFAULT)
        val decodeData = cipher.doFinal(data)
        return String(decodeData, Charsets.UTF_8)
    }

    /**
     * Leaves the Keystore key in place, so a later encrypt reuses it.
     */
    fun clearData() {
        prefs.edit {
            remove("refresh_token_iv")
            remove("refresh_token_data")
        }
    }

    // Key 只是從 Android Keystore 查詢用的「參考 ID」，真正的密鑰只在安全模組（TEE / StrongBox）裡，App 無法直接取得
    fun deleteKey() {
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
        keyStore.load(null)
        keyStore.deleteEntry(keyAlias)
    }

}
