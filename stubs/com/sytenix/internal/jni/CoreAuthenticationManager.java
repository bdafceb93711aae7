package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core authentication manager (the core library is not
 * available): keeps the credential store, the referer app id and the callbacks through which the
 * core would raise challenges. The stand-in core raises none.
 */
public class CoreAuthenticationManager {
    private static final short REQUEST_RETRY_COUNT = 5;

    private CoreArcGISCredentialStore mArcGISCredentialStore = new CoreArcGISCredentialStore();
    private String mRefererAppId = "";
    private CoreIssuedChallengeCallbackListener mChallengeIssued;
    private CorePortalNetworkSecuredInquiryCallbackListener mPortalNetworkSecuredInquiry;
    private CoreOAuthUserLoginCallbackListener mOAuthUserLogin;

    public static short getRequestRetryCount() {
        return REQUEST_RETRY_COUNT;
    }

    public CoreArcGISCredentialStore getArcGISCredentialStore() {
        return mArcGISCredentialStore;
    }

    public void setArcGISCredentialStore(CoreArcGISCredentialStore store) {
        this.mArcGISCredentialStore = store;
    }

    public String getRefererAppId() {
        return mRefererAppId;
    }

    public void setRefererAppId(String refererAppId) {
        this.mRefererAppId = refererAppId;
    }

    public void setArcGISAuthenticationChallengeIssuedCallback(CoreIssuedChallengeCallbackListener listener) {
        this.mChallengeIssued = listener;
    }

    public void setPortalNetworkSecuredInquiryCallback(CorePortalNetworkSecuredInquiryCallbackListener listener) {
        this.mPortalNetworkSecuredInquiry = listener;
    }

    public void setOAuthUserLoginCallback(CoreOAuthUserLoginCallbackListener listener) {
        this.mOAuthUserLogin = listener;
    }
}
