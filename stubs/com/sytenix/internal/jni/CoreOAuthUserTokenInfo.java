package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core token information of an OAuth user credential (the core
 * library is not available): the access token and its expiration date, kept as an application
 * credential's are.
 */
public class CoreOAuthUserTokenInfo extends CoreOAuthApplicationTokenInfo {
    public CoreOAuthUserTokenInfo(String accessToken, CoreDateTime expirationDate) {
        super(accessToken, expirationDate);
    }
}
