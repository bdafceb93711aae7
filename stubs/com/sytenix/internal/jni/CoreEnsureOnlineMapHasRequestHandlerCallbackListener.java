package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told of a ensure online map has request handler (the core library is not available). */
public interface CoreEnsureOnlineMapHasRequestHandlerCallbackListener {
    void ensureOnlineMapHasRequestHandler();
}
