package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core OAuth user configuration (the core library is not
 * available): the portal URL, the client id and the redirect URL.
 */
public class CoreOAuthUserConfiguration {
    private final String mPortalURL;
    private final String mClientID;
    private final String mRedirectURL;

    public CoreOAuthUserConfiguration(String portalURL, String clientID, String redirectURL) {
        this.mPortalURL = portalURL;
        this.mClientID = clientID;
        this.mRedirectURL = redirectURL;
    }

    public String getPortalURL() {
        return mPortalURL;
    }

    public String getClientID() {
        return mClientID;
    }

    public String getRedirectURL() {
        return mRedirectURL;
    }
}
