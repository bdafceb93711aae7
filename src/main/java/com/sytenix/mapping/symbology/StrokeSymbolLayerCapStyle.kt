/*
 * Ties each public cap style singleton to one core cap style value and maps core values back to
 * those singletons. The constructor is private, so the three nested objects are the only
 * instances. Converting a core value therefore returns the same shared object each time, and
 * identity comparison works.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreStrokeSymbolLayerCapStyle

/**
 * Stroke symbol layer cap style.
 */
public abstract class StrokeSymbolLayerCapStyle private constructor(
    internal val coreStrokeSymbolLayerCapStyle: CoreStrokeSymbolLayerCapStyle,
) {
    /**
     * Stroke cap style Butt.
     */
    public object Butt : StrokeSymbolLayerCapStyle(CoreStrokeSymbolLayerCapStyle.BUTT)

    /**
     * Stroke cap style Round.
     */
    public object Round : StrokeSymbolLayerCapStyle(CoreStrokeSymbolLayerCapStyle.ROUND)

    /**
     * Stroke cap style Square.
     */
    public object Square : StrokeSymbolLayerCapStyle(CoreStrokeSymbolLayerCapStyle.SQUARE)
    public object Factory {
        public fun convertToPublic(coreStrokeSymbolLayerCapStyle: CoreStrokeSymbolLayerCapStyle): StrokeSymbolLayerCapStyle {
            // Only BUTT, ROUND and SQUARE are mapped. Any other core value reaches the else branch
            // and throws IllegalArgumentException instead of falling back to a default.
            return when (coreStrokeSymbolLayerCapStyle) {
                CoreStrokeSymbolLayerCapStyle.BUTT -> StrokeSymbolLayerCapStyle.Butt
                CoreStrokeSymbolLayerCapStyle.ROUND -> StrokeSymbolLayerCapStyle.Round
                CoreStrokeSymbolLayerCapStyle.SQUARE -> StrokeSymbolLayerCapStyle.Square
                else -> throw IllegalArgumentException("Could not convert internal CoreStrokeSymbolLayerCapStyle enum value to public type.")
            }
        }
    }
}
