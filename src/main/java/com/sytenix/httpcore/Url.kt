/*
 * Reports whether a non-ArcGIS server asks for a client certificate or a username and password, by
 * sending one HEAD request through a short-lived client. The client copies the shared environment
 * client's interceptors and extra headers. Its challenge handler records any credential challenge
 * in a flag and fails it, and hands server-trust challenges to the shared client's dispatcher.
 * Unauthorized and forbidden failures, which a failed challenge can produce, are ignored; any
 * other failure is rethrown.
 */
package com.sytenix.httpcore

import com.sytenix.ArcGISEnvironment
import com.sytenix.exceptions.NetworkAuthenticationException
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallenge
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeHandler
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeResponse
import com.sytenix.httpcore.authentication.NetworkAuthenticationType
import com.sytenix.httpcore.internal.AuthenticationDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each type is matched against both the thrown error and its cause.
 */
private val ignoredExceptions = listOf(
  NetworkAuthenticationException.UnauthorizedException::class,
  NetworkAuthenticationException.ForbiddenException::class,
)

/**
 * A URL, parsed from its string form (a malformed one throws).
 */
public class Url(private val url: String) {
  // Parsing happens at construction, so a malformed string throws here rather than on first use.
  public val host: String = java.net.URL(url).host

  override fun toString(): String = url
}

/**
 * Checks if the URL is ArcGIS or subdomain of ArcGIS
 */
public fun Url.isArcGISOrSubdomain(): Boolean =
  host.lowercase().split('.').takeLast(2) == listOf("arcgis", "com")

public suspend fun Url.isNetworkSecured(): Boolean = withContext(Dispatchers.Default) {
  // For example, "services.arcgis.com" ends in the labels "arcgis" and "com", so this returns
  // false without sending any request.
  if (this@isNetworkSecured.isArcGISOrSubdomain()) {
    return@withContext false // Skip ArcGIS endpoints
  }

  // The flag is atomic because the handler may run on a different thread from the one that reads
  // it at the end.
  val networkSecurityInvoked = AtomicBoolean(false)
  val authenticationDispatcher = AuthenticationDispatcher().apply {
    networkAuthenticationChallengeHandler =
      object : NetworkAuthenticationChallengeHandler {
        override suspend fun handleNetworkAuthenticationChallenge(
          challenge: NetworkAuthenticationChallenge
        ): NetworkAuthenticationChallengeResponse {
          return when (challenge.networkAuthenticationType) {
            is NetworkAuthenticationType.ClientCertificate -> {
              networkSecurityInvoked.getAndSet(true)
              NetworkAuthenticationChallengeResponse.ContinueAndFail
            }
            is NetworkAuthenticationType.UsernamePassword -> {
              networkSecurityInvoked.getAndSet(true)
              NetworkAuthenticationChallengeResponse.ContinueAndFail
            }
            is NetworkAuthenticationType.ServerTrust -> {
              // Server-trust decisions are made the same way the shared client makes them.
              ArcGISEnvironment.arcGISHttpClient.authenticationDispatcher.handleNetworkAuthenticationChallenge(challenge)
            }
          }
        }
      }
  }
  ArcGISHttpClient.Builder(authenticationDispatcher = authenticationDispatcher).apply {
    ArcGISEnvironment.arcGISHttpClient.userInterceptors.forEach {
      interceptor(it)
    }
  }.build().also { client ->
    client.use {
      ArcGISEnvironment.arcGISHttpClient.additionalHeaders.forEach {
        client.addAdditionalRequestHeader(it.name, it.value)
      }
      // Builds a HEAD request for this URL.
      val headRequest = Request.builder().url(this@isNetworkSecured.toString()).head().build().toBaseRequest()
      val response = client.fetchResponse(headRequest)
      response.exceptionOrNull()?.run {

        val ignored = ignoredExceptions.firstOrNull { exception ->
          exception.isInstance(this) || exception.isInstance(this.cause)
        }
        if (ignored == null) {
          throw this
        }
      }
      // Closing the response releases its connection once the request has succeeded.
      response.getOrNull()?.close()
    }
  }

  networkSecurityInvoked.get()
}
