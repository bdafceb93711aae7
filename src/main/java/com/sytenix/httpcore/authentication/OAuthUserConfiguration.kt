package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreOAuthUserConfiguration
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The settings of an OAuth user sign-in: the portal, the app's client id and the URL the sign-in
 * page redirects to.
 */
public class OAuthUserConfiguration internal constructor(
    internal val coreOAuthUserConfiguration: CoreOAuthUserConfiguration
) {
    public constructor(portalUrl: String, clientId: String, redirectUrl: String) :
        this(CoreOAuthUserConfiguration(portalUrl, clientId, redirectUrl))

    public val portalUrl: String
        get() = coreOAuthUserConfiguration.portalURL

    public val clientId: String
        get() = coreOAuthUserConfiguration.clientID

    public val redirectUrl: String
        get() = coreOAuthUserConfiguration.redirectURL

    internal object Factory : WrappingFactory<CoreOAuthUserConfiguration, OAuthUserConfiguration>(::OAuthUserConfiguration)
}
