package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreSolidStrokeSymbolLayer
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A stroke symbol layer drawn as a solid line of a [Color] and width.
 */
public class SolidStrokeSymbolLayer internal constructor(internal val coreSolidStrokeSymbolLayer: CoreSolidStrokeSymbolLayer) :
    StrokeSymbolLayer(coreSolidStrokeSymbolLayer) {

    /**
     * Creates a solid stroke of the given [width] and [color].
     */
    public constructor(width: Double, color: Color) : this(CoreSolidStrokeSymbolLayer(width, color.coreColor))

    internal object Factory : WrappingFactory<CoreSolidStrokeSymbolLayer, SolidStrokeSymbolLayer>(::SolidStrokeSymbolLayer)
}
