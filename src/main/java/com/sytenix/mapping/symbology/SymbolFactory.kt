/*
 * Turns a symbol object from the core layer into the matching public Symbol subclass. The single
 * override reads the core object's type tag, casts the object to the core class for that tag, and
 * hands it to that public subclass's own Factory. A null input returns null, and so does a tag
 * that no branch lists, so callers must handle a null result either way.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreCompositeSymbol
import com.sytenix.internal.jni.CoreDistanceCompositeSceneSymbol
import com.sytenix.internal.jni.CoreModelSceneSymbol
import com.sytenix.internal.jni.CoreMultilayerMeshSymbol
import com.sytenix.internal.jni.CoreMultilayerPointSymbol
import com.sytenix.internal.jni.CoreMultilayerPolygonSymbol
import com.sytenix.internal.jni.CoreMultilayerPolylineSymbol
import com.sytenix.internal.jni.CorePictureFillSymbol
import com.sytenix.internal.jni.CorePictureMarkerSymbol
import com.sytenix.internal.jni.CoreSimpleFillSymbol
import com.sytenix.internal.jni.CoreSimpleLineSymbol
import com.sytenix.internal.jni.CoreSimpleMarkerSceneSymbol
import com.sytenix.internal.jni.CoreSimpleMarkerSymbol
import com.sytenix.internal.jni.CoreSymbol
import com.sytenix.internal.jni.CoreSymbolType
import com.sytenix.internal.jni.CoreTextSymbol
import com.sytenix.internal.jni.CoreUnsupportedSymbol
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * The factory is used to generate a public Symbol object from a corresponding Core object.
 */
public open class SymbolFactory : ArcGISFactory<CoreSymbol, Symbol>() {

    /**
     * Both the parameter and the result are nullable, so a missing core symbol passes through as
     * null instead of failing.
     */
    override fun convertToPublic(coreObject: CoreSymbol?): Symbol? {
        // early return if coreObject is  null
        if (coreObject == null) {
            return null
        }

        // Each branch casts to the core class named by the tag, so a core object whose objectType
        // disagrees with its runtime class throws ClassCastException. The `!!` after each delegate
        // call throws NullPointerException rather than passing a null result on.
        return when (coreObject.objectType) {
            // Unsupported core symbols still become a public UnsupportedSymbol, so only tags
            // missing from this list reach the else branch.
            CoreSymbolType.UNSUPPORTEDSYMBOL -> UnsupportedSymbol.Factory.convertToPublic(coreObject as CoreUnsupportedSymbol)!!
            CoreSymbolType.COMPOSITESYMBOL -> CompositeSymbol.Factory.convertToPublic(coreObject as CoreCompositeSymbol)!!
            CoreSymbolType.DISTANCECOMPOSITESCENESYMBOL -> DistanceCompositeSceneSymbol.Factory.convertToPublic(coreObject as CoreDistanceCompositeSceneSymbol)!!
            CoreSymbolType.MODELSCENESYMBOL -> ModelSceneSymbol.Factory.convertToPublic(coreObject as CoreModelSceneSymbol)!!
            CoreSymbolType.MULTILAYERMESHSYMBOL -> MultilayerMeshSymbol.Factory.convertToPublic(coreObject as CoreMultilayerMeshSymbol)!!
            // The multilayer branches use the same cast-then-delegate pattern, only split across
            // lines.
            CoreSymbolType.MULTILAYERPOINTSYMBOL -> MultilayerPointSymbol.Factory.convertToPublic(
                coreObject as CoreMultilayerPointSymbol
            )!!

            CoreSymbolType.MULTILAYERPOLYGONSYMBOL -> MultilayerPolygonSymbol.Factory.convertToPublic(
                coreObject as CoreMultilayerPolygonSymbol
            )!!

            CoreSymbolType.MULTILAYERPOLYLINESYMBOL -> MultilayerPolylineSymbol.Factory.convertToPublic(
                coreObject as CoreMultilayerPolylineSymbol
            )!!

            CoreSymbolType.PICTUREFILLSYMBOL -> PictureFillSymbol.Factory.convertToPublic(coreObject as CorePictureFillSymbol)!!
            CoreSymbolType.PICTUREMARKERSYMBOL -> PictureMarkerSymbol.Factory.convertToPublic(coreObject as CorePictureMarkerSymbol)!!
            CoreSymbolType.SIMPLEFILLSYMBOL -> SimpleFillSymbol.Factory.convertToPublic(coreObject as CoreSimpleFillSymbol)!!
            CoreSymbolType.SIMPLELINESYMBOL -> SimpleLineSymbol.Factory.convertToPublic(coreObject as CoreSimpleLineSymbol)!!
            CoreSymbolType.SIMPLEMARKERSCENESYMBOL -> SimpleMarkerSceneSymbol.Factory.convertToPublic(coreObject as CoreSimpleMarkerSceneSymbol)!!
            CoreSymbolType.SIMPLEMARKERSYMBOL -> SimpleMarkerSymbol.Factory.convertToPublic(coreObject as CoreSimpleMarkerSymbol)!!
            // For example, a TEXTSYMBOL tag yields a TextSymbol, while a tag that no branch lists
            // falls to else and returns null.
            CoreSymbolType.TEXTSYMBOL -> TextSymbol.Factory.convertToPublic(coreObject as CoreTextSymbol)!!
            else -> null
        }
    }
}
