package com.sytenix.httpcore.authentication

import com.sytenix.internal.coreextensions.getInstant
import com.sytenix.internal.jni.CoreTokenInfo
import com.sytenix.internal.platformextensions.coreDateTime
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * A utility to describe the resource's current token.
 */
public class TokenInfo
internal constructor(
    internal val coreTokenInfo: CoreTokenInfo
) {

    /**
     * Creates a TokenInfo with the provided access token, expiration date and whether SSL is required.
     *
     * @param accessToken access token credential for a secured resource.
     * @param expirationDate expiration date of the access token.
     * @param isSslRequired true if the token can only be used over an SSL connection, otherwise false.
     */
    public constructor(
        accessToken: String,
        expirationDate: Instant,
        isSslRequired: Boolean
    ) : this(
        CoreTokenInfo(accessToken, expirationDate.coreDateTime, isSslRequired)
    ) {
        // Keeps the caller's Instant so expirationDate returns it directly instead of converting
        // back from the core date.
        _expirationDate = expirationDate
    }

    /**
     * Access token credential for a secured resource.
     */
    public val accessToken: String
        get() = coreTokenInfo.getAccessToken()

    /**
     * Returns a Boolean value indicating whether the current token has expired.
     *
     * @return true if the token has expired, false otherwise
     */
    internal val isExpired: Boolean
        get() = coreTokenInfo.isExpired()

    // Stays null for instances built from a core object until expirationDate is first read.
    private var _expirationDate: Instant? = null

    /**
     * Expiration date of the access token.
     */
    public val expirationDate: Instant
        get() = _expirationDate ?: coreTokenInfo.getExpirationDate().getInstant().also {
            // Caches the converted value so later reads skip the core call and conversion.
            _expirationDate = it
        }

    /**
     * True if the token can only be used over an SSL connection, otherwise false.
     */
    public val isSslRequired: Boolean
        get() = coreTokenInfo.getIsSSLRequired()

    // Equality depends only on the wrapped core object, not on the cached expiration date.
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is TokenInfo -> coreTokenInfo == other.coreTokenInfo
            else -> false
        }
    }

    // Derived from the same core object as equals, so equal instances hash alike.
    override fun hashCode(): Int = coreTokenInfo.hash().toInt()

    internal object Factory :
        WrappingFactory<CoreTokenInfo, TokenInfo>(::TokenInfo)
}
