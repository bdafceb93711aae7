package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core token information of an OAuth user credential (the core
 * library is not available): the access token and its expiration date.
 */
public class CoreOAuthUserTokenInfo {
    private final String mAccessToken;
    private final CoreDateTime mExpirationDate;

    public CoreOAuthUserTokenInfo(String accessToken, CoreDateTime expirationDate) {
        this.mAccessToken = accessToken;
        this.mExpirationDate = expirationDate;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public CoreDateTime getExpirationDate() {
        return mExpirationDate;
    }
}
