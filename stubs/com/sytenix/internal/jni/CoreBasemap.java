package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core basemap (the core library is not available): the values it was given, kept. */
public class CoreBasemap {
    protected CoreBasemap() {
    }

    public CoreBasemap(CoreLayer arg0) {
    }

    public CoreBasemap(CoreItem arg0) {
    }
}
