/*
 * Wraps a core multilayer polyline symbol; the public constructor builds the core symbol from a
 * list of symbol layers, and clone re-wraps the core clone through Factory.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreMultilayerPolylineSymbol
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A multilayer symbol for polylines.
 */
public class MultilayerPolylineSymbol internal constructor(internal val coreMultilayerPolylineSymbol: CoreMultilayerPolylineSymbol) : Symbol(coreMultilayerPolylineSymbol) {

    /**
     * Creates a multilayer polyline symbol drawn from the given [symbolLayers].
     */
    public constructor(symbolLayers: List<SymbolLayer>) : this(
        CoreMultilayerPolylineSymbol(CoreVector(CoreElementType.CLIENTREFERENCE).apply {
            // Adds each layer's core element in list order into a vector of client references; an
            // empty list leaves the vector empty.
            symbolLayers.forEach { add(it.coreElementForSymbolLayer) }
        })
    )

    /**
     * Casts the core clone to its concrete core type for Factory; !! throws on null.
     */
    override fun clone(): MultilayerPolylineSymbol = Factory.convertToPublic(coreMultilayerPolylineSymbol.clone() as CoreMultilayerPolylineSymbol)!!

    /** @suppress */
    public object Factory : WrappingFactory<CoreMultilayerPolylineSymbol, MultilayerPolylineSymbol>(::MultilayerPolylineSymbol)
}
