package com.sytenix.internal.jni;

import java.util.Objects;

/**
 * Stand-in for the map SDK's native core token information of an OAuth application credential
 * (the core library is not available): the access token and its expiration date.
 */
public class CoreOAuthApplicationTokenInfo {
    private final String mAccessToken;
    private final CoreDateTime mExpirationDate;

    public CoreOAuthApplicationTokenInfo(String accessToken, CoreDateTime expirationDate) {
        this.mAccessToken = accessToken;
        this.mExpirationDate = expirationDate;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public CoreDateTime getExpirationDate() {
        return mExpirationDate;
    }

    public long hash() {
        return Objects.hash(mAccessToken, mExpirationDate.toUnixMilliseconds());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CoreOAuthApplicationTokenInfo
                && mAccessToken.equals(((CoreOAuthApplicationTokenInfo) other).mAccessToken)
                && mExpirationDate.toUnixMilliseconds()
                        == ((CoreOAuthApplicationTokenInfo) other).mExpirationDate.toUnixMilliseconds();
    }

    @Override
    public int hashCode() {
        return (int) hash();
    }
}
