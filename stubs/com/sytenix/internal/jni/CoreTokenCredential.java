package com.sytenix.internal.jni;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the map SDK's native core token credential (the core library is not available):
 * a token for a server with the expiration interval asked for. The stand-in core has no token
 * service client, so the tasks that would generate a token fail.
 */
public class CoreTokenCredential extends CoreArcGISCredential {
    private final CoreTokenInfo mTokenInfo;
    private final int mTokenExpirationInterval;

    CoreTokenCredential(String url, CoreTokenInfo tokenInfo, int tokenExpirationInterval) {
        super(url);
        this.mTokenInfo = tokenInfo;
        this.mTokenExpirationInterval = tokenExpirationInterval;
    }

    public static CoreTask createAsync(String url, String username, String password, int tokenExpirationInterval) {
        return CoreTask.failed("No token service in the stand-in core: " + url);
    }

    public static CoreTask createNetworkSecuredAsync(String url, String username, int tokenExpirationInterval) {
        return CoreTask.failed("No token service in the stand-in core: " + url);
    }

    public static CoreTask createWithChallengeAsync(CoreArcGISAuthenticationChallenge challenge, String username,
            String password, int tokenExpirationInterval) {
        return CoreTask.failed("No token service in the stand-in core: " + challenge.getRequestURL());
    }

    public int getTokenExpirationInterval() {
        return mTokenExpirationInterval;
    }

    public CoreTask getTokenInfoAsync() {
        return CoreTask.completed(CoreElement.fromTokenInfo(mTokenInfo));
    }

    @Override
    void putJSON(JSONObject json) throws JSONException {
        putTokenInfo(json, mTokenInfo);
        json.put("tokenExpirationInterval", mTokenExpirationInterval);
    }
}
