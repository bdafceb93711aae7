/*
 * Sealed base for picture and vector marker symbol layers, whose Factory turns a core marker layer
 * into the matching public subclass by reading its objectType.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreMarkerSymbolLayer
import com.sytenix.internal.jni.CorePictureMarkerSymbolLayer
import com.sytenix.internal.jni.CoreSymbolLayerType
import com.sytenix.internal.jni.CoreVectorMarkerSymbolLayer
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * A marker symbol layer: the base of the [PictureMarkerSymbolLayer] and [VectorMarkerSymbolLayer].
 */
public sealed class MarkerSymbolLayer(internal val coreMarkerSymbolLayer: CoreMarkerSymbolLayer) : SymbolLayer(coreMarkerSymbolLayer) {
    internal object Factory : ArcGISFactory<CoreMarkerSymbolLayer, MarkerSymbolLayer>() {
        /**
         * A null input or any other objectType gives null; each matched branch casts to its
         * concrete core type, and !! throws if that subclass factory returns null.
         */
        override fun convertToPublic(coreObject: CoreMarkerSymbolLayer?): MarkerSymbolLayer? =
            when (coreObject?.objectType) {
                CoreSymbolLayerType.PICTUREMARKERSYMBOLLAYER -> PictureMarkerSymbolLayer.Factory.convertToPublic(coreObject as CorePictureMarkerSymbolLayer)!!
                CoreSymbolLayerType.VECTORMARKERSYMBOLLAYER -> VectorMarkerSymbolLayer.Factory.convertToPublic(coreObject as CoreVectorMarkerSymbolLayer)!!
                else -> null
            }
    }
}
