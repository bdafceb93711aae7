package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core sublayer source (the core library is not available): the base of the source kinds, each telling its kind. */
public abstract class CoreSublayerSource {
    public abstract CoreSublayerSourceType getObjectType();
}
