package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreHatchFillSymbolLayer
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A hatch fill symbol layer that fills an area with a repeated line symbol.
 */
public class HatchFillSymbolLayer internal constructor(internal val coreHatchFillSymbolLayer: CoreHatchFillSymbolLayer) :
    FillSymbolLayer(coreHatchFillSymbolLayer) {

    /**
     * Creates a hatch fill symbol layer.
     *
     *
     * @param polylineSymbol : The polyline that will be repeated within the fill area.
     * @param angle                         : The angle between hatch lines
     */
    public constructor(
        polylineSymbol: MultilayerPolylineSymbol = MultilayerPolylineSymbol(
            listOf(
                SolidStrokeSymbolLayer(
                    width = 1.3333334,
                    color = Color.black
                )
            )
        ),
        angle: Double = 0.0
    ) : this(
        CoreHatchFillSymbolLayer(polylineSymbol.coreMultilayerPolylineSymbol, angle)
    )

    /**
     * Wraps an existing core hatch layer without building a new one, unlike the public
     * constructor.
     */
    public object Factory : WrappingFactory<CoreHatchFillSymbolLayer, HatchFillSymbolLayer>(
        ::HatchFillSymbolLayer
    )

    /**
     * Returns the clone object of the current HatchFillSymbolLayer.
     */
    override fun clone(): HatchFillSymbolLayer {
        // The copy is wrapped as a new HatchFillSymbolLayer. Its polyline cache starts empty and
        // fills on first read.
        return Factory.convertToPublic(coreHatchFillSymbolLayer.clone() as CoreHatchFillSymbolLayer)!!
    }

    /**
     * Caches the polyline wrapper so repeated reads return the same object instead of rewrapping
     * the core polyline each time.
     */
    private var _polyline: MultilayerPolylineSymbol? = null

    /**
     * The polyline that will be repeated within the fill area.
     */
    public var polyline: MultilayerPolylineSymbol
        get() = _polyline ?: MultilayerPolylineSymbol.Factory.convertToPublic(coreHatchFillSymbolLayer.polyline)!!
            .also { _polyline = it }
        set(value) {
            // The cache and the core polyline are updated together, so later reads return this
            // exact instance.
            _polyline = value
            coreHatchFillSymbolLayer.polyline = value.coreMultilayerPolylineSymbol
        }

    /**
     * The distance between hatch lines.
     */
    public var separation: Double
        get() = coreHatchFillSymbolLayer.separation
        set(value) {
            // The value goes straight to the core layer. There is no range check at this level.
            coreHatchFillSymbolLayer.separation = value
        }

    /**
     * The angle between hatch lines, in degrees.
     */
    public var angle: Double
        get() = coreHatchFillSymbolLayer.angle
        set(value) {
            coreHatchFillSymbolLayer.angle = value
        }
}
