package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core analysis overlay (the core library is not available): a handle a scene view holds in its list. */
public class CoreAnalysisOverlay {
}
