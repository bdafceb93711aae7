package com.sytenix.internal.jni;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the map SDK's native core OAuth application credential (the core library is not
 * available): a portal's app login with its token. The stand-in core has no OAuth client, so the
 * task that would log the app in fails.
 */
public class CoreOAuthApplicationCredential extends CoreArcGISCredential {
    private final String mClientId;
    private final int mTokenExpirationInterval;
    private final CoreOAuthApplicationTokenInfo mTokenInfo;

    CoreOAuthApplicationCredential(String portalURL, String clientId, int tokenExpirationInterval,
            CoreOAuthApplicationTokenInfo tokenInfo) {
        super(portalURL);
        this.mClientId = clientId;
        this.mTokenExpirationInterval = tokenExpirationInterval;
        this.mTokenInfo = tokenInfo;
    }

    public static CoreTask createAsync(String portalURL, String clientId, String clientSecret, int tokenExpirationInterval) {
        return CoreTask.failed("No OAuth client in the stand-in core: " + portalURL);
    }

    public String getClientId() {
        return mClientId;
    }

    public String getPortalURL() {
        return getURL();
    }

    public int getTokenExpirationInterval() {
        return mTokenExpirationInterval;
    }

    public CoreTask getTokenInfoAsync() {
        return CoreTask.completed(CoreElement.fromOAuthApplicationTokenInfo(mTokenInfo));
    }

    @Override
    void putJSON(JSONObject json) throws JSONException {
        json.put("clientId", mClientId).put("tokenExpirationInterval", mTokenExpirationInterval);
    }
}
