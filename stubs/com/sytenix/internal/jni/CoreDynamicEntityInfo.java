package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core dynamic entity info (the core library is not available): the entity it tells of. */
public class CoreDynamicEntityInfo {
    private final CoreDynamicEntity mDynamicEntity;

    public CoreDynamicEntityInfo(CoreDynamicEntity dynamicEntity) {
        this.mDynamicEntity = dynamicEntity;
    }

    public CoreDynamicEntity getDynamicEntity() {
        return mDynamicEntity;
    }
}
