package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core table query sublayer source (the core library is not available): its kind. */
public class CoreTableQuerySublayerSource extends CoreSublayerSource {
    @Override
    public CoreSublayerSourceType getObjectType() {
        return CoreSublayerSourceType.TABLEQUERYSUBLAYERSOURCE;
    }
}
