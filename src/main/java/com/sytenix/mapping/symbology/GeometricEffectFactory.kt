/*
 * Wraps a core geometric effect in its public class, chosen by the type tag. Only the dash effect
 * is handled. A null input or any other type gives null.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreDashGeometricEffect
import com.sytenix.internal.jni.CoreGeometricEffect
import com.sytenix.internal.jni.CoreGeometricEffectType
import com.sytenix.internal.wrapping.ArcGISFactory

public open class GeometricEffectFactory : ArcGISFactory<CoreGeometricEffect, GeometricEffect>() {
    override fun convertToPublic(coreObject: CoreGeometricEffect?): GeometricEffect? {
        return coreObject?.let {
            when (it.objectType) {
                CoreGeometricEffectType.DASHGEOMETRICEFFECT -> {
                    // Throws here if the dash factory returns null.
                    DashGeometricEffect.Factory.convertToPublic(it as CoreDashGeometricEffect)!!
                }

                else -> {
                    null
                }
            }
        }
    }
}
