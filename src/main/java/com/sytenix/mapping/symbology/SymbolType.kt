/*
 * Maps each core symbol type to one of 15 public singleton objects and back: each object holds its
 * core value, and Factory turns a core value into the matching object. Inside this class the
 * object names shadow the symbol classes of the same names, so Factory returns SymbolType values
 * such as SymbolType.TextSymbol, not TextSymbol symbols.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolType

/**
 * The kind of a symbol.
 */
public sealed class SymbolType(internal val coreSymbolType: CoreSymbolType) {
    public object CompositeSymbol : SymbolType(CoreSymbolType.COMPOSITESYMBOL)
    public object DistanceCompositeSceneSymbol : SymbolType(CoreSymbolType.DISTANCECOMPOSITESCENESYMBOL)
    public object ModelSceneSymbol : SymbolType(CoreSymbolType.MODELSCENESYMBOL)
    public object MultilayerMeshSymbol : SymbolType(CoreSymbolType.MULTILAYERMESHSYMBOL)
    public object MultilayerPointSymbol : SymbolType(CoreSymbolType.MULTILAYERPOINTSYMBOL)
    public object MultilayerPolygonSymbol : SymbolType(CoreSymbolType.MULTILAYERPOLYGONSYMBOL)
    public object MultilayerPolylineSymbol : SymbolType(CoreSymbolType.MULTILAYERPOLYLINESYMBOL)
    public object PictureFillSymbol : SymbolType(CoreSymbolType.PICTUREFILLSYMBOL)
    public object PictureMarkerSymbol : SymbolType(CoreSymbolType.PICTUREMARKERSYMBOL)
    public object SimpleFillSymbol : SymbolType(CoreSymbolType.SIMPLEFILLSYMBOL)
    public object SimpleLineSymbol : SymbolType(CoreSymbolType.SIMPLELINESYMBOL)
    public object SimpleMarkerSceneSymbol : SymbolType(CoreSymbolType.SIMPLEMARKERSCENESYMBOL)
    public object SimpleMarkerSymbol : SymbolType(CoreSymbolType.SIMPLEMARKERSYMBOL)
    public object TextSymbol : SymbolType(CoreSymbolType.TEXTSYMBOL)
    public object UnsupportedSymbol : SymbolType(CoreSymbolType.UNSUPPORTEDSYMBOL)

    /** @suppress */
    public object Factory {
        /** Converts [SymbolType] from [CoreSymbolType]. */
        public fun convertToPublic(coreSymbolType: CoreSymbolType): SymbolType {
            // This when has no else branch, so as a returned expression it must cover every
            // CoreSymbolType constant to compile; unlike RendererType there is no
            // IllegalArgumentException path, and a new core constant stops the build until it gets
            // a branch here.
            return when (coreSymbolType) {
                CoreSymbolType.COMPOSITESYMBOL -> CompositeSymbol
                CoreSymbolType.DISTANCECOMPOSITESCENESYMBOL -> DistanceCompositeSceneSymbol
                CoreSymbolType.MODELSCENESYMBOL -> ModelSceneSymbol
                CoreSymbolType.MULTILAYERMESHSYMBOL -> MultilayerMeshSymbol
                CoreSymbolType.MULTILAYERPOINTSYMBOL -> MultilayerPointSymbol
                CoreSymbolType.MULTILAYERPOLYGONSYMBOL -> MultilayerPolygonSymbol
                CoreSymbolType.MULTILAYERPOLYLINESYMBOL -> MultilayerPolylineSymbol
                CoreSymbolType.PICTUREFILLSYMBOL -> PictureFillSymbol
                CoreSymbolType.PICTUREMARKERSYMBOL -> PictureMarkerSymbol
                CoreSymbolType.SIMPLEFILLSYMBOL -> SimpleFillSymbol
                CoreSymbolType.SIMPLELINESYMBOL -> SimpleLineSymbol
                CoreSymbolType.SIMPLEMARKERSCENESYMBOL -> SimpleMarkerSceneSymbol
                CoreSymbolType.SIMPLEMARKERSYMBOL -> SimpleMarkerSymbol
                CoreSymbolType.TEXTSYMBOL -> TextSymbol
                // UNSUPPORTEDSYMBOL maps to UnsupportedSymbol as an ordinary branch, not as a
                // fallback for unmatched values.
                CoreSymbolType.UNSUPPORTEDSYMBOL -> UnsupportedSymbol
            }
        }
    }
}
