package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core OAuth sign-in prompt (the core library is not
 * available): the authorize and redirect URLs and the answer given to the prompt.
 */
public class CoreOAuthUserLoginPrompt {
    private final String mAuthorizeURL;
    private final String mRedirectURL;
    private final boolean mPreferPrivateWebBrowserSession;
    private final Object mContext;
    private String mResponse;
    private Object mError;

    public CoreOAuthUserLoginPrompt(String authorizeURL, String redirectURL, boolean preferPrivateWebBrowserSession,
            Object context) {
        this.mAuthorizeURL = authorizeURL;
        this.mRedirectURL = redirectURL;
        this.mPreferPrivateWebBrowserSession = preferPrivateWebBrowserSession;
        this.mContext = context;
    }

    public String getAuthorizeURL() {
        return mAuthorizeURL;
    }

    public String getRedirectURL() {
        return mRedirectURL;
    }

    public boolean getPreferPrivateWebBrowserSession() {
        return mPreferPrivateWebBrowserSession;
    }

    public Object getContext() {
        return mContext;
    }

    public void respond(String url) {
        this.mResponse = url;
    }

    public void respondWithError(Object platformApiError) {
        this.mError = platformApiError;
    }
}
