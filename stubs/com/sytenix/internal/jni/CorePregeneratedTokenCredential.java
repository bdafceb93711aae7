package com.sytenix.internal.jni;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the map SDK's native core credential made from a pre-generated token (the core
 * library is not available): the server URL, the token information and the referer the token is
 * bound to.
 */
public class CorePregeneratedTokenCredential extends CoreArcGISCredential {
    private final CoreTokenInfo mTokenInfo;
    private final String mReferer;

    public CorePregeneratedTokenCredential(String url, CoreTokenInfo tokenInfo, String referer) {
        super(url);
        this.mTokenInfo = tokenInfo;
        this.mReferer = referer;
    }

    public CoreTokenInfo getTokenInfo() {
        return mTokenInfo;
    }

    public String getReferer() {
        return mReferer;
    }

    @Override
    void putJSON(JSONObject json) throws JSONException {
        putTokenInfo(json, mTokenInfo);
        json.put("referer", mReferer);
    }
}
