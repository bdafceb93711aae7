package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreVectorMarkerSymbolLayer
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A vector marker symbol layer, as the core keeps it.
 */
public class VectorMarkerSymbolLayer internal constructor(internal val coreVectorMarkerSymbolLayer: CoreVectorMarkerSymbolLayer) :
    MarkerSymbolLayer(coreVectorMarkerSymbolLayer) {

    internal object Factory : WrappingFactory<CoreVectorMarkerSymbolLayer, VectorMarkerSymbolLayer>(::VectorMarkerSymbolLayer)
}
