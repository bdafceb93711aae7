package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core side of a resource with its own API key (the core library is not available): each resource keeps the key it was given (no key is kept as the empty key). */
public interface CoreAPIKeyResource {
    String getApiKey();

    void setApiKey(String value);
}
