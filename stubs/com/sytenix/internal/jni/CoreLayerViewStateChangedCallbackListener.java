package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told that the layer view state changed (with the new value) (the core library is not available). */
public interface CoreLayerViewStateChangedCallbackListener {
    void layerViewStateChanged(CoreLayer layer, CoreLayerViewState layerViewState);
}
