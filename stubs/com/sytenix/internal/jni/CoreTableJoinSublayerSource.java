package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core table join sublayer source (the core library is not available): its kind. */
public class CoreTableJoinSublayerSource extends CoreSublayerSource {
    @Override
    public CoreSublayerSourceType getObjectType() {
        return CoreSublayerSourceType.TABLEJOINSUBLAYERSOURCE;
    }
}
