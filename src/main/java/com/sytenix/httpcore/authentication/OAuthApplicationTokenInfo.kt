package com.sytenix.httpcore.authentication

import com.sytenix.internal.coreextensions.getInstant
import com.sytenix.internal.jni.CoreOAuthApplicationTokenInfo
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Contains an OAuth application [accessToken] which expires at a given
 * [expirationDate].
 *
 * @see [OAuthApplicationCredential]
 */
public class OAuthApplicationTokenInfo internal constructor(
  internal val coreOAuthApplicationTokenInfo: CoreOAuthApplicationTokenInfo,
) {
  /** The generated access token. */
  public val accessToken: String
    get() = coreOAuthApplicationTokenInfo.accessToken

  // Cached once it has been read from the core object.
  private lateinit var _expirationDate: Instant

  /** The date and time at which the token will expire. */
  public val expirationDate: Instant
    get() {
      // The first read converts the core date and stores it. Later reads return the stored Instant
      // without calling the core object.
      if (this::_expirationDate.isInitialized) {
        return _expirationDate
      }
      _expirationDate = coreOAuthApplicationTokenInfo.expirationDate.getInstant()
      return _expirationDate
    }

  /**
   * Equality is decided by the wrapped core objects, so two wrappers around equal core infos are
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    return when (other) {
      is OAuthApplicationTokenInfo ->
        this.coreOAuthApplicationTokenInfo == other.coreOAuthApplicationTokenInfo
      else -> false
    }
  }

  /**
   * Taken from the core object's hash, to match the core-based equals.
   */
  override fun hashCode(): Int = coreOAuthApplicationTokenInfo.hash().toInt()

  public object Factory : WrappingFactory<CoreOAuthApplicationTokenInfo,
    OAuthApplicationTokenInfo>(
    ::OAuthApplicationTokenInfo,
  )
}
