package com.sytenix.httpcore.authentication

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreOAuthApplicationCredential
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

/**
 * Every property reads through to the core credential on each access; this wrapper caches nothing.
 */
public class OAuthApplicationCredential internal constructor(
  internal val coreOAuthApplicationCredential:
  CoreOAuthApplicationCredential,
) : ArcGISCredential(coreOAuthApplicationCredential) {

  /**
   * Gets the token information for the application credential.
   * A [CancellationException] is rethrown instead of being returned in the result.
   */
  public suspend fun getTokenInfo(): Result<OAuthApplicationTokenInfo> =
    runCatching {
      // runCatching also catches CancellationException, so onFailure rethrows it to keep coroutine
      // cancellation working; other errors, including a null conversion hitting !!, stay in the
      // Result.
      CoreTaskWrapper.Factory.convertToPublic(coreOAuthApplicationCredential.getTokenInfoAsync())!!
        .await { coreElement ->
          OAuthApplicationTokenInfo.Factory.convertToPublic(coreElement.valueAsOAuthApplicationTokenInfo)!!
        }
    }.onFailure { if (it is CancellationException) throw it }

  /** The client ID used to authenticate and identify an application. */
  public val clientId: String
    get() = coreOAuthApplicationCredential.clientId

  /** The OAuth server's base URL. */
  public val portalUrl: String
    get() = coreOAuthApplicationCredential.portalURL

  /**
   * The access token expiration time interval in minutes as specified by the `tokenExpirationInterval` argument passed to [OAuthApplicationCredential.create].
   * Null if the value is non-positive.
   */
  public val tokenExpirationInterval: Int?
    get() = coreOAuthApplicationCredential.tokenExpirationInterval
      .takeIf { it > 0 }

  public companion object {
    /**
     * Creates an OAuthApplicationCredential for the given portal.
     *
     * @param portalUrl The portal URL.
     * @param clientId The client ID to use for unattended logins.
     * @param clientSecret The client secret to use for unattended logins.
     * @param tokenExpirationInterval The access token expiration time interval in minutes.
     * If null, or the value is negative, 0 is passed on.
     * @return A Result object containing either the OAuthApplicationCredential or an error.
     */
    public suspend fun create(
      portalUrl: String,
      clientId: String,
      clientSecret: String,
      tokenExpirationInterval: Int? = null,
    ): Result<OAuthApplicationCredential> = runCatching {
      // Null and negative intervals are sent as 0. For example, -5 becomes 0 and 30 stays 30;
      // tokenExpirationInterval then reports a stored 0 as null.
      CoreTaskWrapper.Factory.convertToPublic(
        CoreOAuthApplicationCredential.createAsync(
          portalUrl,
          clientId,
          clientSecret,
          if (tokenExpirationInterval != null && tokenExpirationInterval >= 0) tokenExpirationInterval else 0,
        )
      )!!.await { coreElement ->
        OAuthApplicationCredential.Factory.convertToPublic(coreElement.valueAsOAuthApplicationCredential)!!
      }
    }.onFailure { if (it is CancellationException) throw it }
  }

  /**
   * Builds the public wrapper around an existing core credential, as create does with its result.
   */
  internal object Factory : WrappingFactory<CoreOAuthApplicationCredential, OAuthApplicationCredential>(
    ::OAuthApplicationCredential,
  )
}
