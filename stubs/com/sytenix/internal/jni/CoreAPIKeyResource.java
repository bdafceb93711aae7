package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core side of a resource with its own API key (the core library is not available): the key it was given, kept (no key is kept as the empty key). */
public class CoreAPIKeyResource {
    private String mApiKey = "";

    public String getApiKey() {
        return mApiKey;
    }

    public void setApiKey(String value) {
        this.mApiKey = value == null ? "" : value;
    }
}
