package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core authentication challenge (the core library is not
 * available): the URL that asked for credentials, the error it gave, and the answer it got.
 */
public class CoreArcGISAuthenticationChallenge {
    private final String mRequestURL;
    private final CoreError mError;
    private CoreArcGISCredential mCredential;
    private Object mPlatformAPIError;
    private boolean mCanceled;
    private boolean mFailed;

    public CoreArcGISAuthenticationChallenge(String requestURL, CoreError error) {
        this.mRequestURL = requestURL;
        this.mError = error;
    }

    public String getRequestURL() {
        return mRequestURL;
    }

    public CoreError getError() {
        return mError;
    }

    public void continueWithCredential(CoreArcGISCredential credential) {
        this.mCredential = credential;
    }

    public void continueAndFail() {
        this.mFailed = true;
    }

    public void continueAndFailWithPlatformAPIError(Object platformAPIError) {
        this.mFailed = true;
        this.mPlatformAPIError = platformAPIError;
    }

    public void cancel() {
        this.mCanceled = true;
    }

    public boolean isMatch(CoreArcGISAuthenticationChallenge other) {
        return other != null && mRequestURL.equals(other.mRequestURL);
    }
}
