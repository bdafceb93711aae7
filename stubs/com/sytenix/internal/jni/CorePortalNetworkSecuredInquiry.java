package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core question whether a portal is secured on the network
 * (the core library is not available): the portal URL and the answer given.
 */
public class CorePortalNetworkSecuredInquiry {
    private final String mPortalUrl;
    private Boolean mSecured;
    private Object mError;

    public CorePortalNetworkSecuredInquiry(String portalUrl) {
        this.mPortalUrl = portalUrl;
    }

    public String getPortalUrl() {
        return mPortalUrl;
    }

    public void respond(boolean secured) {
        this.mSecured = secured;
    }

    public void respondWithError(Object platformError) {
        this.mError = platformError;
    }
}
