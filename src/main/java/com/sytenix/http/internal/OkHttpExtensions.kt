package com.sytenix.http.internal

import com.sytenix.http.internal.pki.PkiKeyManager
import com.sytenix.httpcore.internal.AuthenticationDispatcher
import java.net.CookieManager
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509ExtendedKeyManager
import javax.net.ssl.X509TrustManager
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Response

internal const val ANDROID_CA_STORE = "AndroidCAStore"

internal const val WWW_AUTHENTICATE_HEADER = "WWW-Authenticate"
internal const val BASIC = "Basic"
internal const val NTLM = "NTLM"
internal const val TLS = "TLS"

/**
 * Configures the OkHttpClient.Builder with a [JavaNetCookieJar] that utilizes the provided [CookieManager]
 * as its cookie store.
 *
 * @param cookieManager The [CookieManager] to be used as the cookie store.
 * @return This [OkHttpClient.Builder] to enable method chaining.
 */
fun OkHttpClient.Builder.configureCookieStore(cookieManager: CookieManager) = apply {
    cookieJar(JavaNetCookieJar(cookieManager))
}

/**
 * Configures the OkHttpClient.Builder with an SSL socket factory, trust manager, and key manager set to handle
 * PKI Authentication.
 *
 * @param authenticationDispatcher The [AuthenticationDispatcher] managing authentication logic for handling
 * PKI authentication challenges.
 * @return This [OkHttpClient.Builder] to enable method chaining.
 */
internal fun OkHttpClient.Builder.configureSslSocketFactory(
    authenticationDispatcher: AuthenticationDispatcher
) = apply {
    // The key manager, the trust manager and the socket factory all take the same dispatcher, so
    // PKI client certificates and server trust are both settled through it.
    val pkiKeyManager: X509ExtendedKeyManager by lazy { PkiKeyManager(authenticationDispatcher) }
    val sslContext: SSLContext = SSLContext.getInstance(TLS)
    val trustManager: SslUtils.ServerTrustManager =
        SslUtils.ServerTrustManager(authenticationDispatcher)
    // Passing null as the third argument makes the context use the platform's default
    // SecureRandom.
    sslContext.init(
        arrayOf<X509ExtendedKeyManager>(pkiKeyManager),
        arrayOf<X509TrustManager>(trustManager),
        null
    )
    val socketFactory: SSLSocketFactory = sslContext.socketFactory
    // OkHttp is given the same trust manager the context was built with, so its certificate chain
    // handling matches the handshake.
    sslSocketFactory(socketFactory, trustManager)
}

/**
 * Determines whether the BASIC authentication scheme is supported by the server based on the
 * authentication challenges of the OkHttp response.
 *
 * @return `true` if the BASIC authentication scheme is among the response's challenges;
 * `false` otherwise.
 */
fun Response.isAuthenticationSchemeBasic() = challenges().firstOrNull {
    // The match is exact and case-insensitive against the scheme constant.
    it.scheme.equals(BASIC, ignoreCase = true)
} != null

/**
 * Determines whether the NTLM authentication scheme is supported by the server based on the
 * authentication challenges of the OkHttp response.
 *
 * @return `true` if the NTLM authentication scheme is among the response's challenges;
 * `false` otherwise.
 */
fun Response.isAuthenticationSchemeNtlm() = challenges().firstOrNull {
    it.scheme.equals(NTLM, ignoreCase = true)
} != null

/**
 * Determines whether the required authentication scheme (BASIC or NTLM) is supported by the server
 * based on the authentication challenges of the OkHttp response.
 *
 * @return `true` if either BASIC or NTLM authentication scheme is among the response's challenges;
 * `false` otherwise.
 */
fun Response.isAuthenticationSchemeSupported() =
    isAuthenticationSchemeNtlm() || isAuthenticationSchemeBasic()
