package com.sytenix.internal.jni;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the map SDK's native core ArcGIS credential (the core library is not available):
 * the base of the credential kinds, each kept with the server URL it is for, and their JSON form
 * for persisted credential stores.
 */
public abstract class CoreArcGISCredential {
    private final String mUrl;

    protected CoreArcGISCredential(String url) {
        this.mUrl = url;
    }

    public String getURL() {
        return mUrl;
    }

    public String toJSON() {
        try {
            JSONObject json = new JSONObject().put("type", getClass().getSimpleName()).put("url", mUrl);
            putJSON(json);
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds the fields of the credential kind to its JSON form. */
    abstract void putJSON(JSONObject json) throws JSONException;

    public static CoreArcGISCredential fromJSON(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        String url = json.getString("url");
        String type = json.getString("type");
        if (type.equals(CorePregeneratedTokenCredential.class.getSimpleName())) {
            return new CorePregeneratedTokenCredential(url, tokenInfoFromJSON(json), json.getString("referer"));
        }
        if (type.equals(CoreTokenCredential.class.getSimpleName())) {
            return new CoreTokenCredential(url, tokenInfoFromJSON(json), json.getInt("tokenExpirationInterval"));
        }
        throw new JSONException("Unknown credential type: " + type);
    }

    static void putTokenInfo(JSONObject json, CoreTokenInfo tokenInfo) throws JSONException {
        json.put("token", tokenInfo.getAccessToken())
                .put("expires", tokenInfo.getExpirationDate().toUnixMilliseconds())
                .put("ssl", tokenInfo.getIsSSLRequired());
    }

    private static CoreTokenInfo tokenInfoFromJSON(JSONObject json) throws JSONException {
        return new CoreTokenInfo(json.getString("token"),
                CoreDateTime.fromUnixMilliseconds(json.getLong("expires")), json.getBoolean("ssl"));
    }
}
