package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told of each portal created (the core library is not available). */
public interface CorePortalCreatedCallbackListener {
    void portalCreated(CorePortal portal);
}
