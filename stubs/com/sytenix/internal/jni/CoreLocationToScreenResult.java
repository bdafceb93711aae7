package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core location to screen result (the core library is not available): the values it was given, kept. */
public class CoreLocationToScreenResult {
    private Object mScreenPoint;
    private Object mVisibility;

    public Object getScreenPoint() {
        return mScreenPoint;
    }

    public Object getVisibility() {
        return mVisibility;
    }
}
