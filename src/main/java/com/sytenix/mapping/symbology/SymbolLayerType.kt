package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolLayerType

/**
 * Enum of symbol layer types.
 *
 * @property coreSymbolLayerType describes the underlying core symbol layer type
 * corresponding to this enum
 */
public sealed class SymbolLayerType(internal val coreSymbolLayerType: CoreSymbolLayerType) {

    /**
     * Unknown symbol layer type.
     */
    public object Unknown : SymbolLayerType(CoreSymbolLayerType.UNKNOWN)

    /**
     * Base symbol layer type.
     */
    public object SymbolLayer : SymbolLayerType(CoreSymbolLayerType.SYMBOLLAYER)

    /**
     * Marker symbol layer type.
     */
    public object MarkerSymbolLayer : SymbolLayerType(CoreSymbolLayerType.MARKERSYMBOLLAYER)

    /**
     * Vector marker symbol layer type.
     */
    public object VectorMarkerSymbolLayer :
        SymbolLayerType(CoreSymbolLayerType.VECTORMARKERSYMBOLLAYER)

    /**
     * Stroke symbol layer type.
     */
    public object StrokeSymbolLayer : SymbolLayerType(CoreSymbolLayerType.STROKESYMBOLLAYER)

    /**
     * Solid stroke symbol layer type.
     */
    public object SolidStrokeSymbolLayer :
        SymbolLayerType(CoreSymbolLayerType.SOLIDSTROKESYMBOLLAYER)

    /**
     * Picture marker symbol layer type.
     */
    public object PictureMarkerSymbolLayer :
        SymbolLayerType(CoreSymbolLayerType.PICTUREMARKERSYMBOLLAYER)

    /**
     * Fill symbol layer type.
     */
    public object FillSymbolLayer : SymbolLayerType(CoreSymbolLayerType.FILLSYMBOLLAYER)

    /**
     * Solid fill symbol layer type.
     */
    public object SolidFillSymbolLayer : SymbolLayerType(CoreSymbolLayerType.SOLIDFILLSYMBOLLAYER)

    /**
     * Picture fill symbol layer type.
     */
    public object PictureFillSymbolLayer :
        SymbolLayerType(CoreSymbolLayerType.PICTUREFILLSYMBOLLAYER)

    /**
     * Hatch fill symbol layer type.
     */
    public object HatchFillSymbolLayer : SymbolLayerType(CoreSymbolLayerType.HATCHFILLSYMBOLLAYER)

    /**
     * Material fill symbol layer type.
     */
    public object MaterialFillSymbolLayer :
        SymbolLayerType(CoreSymbolLayerType.MATERIALFILLSYMBOLLAYER)

    /**
     * Maps a core type to its singleton object, so results can be compared by identity.
     */
    internal object Factory {
        /**
         * UNKNOWN maps to the Unknown object here, unlike SymbolLayerFactory, which returns null
         * for it. A core value with no branch throws IllegalArgumentException, so every new core
         * type needs both an object and a branch.
         */
        fun convertToPublic(coreSymbolLayerType: CoreSymbolLayerType): SymbolLayerType =
            when (coreSymbolLayerType) {
                // Kept as a normal result rather than an error, so callers can read an
                // unrecognised type without catching.
                CoreSymbolLayerType.UNKNOWN -> Unknown
                CoreSymbolLayerType.SYMBOLLAYER -> SymbolLayer
                CoreSymbolLayerType.MARKERSYMBOLLAYER -> MarkerSymbolLayer
                CoreSymbolLayerType.VECTORMARKERSYMBOLLAYER -> VectorMarkerSymbolLayer
                CoreSymbolLayerType.STROKESYMBOLLAYER -> StrokeSymbolLayer
                CoreSymbolLayerType.SOLIDSTROKESYMBOLLAYER -> SolidStrokeSymbolLayer
                CoreSymbolLayerType.PICTUREMARKERSYMBOLLAYER -> PictureMarkerSymbolLayer
                CoreSymbolLayerType.FILLSYMBOLLAYER -> FillSymbolLayer
                CoreSymbolLayerType.SOLIDFILLSYMBOLLAYER -> SolidFillSymbolLayer
                CoreSymbolLayerType.PICTUREFILLSYMBOLLAYER -> PictureFillSymbolLayer
                CoreSymbolLayerType.HATCHFILLSYMBOLLAYER -> HatchFillSymbolLayer
                CoreSymbolLayerType.MATERIALFILLSYMBOLLAYER -> MaterialFillSymbolLayer
                else -> throw IllegalArgumentException("Could not convert internal CoreSymbolLayerType enum value to public type.")
            }
    }
}
