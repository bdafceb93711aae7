package com.sytenix.internal.jni;

import java.util.Objects;

/**
 * Stand-in for the map SDK's native core token information (the core library is not available):
 * an access token with its expiration date and whether it needs SSL.
 */
public class CoreTokenInfo {
    private final String mAccessToken;
    private final CoreDateTime mExpirationDate;
    private final boolean mIsSSLRequired;

    public CoreTokenInfo(String accessToken, CoreDateTime expirationDate, boolean isSSLRequired) {
        this.mAccessToken = accessToken;
        this.mExpirationDate = expirationDate;
        this.mIsSSLRequired = isSSLRequired;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public CoreDateTime getExpirationDate() {
        return mExpirationDate;
    }

    public boolean getIsSSLRequired() {
        return mIsSSLRequired;
    }

    public boolean isExpired() {
        return mExpirationDate.toUnixMilliseconds() <= System.currentTimeMillis();
    }

    public long hash() {
        return Objects.hash(mAccessToken, mExpirationDate.toUnixMilliseconds(), mIsSSLRequired);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CoreTokenInfo)) {
            return false;
        }
        CoreTokenInfo o = (CoreTokenInfo) other;
        return mAccessToken.equals(o.mAccessToken) && mIsSSLRequired == o.mIsSSLRequired
                && mExpirationDate.toUnixMilliseconds() == o.mExpirationDate.toUnixMilliseconds();
    }

    @Override
    public int hashCode() {
        return (int) hash();
    }
}
