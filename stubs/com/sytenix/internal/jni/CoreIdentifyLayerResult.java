package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core identify layer result (the core library is not available): the layer identified and the geo elements found in it. */
public class CoreIdentifyLayerResult {
    private CoreArray mGeoElements;
    private CoreLayer mLayerContent;

    protected CoreIdentifyLayerResult() {
    }

    public CoreIdentifyLayerResult(CoreLayer arg0, CoreArray arg1) {
        this.mLayerContent = arg0;
        this.mGeoElements = arg1;
    }

    public CoreArray getGeoElements() {
        return mGeoElements;
    }
}
