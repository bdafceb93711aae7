package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreGeometricEffect

/**
 * Base class of the geometric effects.
 */
public sealed class GeometricEffect(internal val coreGeometricEffect: CoreGeometricEffect) {

    /** The object type of the geometric effect. */
    internal val objectType: GeometricEffectType
        get() = GeometricEffectType.Factory.convertToPublic(coreGeometricEffect.objectType)

    /**
     * Creates a copy of the Geometric effect.
     */
    public abstract fun clone(): GeometricEffect

    public object Factory : GeometricEffectFactory()

    /**
     * The hash comes from the core object and is truncated to Int. This keeps it consistent with
     * equals, which compares core objects.
     */
    override fun hashCode(): Int {
        return coreGeometricEffect.hash.toInt()
    }

    /**
     * Checks the equality between two geometric effect objects.
     */
    override fun equals(other: Any?): Boolean {
        // Two wrappers are equal when their core effects are equal, even if they are distinct
        // wrapper instances.
        if (other == null || other !is GeometricEffect) return false
        return coreGeometricEffect == other.coreGeometricEffect
    }
}
