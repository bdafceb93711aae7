/*
 * Maps core geometric effect type values one-to-one onto public singleton objects, so callers can
 * compare types by identity. The factory converts core values back to these objects. It throws
 * IllegalArgumentException for any core value that has no public object.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreGeometricEffectType

/** An enum and unique identification value for a derived [GeometricEffect] class. */
public sealed class GeometricEffectType(internal val coreGeometricEffectType: CoreGeometricEffectType) {

    /** Unknown type. */
    public object Unknown : GeometricEffectType(
        CoreGeometricEffectType.UNKNOWN
    )

    /** Dash Geometric Effect. */
    public object DashGeometricEffect : GeometricEffectType(
        CoreGeometricEffectType.DASHGEOMETRICEFFECT
    )

    public object Factory {
        /** Converts [GeometricEffectType] from [CoreGeometricEffectType]. */
        public fun convertToPublic(coreGeometricEffectType: CoreGeometricEffectType): GeometricEffectType {
            // GeometricEffect.objectType calls this on every read. A core type with no case here
            // makes that getter throw.
            return when (coreGeometricEffectType) {
                CoreGeometricEffectType.UNKNOWN -> Unknown
                CoreGeometricEffectType.DASHGEOMETRICEFFECT -> DashGeometricEffect
                else -> throw IllegalArgumentException("Could not convert internal CoreGeometricEffectType enum value to public type.")
            }
        }
    }
}
