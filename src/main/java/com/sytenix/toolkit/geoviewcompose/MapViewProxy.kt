/*
 * Keeps the map view that the MapView composable sets and clears, and forwards viewpoint and
 * identify calls to it. With no view attached, setViewpoint returns false. The suspend calls then
 * return a failed Result holding IllegalStateException and do not throw.
 */
package com.sytenix.toolkit.geoviewcompose

import androidx.compose.ui.unit.Dp

import com.sytenix.mapping.Viewpoint
import com.sytenix.mapping.layers.Layer
import com.sytenix.mapping.view.AnimationCurve
import com.sytenix.mapping.view.DoubleXY
import com.sytenix.mapping.view.IdentifyLayerResult
import com.sytenix.mapping.view.MapView

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

/**
 * Operations on the map view of the MapView composable it is given to; before that view is laid
 * out (or after it is gone) each of them fails.
 */
public class MapViewProxy {
    /**
     * Written only through setMapView. It is null before the composable's effect runs and again
     * after its dispose.
     */
    private var mapView: MapView? = null

    internal fun setMapView(mapView: MapView?) {
        this.mapView = mapView
    }

    public fun setViewpoint(viewpoint: Viewpoint): Boolean {
        val view = mapView ?: return false
        view.setViewpoint(viewpoint)
        return true
    }

    public suspend fun setViewpointAnimated(
        viewpoint: Viewpoint,
        duration: Duration = 0.25.seconds,
        curve: AnimationCurve? = null
    ): Result<Boolean> {
        val view = mapView ?: return Result.failure(IllegalStateException(NO_VIEW))
        // The duration is converted to Float seconds for the view call, so the default 0.25
        // seconds becomes 0.25f.
        val seconds = duration.toDouble(DurationUnit.SECONDS).toFloat()
        // A null curve calls the overload without a curve, leaving the curve to the view's own
        // default.
        return if (curve == null) {
            view.setViewpointAnimated(viewpoint, seconds)
        } else {
            view.setViewpointAnimated(viewpoint, seconds, curve)
        }
    }

    public suspend fun identify(
        layer: Layer,
        screenCoordinate: DoubleXY,
        tolerance: Dp,
        returnPopupsOnly: Boolean = false,
        maximumResults: Int? = 1
    ): Result<IdentifyLayerResult> {
        val view = mapView ?: return Result.failure(IllegalStateException(NO_VIEW))
        // A null maximumResults calls the overload without a limit. The default of 1 asks for at
        // most one result.
        return if (maximumResults == null) {
            // Only the numeric dp value is passed, so 10.dp becomes 10.0.
            view.identifyLayer(layer, screenCoordinate, tolerance.value.toDouble(), returnPopupsOnly)
        } else {
            view.identifyLayer(layer, screenCoordinate, tolerance.value.toDouble(), returnPopupsOnly, maximumResults)
        }
    }

    private companion object {
        const val NO_VIEW = "The MapViewProxy is not yet attached to a MapView."
    }
}
