package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreTextSymbol
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A symbol that draws text at the point.
 */
public class TextSymbol internal constructor(internal val coreTextSymbol: CoreTextSymbol) : Symbol(coreTextSymbol) {

    /**
     * Creates a TextSymbol with no text set yet.
     */
    public constructor() : this(CoreTextSymbol())

    /** The colour of the text. */
    public var color: Color
        get() = Color(coreTextSymbol.color)
        set(value) { coreTextSymbol.color = value.coreColor }

    /** The size of the text, in density-independent pixels. */
    public var size: Float
        get() = coreTextSymbol.size
        set(value) { coreTextSymbol.size = value }

    /** The weight of the text's font. */
    public var fontWeight: FontWeight
        get() = FontWeight.Factory.convertToPublic(coreTextSymbol.fontWeight)
        set(value) { coreTextSymbol.fontWeight = value.coreFontWeight }

    /** The horizontal alignment of the text about the point. */
    public var horizontalAlignment: HorizontalAlignment
        get() = HorizontalAlignment.Factory.convertToPublic(coreTextSymbol.horizontalAlignment)
        set(value) { coreTextSymbol.horizontalAlignment = value.coreHorizontalAlignment }

    /** The vertical alignment of the text about the point. */
    public var verticalAlignment: VerticalAlignment
        get() = VerticalAlignment.Factory.convertToPublic(coreTextSymbol.verticalAlignment)
        set(value) { coreTextSymbol.verticalAlignment = value.coreVerticalAlignment }

    override fun clone(): TextSymbol = Factory.convertToPublic(coreTextSymbol.clone() as CoreTextSymbol)!!

    /** @suppress */
    public object Factory : WrappingFactory<CoreTextSymbol, TextSymbol>(::TextSymbol)
}
