/*
 * Ties the two public 3D line style singletons, Tube and Strip, to matching core values and
 * converts core values back. The private constructor keeps these objects as the only instances, so
 * a conversion always returns the same shared object.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreStrokeSymbolLayerLineStyle3D

/**
 * 3D line style for a stroke symbol layer.
 */
public abstract class StrokeSymbolLayerLineStyle3D private constructor(
    internal val coreStrokeSymbolLayerLineStyle3D: CoreStrokeSymbolLayerLineStyle3D,
) {
    /**
     * Tube line style.
     */
    public object Tube : StrokeSymbolLayerLineStyle3D(CoreStrokeSymbolLayerLineStyle3D.TUBE)

    /**
     * Strip line style.
     */
    public object Strip : StrokeSymbolLayerLineStyle3D(CoreStrokeSymbolLayerLineStyle3D.STRIP)
    public object Factory {
        public fun convertToPublic(coreStrokeSymbolLayerLineStyle3D: CoreStrokeSymbolLayerLineStyle3D): StrokeSymbolLayerLineStyle3D {
            // A core value other than TUBE or STRIP goes to else and throws
            // IllegalArgumentException, so callers never receive a null style.
            return when (coreStrokeSymbolLayerLineStyle3D) {
                CoreStrokeSymbolLayerLineStyle3D.TUBE -> StrokeSymbolLayerLineStyle3D.Tube
                CoreStrokeSymbolLayerLineStyle3D.STRIP -> StrokeSymbolLayerLineStyle3D.Strip
                else -> throw IllegalArgumentException("Could not convert internal CoreStrokeSymbolLayerLineStyle3D enum value to public type.")
            }
        }
    }
}
