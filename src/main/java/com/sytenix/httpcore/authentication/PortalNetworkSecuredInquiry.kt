package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CorePortalNetworkSecuredInquiry
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The core's question whether the portal at [portalUrl] is secured on the network (asks for a
 * client certificate or a username and password); answered with [respond].
 */
internal class PortalNetworkSecuredInquiry(internal val corePortalNetworkSecuredInquiry: CorePortalNetworkSecuredInquiry) {

    val portalUrl: String
        get() = corePortalNetworkSecuredInquiry.portalUrl

    fun respond(isNetworkSecured: Boolean) {
        corePortalNetworkSecuredInquiry.respond(isNetworkSecured)
    }

    fun respond(error: Throwable) {
        corePortalNetworkSecuredInquiry.respondWithError(error)
    }

    object Factory : WrappingFactory<CorePortalNetworkSecuredInquiry, PortalNetworkSecuredInquiry>(::PortalNetworkSecuredInquiry)
}
