package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core map sublayer source (the core library is not available): its kind. */
public class CoreMapSublayerSource extends CoreSublayerSource {
    @Override
    public CoreSublayerSourceType getObjectType() {
        return CoreSublayerSourceType.MAPSUBLAYERSOURCE;
    }
}
