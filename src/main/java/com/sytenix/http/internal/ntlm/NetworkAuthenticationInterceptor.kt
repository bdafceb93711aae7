package com.sytenix.http.internal.ntlm

import android.os.Looper
import android.os.NetworkOnMainThreadException
import com.sytenix.ArcGISEnvironment
import com.sytenix.exceptions.NetworkAuthenticationException
import com.sytenix.http.internal.isAuthenticationSchemeBasic
import com.sytenix.http.internal.isAuthenticationSchemeNtlm
import com.sytenix.http.internal.isAuthenticationSchemeSupported
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallenge
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeResponse
import com.sytenix.httpcore.authentication.NetworkAuthenticationType
import com.sytenix.httpcore.authentication.NetworkCredential
import com.sytenix.httpcore.authentication.PasswordCredential
import com.sytenix.httpcore.internal.AuthenticationDispatcher
import com.sytenix.httpcore.internal.getCredentialOrThrow
import com.sytenix.internal.javaextensions.toIOException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.ByteString.Companion.toByteString
import java.io.IOException
import java.net.HttpURLConnection
import java.nio.charset.StandardCharsets
import kotlin.coroutines.EmptyCoroutineContext

/**
 * An implementation of the Interceptor interface that adds basic and NTLM
 * authentication. If the response is an authentication challenge with a supported
 * scheme, the request is repeated with basic or NTLM authentication using the
 * username and password from the credential store or from the challenge handler.
 *
 * @param authenticationDispatcher The dispatcher that provides credentials for authentication challenges.
 */
internal class NetworkAuthenticationInterceptor(
    private val authenticationDispatcher: AuthenticationDispatcher
) :
    Interceptor {

    /** The NTLM engine responsible for NTLM encoding. */
    private val engine by lazy { NTLMEngineImpl() }

    /** The NTLM type 1 message. */
    private val ntlmMsg1 by lazy { engine.generateType1Msg(null, null) }

    override fun intercept(chain: Interceptor.Chain): Response {
        // The loop below blocks on runBlocking and repeated network calls, so running on the main
        // thread is refused before any request is made.
        if (Looper.myLooper()?.equals(Looper.getMainLooper()) == true) throw NetworkOnMainThreadException()
        val request = chain.request()
        var response = chain.proceed(request)
        // Schemes are read from the first 401 and reused on every retry. When the server offers
        // both schemes, NTLM wins.
        val isNtlmSchemeSupported = response.isAuthenticationSchemeNtlm()
        val isBasicSchemeSupported = response.isAuthenticationSchemeBasic()
        try {
            // A response that is not 401, or has no supported scheme, is returned untouched and
            // never triggers a challenge.
            if (response.code != HttpURLConnection.HTTP_UNAUTHORIZED || !response.isAuthenticationSchemeSupported()) {
                return response
            }
            val networkAuthenticationChallenge = NetworkAuthenticationChallenge(
                hostname = request.url.host,
                networkAuthenticationType = NetworkAuthenticationType.UsernamePassword,
                cause = NetworkAuthenticationException.UnauthorizedException(
                    message = response.message
                )
            )
            // Retries authentication until it succeeds or the maximum retry count is reached.
            while (true) {
                //Stops retrying once the failure count reaches the maximum retry count
                if (networkAuthenticationChallenge.failureCount >= ArcGISEnvironment.authenticationManager.maxRequestRetryCount) {
                    // The challenge object is shared across iterations, so failures accumulate.
                    // With a maximum of 3, at most three rejected credentials are tried. A maximum
                    // of 0 or less tries none, and the 401 then surfaces as UnauthorizedException.
                    break
                }
                //handle challenge
                val networkAuthenticationChallengeResponse = runBlocking(EmptyCoroutineContext) {
                    // The credential store is asked first. The challenge handler is only invoked
                    // when the store has nothing for this host.
                    authenticationDispatcher.run {
                        // try to retrieve credential from the credential store. If no credential is found
                        // then notify the client of the challenge
                        networkCredentialStore.getCredential(
                            challenge = networkAuthenticationChallenge
                        ) ?.let {
                                NetworkAuthenticationChallengeResponse.ContinueWithCredential(it)
                            } ?: handleNetworkAuthenticationChallenge(networkAuthenticationChallenge)
                    }
                }
                // Anything thrown here lands in the catch below, which closes the pending 401
                // before rethrowing.
                val credential = networkAuthenticationChallengeResponse.getCredentialOrThrow(
                    networkAuthenticationChallenge
                )
                // Only password credentials apply. Any other type stops the loop with the 401
                // still pending, which then throws.
                if (credential is PasswordCredential) {
                    // The previous response is closed before proceeding again so its connection
                    // and body are released.
                    response.close()
                    response = if (isNtlmSchemeSupported) {
                        executeNtlmAuthentication(chain, request, credential)
                    } else if (isBasicSchemeSupported) {
                        executeBasicAuthentication(chain, request, credential)
                    } else {
                        throw IOException("Unsupported authentication scheme.")
                    }
                    if (response.isAuthenticationError()) {
                        credential.validationStatus.value = NetworkCredential.ValidationStatus.Invalid
                        networkAuthenticationChallenge.failureCount++
                    } else {
                        // Only 401 counts as failure, so a 403 or 500 here still marks the
                        // credential Valid.
                        credential.validationStatus.value = NetworkCredential.ValidationStatus.Valid
                        break
                    }
                } else {
                    break
                }
            }
            // A 401 is still pending here when retries run out or a non-password credential was
            // returned.
            if (response.isAuthenticationError()) {
                 throw NetworkAuthenticationException.UnauthorizedException(
                    message = response.message
                )
            } else {
                return response
            }
        } catch (th: Throwable) {
            response.close()
            throw th.toIOException()
        }
    }

    /**
     * Process the response using the NTLM protocol.
     *
     * @param chain The interceptor's chain.
     * @param originalRequest The original request.
     * @param passwordCredential The credential from the user or credential store cache.
     */
    private fun executeNtlmAuthentication(
        chain: Interceptor.Chain,
        originalRequest: Request,
        passwordCredential: PasswordCredential
    ): Response {
        // The type 1 message does not depend on the credential, so it is generated once and reused
        // for every request.
        val requestType1 = originalRequest.newBuilder().header(
            "Authorization",
            "NTLM $ntlmMsg1"
        ).build()
        val response2: Response = chain.proceed(requestType1)
        // Only the header is needed, so the type 2 response is closed right away. Its headers stay
        // readable after close.
        val wwwAuthenticateHeader = response2.use {
            response2.header("WWW-Authenticate")
        }
        // A missing type 2 challenge aborts NTLM. A header shorter than "NTLM " throws in
        // substring instead, and both end in the caller's catch.
        if (wwwAuthenticateHeader == null || wwwAuthenticateHeader.isEmpty()) {
            throw IOException("NTLM message2 server response was invalid")
        }
        val ntlmMsg3 = engine.generateType3Msg(
            passwordCredential.username,
            passwordCredential.password.toCharArray(),
            null,
            null,
            wwwAuthenticateHeader.substring("NTLM ".length)
        )
        val requestType3: Request = originalRequest.newBuilder().header(
            "Authorization",
            "NTLM $ntlmMsg3"
        ).build()
        // The type 3 response is returned open. The caller checks its code and closes it.
        return chain.proceed(requestType3)
    }

    /**
     * Process the request with basic auth scheme.
     *
     * @param chain The interceptor's chain.
     * @param originalRequest The original request.
     * @param passwordCredential The credential from the user or credential store cache.
     */
    private fun executeBasicAuthentication(
        chain: Interceptor.Chain,
        originalRequest: Request,
        passwordCredential: PasswordCredential
    ): Response {
        // For user "u" and password "p", "u:p" encodes to "Basic dTpw". Characters outside
        // ISO-8859-1 are replaced with '?'.
        val credential =
            "Basic " + "${passwordCredential.username}:${passwordCredential.password}"
                .toByteArray(StandardCharsets.ISO_8859_1).toByteString().base64()
        val authenticatedRequest =
            originalRequest.newBuilder().header("Authorization", credential).build()
        return chain.proceed(authenticatedRequest)
    }
}
