package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolAnchor
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The SymbolAnchor defines an anchor point for a symbol, specifying the position and the placement mode.
 */
public class SymbolAnchor(
    internal val coreSymbolAnchor: CoreSymbolAnchor
) {
    /**
     * Constructs a SymbolAnchor with the specified position and placement mode.
     *
     * @param x The relative x position of the anchor on the symbol.
     * @param y The relative y position of the anchor on the symbol.
     * @param placementMode The type of placement mode of the anchor on the symbol.
     */
    public constructor(
        x: Double,
        y: Double,
        placementMode: SymbolAnchorPlacementMode
    ) : this(
        coreSymbolAnchor = CoreSymbolAnchor(x, y, placementMode.coreSymbolAnchorPlacementMode)
    )

    /**
     * The placement mode of the anchor on the symbol.
     */
    public val placementMode: SymbolAnchorPlacementMode
        get() = SymbolAnchorPlacementMode.Factory.convertToPublic(coreSymbolAnchor.placementMode)

    /**
     * The relative x position of the anchor on the symbol.
     */
    public val x: Double
        get() = coreSymbolAnchor.x

    /**
     * The relative y position of the anchor on the symbol.
     */
    public val y: Double
        get() = coreSymbolAnchor.y

    /** @suppress */
    public object Factory: WrappingFactory<CoreSymbolAnchor, SymbolAnchor>(::SymbolAnchor)
}
