/*
 * Exposes a core OAuth token's access token and expiry as Kotlin properties. Each property reads
 * through to the core object on every access, so nothing is cached here.
 */
package com.sytenix.httpcore.authentication

import com.sytenix.internal.coreextensions.getInstant
import com.sytenix.internal.jni.CoreOAuthUserTokenInfo
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * The token of an [OAuthUserCredential]: the access token and when it expires.
 */
public class OAuthUserTokenInfo internal constructor(
    internal val coreOAuthUserTokenInfo: CoreOAuthUserTokenInfo
) {
    public val accessToken: String
        get() = coreOAuthUserTokenInfo.accessToken

    /**
     * Converted from the core's date form by getInstant on each read.
     */
    public val expirationDate: Instant
        get() = coreOAuthUserTokenInfo.expirationDate.getInstant()

    /**
     * Wraps a core token info in this class through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreOAuthUserTokenInfo, OAuthUserTokenInfo>(::OAuthUserTokenInfo)
}
