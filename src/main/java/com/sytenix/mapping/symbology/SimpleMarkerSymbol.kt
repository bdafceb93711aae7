package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreSimpleMarkerSymbol
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A marker symbol that draws a simple shape at the point.
 */
public class SimpleMarkerSymbol internal constructor(internal val coreSimpleMarkerSymbol: CoreSimpleMarkerSymbol) : Symbol(coreSimpleMarkerSymbol) {

    /**
     * Creates a SimpleMarkerSymbol of the given [color].
     */
    public constructor(color: Color) : this(CoreSimpleMarkerSymbol(color.coreColor))

    /** The colour of the marker. */
    public val color: Color
        get() = Color(coreSimpleMarkerSymbol.color)

    override fun clone(): SimpleMarkerSymbol = Factory.convertToPublic(coreSimpleMarkerSymbol.clone() as CoreSimpleMarkerSymbol)!!

    /** @suppress */
    public object Factory : WrappingFactory<CoreSimpleMarkerSymbol, SimpleMarkerSymbol>(::SimpleMarkerSymbol)
}
