package com.sytenix.http.internal

import com.sytenix.httpcore.authentication.NetworkAuthenticationChallenge
import com.sytenix.httpcore.authentication.NetworkAuthenticationType
import com.sytenix.httpcore.authentication.ServerTrust
import com.sytenix.httpcore.internal.AuthenticationDispatcher
import com.sytenix.httpcore.internal.getCredentialOrThrow
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509ExtendedKeyManager
import javax.net.ssl.X509TrustManager
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

/**
 * The key and trust managers of the SDK's TLS connections.
 */
internal object SslUtils {

    /**
     * The platform's default key manager for [keyStore] (none for null).
     */
    fun newKeyManager(keyStore: KeyStore?): X509ExtendedKeyManager =
        KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).run {
            init(keyStore, null)
            keyManagers.filterIsInstance<X509ExtendedKeyManager>().first()
        }

    /**
     * The platform's default trust manager.
     */
    fun newTrustManager(): X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
            init(null as KeyStore?)
            trustManagers.filterIsInstance<X509TrustManager>().first()
        }

    /**
     * Trusts what the platform trusts; a server certificate the platform rejects is put to the
     * app as a server trust challenge, and trusted only if the app answers with [ServerTrust].
     */
    class ServerTrustManager(private val authenticationDispatcher: AuthenticationDispatcher) : X509TrustManager {
        private val defaultTrustManager by lazy { newTrustManager() }

        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
            defaultTrustManager.checkClientTrusted(chain, authType)
        }

        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
            try {
                defaultTrustManager.checkServerTrusted(chain, authType)
            } catch (e: CertificateException) {
                val challenge = NetworkAuthenticationChallenge(
                    hostname = chain?.firstOrNull()?.subjectX500Principal?.name.orEmpty(),
                    networkAuthenticationType = NetworkAuthenticationType.ServerTrust,
                    cause = e
                )
                val response = runBlocking(EmptyCoroutineContext) {
                    authenticationDispatcher.handleNetworkAuthenticationChallenge(challenge)
                }
                if (response.getCredentialOrThrow(challenge) != ServerTrust) throw e
            }
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> = defaultTrustManager.acceptedIssuers
    }
}
