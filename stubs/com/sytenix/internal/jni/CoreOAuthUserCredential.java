package com.sytenix.internal.jni;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the map SDK's native core OAuth user credential (the core library is not
 * available): a user's sign-in at a portal with its authorization code and token. The stand-in
 * core has no OAuth client, so the task that would sign the user in fails.
 */
public class CoreOAuthUserCredential extends CoreArcGISCredential {
    private final CoreOAuthUserConfiguration mConfiguration;
    private final String mAuthorizationCode;
    private final CoreOAuthUserTokenInfo mTokenInfo;

    CoreOAuthUserCredential(CoreOAuthUserConfiguration configuration, String authorizationCode,
            CoreOAuthUserTokenInfo tokenInfo) {
        super(configuration.getPortalURL());
        this.mConfiguration = configuration;
        this.mAuthorizationCode = authorizationCode;
        this.mTokenInfo = tokenInfo;
    }

    public static CoreTask createWithLoginContextAsync(CoreOAuthUserConfiguration configuration, Object loginContext) {
        return CoreTask.failed("No OAuth client in the stand-in core: " + configuration.getPortalURL());
    }

    public String getAuthorizationCode() {
        return mAuthorizationCode;
    }

    public CoreOAuthUserConfiguration getConfiguration() {
        return mConfiguration;
    }

    public CoreTask getTokenInfoAsync() {
        return CoreTask.completed(CoreElement.fromOAuthUserTokenInfo(mTokenInfo));
    }

    public CoreTask revokeTokenAsync() {
        return CoreTask.failed("No OAuth client in the stand-in core: " + getURL());
    }

    @Override
    void putJSON(JSONObject json) throws JSONException {
        json.put("clientId", mConfiguration.getClientID()).put("redirectUrl", mConfiguration.getRedirectURL());
    }
}
