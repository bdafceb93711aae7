/*
 * Turns a core symbol layer into the public wrapper for its concrete subtype. It reads the core
 * object's type tag and passes the object, cast to the matching core class, to that subtype's
 * factory. The base symbol layer type goes to the inherited WrappingFactory conversion, which was
 * built with SymbolLayerImpl.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFillSymbolLayer
import com.sytenix.internal.jni.CoreHatchFillSymbolLayer
import com.sytenix.internal.jni.CoreMarkerSymbolLayer
import com.sytenix.internal.jni.CoreMaterialFillSymbolLayer
import com.sytenix.internal.jni.CorePictureFillSymbolLayer
import com.sytenix.internal.jni.CorePictureMarkerSymbolLayer
import com.sytenix.internal.jni.CoreSolidFillSymbolLayer
import com.sytenix.internal.jni.CoreSolidStrokeSymbolLayer
import com.sytenix.internal.jni.CoreStrokeSymbolLayer
import com.sytenix.internal.jni.CoreSymbolLayer
import com.sytenix.internal.jni.CoreSymbolLayerType
import com.sytenix.internal.jni.CoreVectorMarkerSymbolLayer
import com.sytenix.internal.wrapping.WrappingFactory

public open class SymbolLayerFactory : WrappingFactory<CoreSymbolLayer, SymbolLayer>(::SymbolLayerImpl) {
    /**
     * A null core object makes the safe call yield a null tag, so it lands in the else branch with
     * UNKNOWN and returns null. A branch throws only if the cast does not fit the tag or the
     * subtype factory returns null for a non-null input.
     */
    override fun convertToPublic(coreObject: CoreSymbolLayer?) =
        when (coreObject?.objectType) {
            // Each subtype branch relies on the tag and the runtime class agreeing; for example, a
            // FILLSYMBOLLAYER tag on any object that is not a CoreFillSymbolLayer throws
            // ClassCastException.
            CoreSymbolLayerType.FILLSYMBOLLAYER -> FillSymbolLayer.Factory.convertToPublic(coreObject as CoreFillSymbolLayer)!!
            CoreSymbolLayerType.HATCHFILLSYMBOLLAYER -> HatchFillSymbolLayer.Factory.convertToPublic(coreObject as CoreHatchFillSymbolLayer)!!
            CoreSymbolLayerType.MARKERSYMBOLLAYER -> MarkerSymbolLayer.Factory.convertToPublic(coreObject as CoreMarkerSymbolLayer)!!
            CoreSymbolLayerType.MATERIALFILLSYMBOLLAYER -> MaterialFillSymbolLayer.Factory.convertToPublic(coreObject as CoreMaterialFillSymbolLayer)!!
            CoreSymbolLayerType.PICTUREFILLSYMBOLLAYER -> PictureFillSymbolLayer.Factory.convertToPublic(coreObject as CorePictureFillSymbolLayer)!!
            CoreSymbolLayerType.PICTUREMARKERSYMBOLLAYER -> PictureMarkerSymbolLayer.Factory.convertToPublic(coreObject as CorePictureMarkerSymbolLayer)!!
            CoreSymbolLayerType.SOLIDFILLSYMBOLLAYER -> SolidFillSymbolLayer.Factory.convertToPublic(coreObject as CoreSolidFillSymbolLayer)!!
            CoreSymbolLayerType.SOLIDSTROKESYMBOLLAYER -> SolidStrokeSymbolLayer.Factory.convertToPublic(coreObject as CoreSolidStrokeSymbolLayer)!!
            CoreSymbolLayerType.STROKESYMBOLLAYER -> StrokeSymbolLayer.Factory.convertToPublic(coreObject as CoreStrokeSymbolLayer)!!
            // The plain base type has no more specific wrapper, so the inherited conversion
            // handles it without a cast.
            CoreSymbolLayerType.SYMBOLLAYER -> super.convertToPublic(coreObject)
            CoreSymbolLayerType.VECTORMARKERSYMBOLLAYER -> VectorMarkerSymbolLayer.Factory.convertToPublic(coreObject as CoreVectorMarkerSymbolLayer)!!
            else -> null // UNKNOWN or no core object
        }

}
