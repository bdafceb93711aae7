package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core geometric effect (the core library is not available): the
 * base of the effects, telling which kind it is.
 */
public class CoreGeometricEffect {
    private final CoreGeometricEffectType mObjectType;

    CoreGeometricEffect(CoreGeometricEffectType objectType) {
        this.mObjectType = objectType;
    }

    public CoreGeometricEffectType getObjectType() {
        return mObjectType;
    }

    public long getHash() {
        return hashCode();
    }
}
