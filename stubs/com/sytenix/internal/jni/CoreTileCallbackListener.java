package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told of each tile (the core library is not available). */
public interface CoreTileCallbackListener {
    void tile(CoreTileKey tileKey);
}
