package tw.gov.dordador.imc.newtaipay.utils.biometric

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStoreException
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/*
 * Stands for the device's keystore (the "AndroidKeyStore" security provider) where there is none (a
 * JVM run under Robolectric): a KeyStore of the secret keys made here, by alias, and a KeyGenerator
 * (AES) that makes a key as an android.security.keystore.KeyGenParameterSpec describes it (its alias
 * and size) and keeps it under that alias. Keys live in memory for the run; they are plain AES keys
 * that the JVM's own ciphers use (no secure hardware, so a key needing the user's authentication
 * works without it). Installed with StandInKeyStore.install() where the app is started as a device
 * would start it.
 */
object StandInKeyStore : Provider("AndroidKeyStore", "1.0", "the device's keystore, in memory") {
    private val secretKeys = ConcurrentHashMap<String, SecretKey>()

    init {
        putService(object : Provider.Service(this, "KeyStore", "AndroidKeyStore", Store::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = Store()
        })
        putService(object : Provider.Service(this, "KeyGenerator", "AES", Generator::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = Generator()
        })
    }

    /** Puts this keystore in place of any earlier one (of an earlier run's classes). */
    fun install() {
        Security.removeProvider(name)
        Security.addProvider(this)
    }

    private class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineStore(stream: OutputStream?, password: CharArray?) { throw UnsupportedOperationException("the device's keystore is not written out") }
        override fun engineGetKey(alias: String, password: CharArray?): Key? = secretKeys[alias]
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            secretKeys[alias] = key as? SecretKey ?: throw KeyStoreException("only secret keys are kept")
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray?, chain: Array<out Certificate>?) { throw KeyStoreException("only secret keys are kept") }
        override fun engineSetCertificateEntry(alias: String, cert: Certificate?) { throw KeyStoreException("only secret keys are kept") }
        override fun engineDeleteEntry(alias: String) { secretKeys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(secretKeys.keys.toList())
        override fun engineContainsAlias(alias: String) = secretKeys.containsKey(alias)
        override fun engineSize() = secretKeys.size
        override fun engineIsKeyEntry(alias: String) = secretKeys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineGetCreationDate(alias: String): Date? = null
    }

    private class Generator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random: SecureRandom? = null

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as? KeyGenParameterSpec
                ?: throw InvalidAlgorithmParameterException("a KeyGenParameterSpec is needed")
            this.random = random
        }
        override fun engineInit(random: SecureRandom?) { throw IllegalStateException("a KeyGenParameterSpec is needed") }
        override fun engineInit(keysize: Int, random: SecureRandom?) { throw IllegalStateException("a KeyGenParameterSpec is needed") }

        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec) { "not initialized" }
            val bytes = ByteArray((spec.keySize.takeIf { it > 0 } ?: 256) / 8).also { (random ?: SecureRandom()).nextBytes(it) }
            return SecretKeySpec(bytes, "AES").also { secretKeys[spec.keystoreAlias] = it }
        }
    }
}
