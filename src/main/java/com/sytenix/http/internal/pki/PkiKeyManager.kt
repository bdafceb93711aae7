/*
 * Chooses the client certificate for TLS handshakes. When a socket handshake asks for a client
 * alias, it raises a ClientCertificate challenge through the dispatcher and blocks until it gets
 * an answer. It returns the chosen certificate's alias, or falls back to the default key manager.
 * getCertificateChain and getPrivateKey then resolve a non-empty alias through Android KeyChain,
 * so they depend on the aliases chooseClientAlias hands out. Null or empty aliases go to the
 * default manager, as do all server-side and engine-based calls.
 */
package com.sytenix.http.internal.pki

import android.os.Looper
import android.os.NetworkOnMainThreadException
import android.security.KeyChain
import com.sytenix.ArcGISEnvironment
import com.sytenix.exceptions.NetworkAuthenticationException
import com.sytenix.http.internal.SslUtils
import com.sytenix.httpcore.authentication.CertificateCredential
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallenge
import com.sytenix.httpcore.authentication.NetworkAuthenticationType
import com.sytenix.httpcore.internal.AuthenticationDispatcher
import com.sytenix.httpcore.internal.getCredentialOrThrow
import com.sytenix.internal.javaextensions.hostName
import kotlinx.coroutines.runBlocking
import java.net.Socket
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate
import javax.net.ssl.SSLEngine
import javax.net.ssl.X509ExtendedKeyManager
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A wrapper around KeyManagers that returns the alias of the client certificate chosen
 * through the authentication challenge, or uses the default: [X509ExtendedKeyManager].
 */
internal class PkiKeyManager(val authenticationDispatcher: AuthenticationDispatcher) :
    X509ExtendedKeyManager() {

    /**
     * The default KeyManager
     */
    private val defaultKeyManager by lazy {
        // Built on first use, so handshakes that always get a certificate alias back never create
        // it.
        SslUtils.newKeyManager(null)
    }

    override fun chooseClientAlias(
        keyType: Array<out String>?,
        issuers: Array<out Principal>?,
        socket: Socket?
    ): String? {
        // The check comes first because the runBlocking call below would stall the UI thread while
        // the challenge handler waits for the user.
        return if (Looper.myLooper()?.equals(Looper.getMainLooper()) == true) throw NetworkOnMainThreadException()
        else {
            // The hostname is empty when there is no socket or the socket reports no host name.
            val challenge = NetworkAuthenticationChallenge(
                hostname = socket?.hostName.orEmpty(),
                networkAuthenticationType = NetworkAuthenticationType.ClientCertificate,
                cause = NetworkAuthenticationException.ForbiddenException(
                    message = "Certificate Required"
                )
            )
            // Bridges this synchronous key-manager callback to the dispatcher's coroutine call,
            // holding the handshake thread until a challenge response arrives.
            val authenticationChallengeResponse = runBlocking(EmptyCoroutineContext) {
                authenticationDispatcher.handleNetworkAuthenticationChallenge(
                    challenge = challenge
                )
            }
            val alias = authenticationChallengeResponse.getCredentialOrThrow(challenge)
                .let {
                    // Any other credential type, or a CertificateCredential with an empty alias,
                    // falls back to the default manager's selection.
                    if (it is CertificateCredential && it.alias.isNotEmpty()) {
                        it.alias
                    } else defaultKeyManager.chooseClientAlias(keyType, issuers, socket)
                }
            alias
        }
    }

    /**
     * Engine-based handshakes never raise a challenge and use only the default manager's choice.
     */
    override fun chooseEngineClientAlias(
        keyType: Array<out String>?,
        issuers: Array<out Principal>?,
        engine: SSLEngine?
    ): String? {
        return defaultKeyManager.chooseEngineClientAlias(keyType, issuers, engine)
    }

    override fun chooseEngineServerAlias(
        keyType: String?,
        issuers: Array<out Principal>?,
        engine: SSLEngine?
    ): String? {
        return defaultKeyManager.chooseEngineServerAlias(keyType, issuers, engine)
    }

    override fun chooseServerAlias(
        keyType: String?,
        issuers: Array<out Principal>?,
        socket: Socket?
    ): String? {
        return defaultKeyManager.chooseServerAlias(keyType, issuers, socket)
    }

    override fun getCertificateChain(alias: String?): Array<X509Certificate>? {
        // A non-empty alias is looked up in KeyChain, which needs
        // ArcGISEnvironment.applicationContext set, otherwise IllegalStateException is thrown.
        // KeyChain lookups can block, so this must not run on the main thread.
        return if (alias.isNullOrEmpty()) defaultKeyManager.getCertificateChain(alias)
        else KeyChain.getCertificateChain(
            ArcGISEnvironment.applicationContext
                ?: throw IllegalStateException("ArcGISEnvironment.applicationContext must be initialized"),
            alias
        )
    }

    override fun getClientAliases(keyType: String?, issuers: Array<out Principal>?): Array<String>? {
        return defaultKeyManager.getClientAliases(keyType, issuers)
    }

    override fun getPrivateKey(alias: String?): PrivateKey? {
        // Uses the same alias split as getCertificateChain, so the key and the chain for one alias
        // come from the same source.
        return if (alias.isNullOrEmpty()) defaultKeyManager.getPrivateKey(alias)
        else KeyChain.getPrivateKey(
            ArcGISEnvironment.applicationContext
                ?: throw IllegalStateException("ArcGISEnvironment.applicationContext must be initialized"),
            alias
        )
    }

    override fun getServerAliases(keyType: String?, issuers: Array<out Principal>?): Array<String>? {
        return defaultKeyManager.getServerAliases(keyType, issuers)
    }
}
