/*
 * Encrypts one string with a 256-bit AES/GCM key held in Android Keystore, where each use requires
 * user authentication. The results go to the private "secure_prefs" preferences. getOrCreateKey
 * returns the key under the alias or generates it; createCipher and createDecryptCipher build
 * ciphers for it, the latter seeded with the stored IV. writeToken and readToken expect a cipher
 * already unlocked by authentication and store the IV and ciphertext as Base64 strings under two
 * keys.
 */
package app.ui.support

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64

import androidx.core.content.edit

import java.nio.charset.Charset
import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

import tw.gov.dordador.imc.newtaipay.MainApplication

class TokenCrypto {
    /**
     * BiometricAuth.clearCredentials removes the same two keys from this file.
     */
    val prefs: SharedPreferences =
        MainApplication.instance.getSharedPreferences("secure_prefs", Context.MODE_PRIVATE)
    val keyAlias = "refresh_token_key"
    val keySize = 256

    val keyStoreProvider = "AndroidKeyStore"
    val blockMode = KeyProperties.BLOCK_MODE_GCM
    val padding = KeyProperties.ENCRYPTION_PADDING_NONE
    val algorithm = KeyProperties.KEY_ALGORITHM_AES

    /**
     * The cipher must be in decrypt mode with the IV saved by writeToken; doFinal also checks the
     * GCM tag, so mismatched or altered data throws instead of returning text.
     */
    fun readToken(cipher: Cipher): String {
        val ivEnc = prefs.getString("refresh_token_data", null)
        val realData = cipher.doFinal(Base64.decode(ivEnc ?: "", Base64.DEFAULT))
        return String(realData, Charset.forName("UTF-8"))
    }

    fun writeToken(plaintext: String, cipher: Cipher) {
        val data = cipher.doFinal(plaintext.toByteArray(Charset.forName("UTF-8")))
        // The IV was chosen when the cipher was initialized for encryption, and it must be stored
        // because decryption needs the same IV.
        val ivEnc = Base64.encodeToString(cipher.iv, Base64.DEFAULT)
        val realData = Base64.encodeToString(data, Base64.DEFAULT)

        // Both values go in one edit, so the IV and the ciphertext are saved together.
        prefs.edit {
            putString("refresh_token_iv", ivEnc)
            putString("refresh_token_data", realData)
        }
    }

    fun createCipher (): Cipher {
        // This builds "AES/GCM/NoPadding", which must match the key's block mode and padding, or
        // init fails.
        return Cipher.getInstance("$algorithm/$blockMode/$padding")
    }

    fun createDecryptCipher (): Cipher {
        val cipher = createCipher()
        val key = getOrCreateKey(keyAlias)
        // The 128-bit tag length must match the tag produced on encryption.
        cipher.init(
            Cipher.DECRYPT_MODE,
            key,
            GCMParameterSpec(128, Base64.decode(prefs.getString("refresh_token_iv", null), Base64.DEFAULT))
        )
        return cipher
    }

    fun getOrCreateKey(alias: String): SecretKey {
        val keyStore = KeyStore.getInstance(keyStoreProvider).apply { load(null) }
        // An existing key is reused so earlier ciphertext stays decryptable; a key is generated
        // only when the alias is absent.
        keyStore.getKey(alias, null)?.let { return it as SecretKey }

        val parameterSpec = KeyGenParameterSpec.Builder(
            alias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).run {
            setBlockModes(blockMode)
            setEncryptionPaddings(padding)
            setKeySize(keySize)
            // With no validity duration set, every use of the key needs its own authentication,
            // which is why ciphers pass through the biometric prompt.
            setUserAuthenticationRequired(true)
            build()
        }

        val keyGenerator = KeyGenerator.getInstance(algorithm, keyStoreProvider).apply {
            init(parameterSpec)
        }
        return keyGenerator.generateKey()
    }
}
