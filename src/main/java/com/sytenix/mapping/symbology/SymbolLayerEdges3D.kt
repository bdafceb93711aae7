package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreSymbolLayerEdges3D
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The 3D edges of a symbol layer.
 */
public class SymbolLayerEdges3D internal constructor(
    internal val coreSymbolLayerEdges3D: CoreSymbolLayerEdges3D
) {
    /**
     * Creates a [SymbolLayerEdges3D] with the specified [color] and [width].
     *
     * By default, edges will be rendered in black with a width of 1.
     *
     * @param color: The color of the edges.
     * @param width: The width of the edges.
     */
    public constructor(color: Color = Color.black, width: Double = 1.0) : this(
        coreSymbolLayerEdges3D = CoreSymbolLayerEdges3D(color.coreColor, width)
    )

    /**
     * The color of the edges.
     */
    public var color: Color
        get() = Color.Factory.convertToPublic(coreSymbolLayerEdges3D.color)!!
        set(value) {
            // Only the core color is passed on. Reading color back builds a new Color from the
            // core value, and that getter throws if the factory returns null.
            coreSymbolLayerEdges3D.color = value.coreColor
        }

    /**
     * The width of the edges.
     */
    public var width: Double
        get() = coreSymbolLayerEdges3D.width
        set(value) {
            // No range check is made here; any width, including zero or negative, is passed to the
            // core object unchanged.
            coreSymbolLayerEdges3D.width = value
        }

    /** @suppress */
    public object Factory :
        WrappingFactory<CoreSymbolLayerEdges3D, SymbolLayerEdges3D>(::SymbolLayerEdges3D)
}
