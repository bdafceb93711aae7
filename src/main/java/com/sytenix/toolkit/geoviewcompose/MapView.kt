/*
 * Hosts one SDK map view inside Compose through AndroidView. On every recomposition it copies the
 * map, location display and overlay list into that view. One effect ties the view to the lifecycle
 * owner and to the proxy, and another collects the view's scale, rotation and tap flows into the
 * latest callbacks.
 */
package com.sytenix.toolkit.geoviewcompose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.view.GraphicsOverlay
import com.sytenix.mapping.view.LocationDisplay
import com.sytenix.mapping.view.SingleTapConfirmedEvent

import kotlinx.coroutines.launch

/**
 * Lays out the SDK's map view showing [arcGISMap] with [graphicsOverlays] and [locationDisplay],
 * gives it to [mapViewProxy] and tells its scale, rotation and single taps to the callbacks.
 */
@Composable
public fun MapView(
    arcGISMap: ArcGISMap?,
    modifier: Modifier = Modifier,
    graphicsOverlays: List<GraphicsOverlay> = remember { emptyList() },
    locationDisplay: LocationDisplay = rememberLocationDisplay(),
    mapViewProxy: MapViewProxy? = null,
    onMapScaleChanged: ((Double) -> Unit)? = null,
    onMapRotationChanged: ((Double) -> Unit)? = null,
    onSingleTapConfirmed: ((SingleTapConfirmedEvent) -> Unit)? = null,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered without keys, so one view lasts as long as this composable stays in composition.
    val mapView = remember { com.sytenix.mapping.view.MapView(context) }
    AndroidView(factory = { mapView }, modifier = modifier)

    // The effect is keyed on owner and proxy. When either changes, onDispose first clears the old
    // proxy and removes the observer, and then the new pair is attached.
    DisposableEffect(lifecycleOwner, mapViewProxy) {
        lifecycleOwner.lifecycle.addObserver(mapView)
        mapViewProxy?.setMapView(mapView)
        onDispose {
            mapViewProxy?.setMapView(null)
            lifecycleOwner.lifecycle.removeObserver(mapView)
        }
    }

    // These are checked on every recomposition, and the view is written only when its value
    // differs.
    if (mapView.map != arcGISMap) {
        mapView.map = arcGISMap
    }
    if (mapView.locationDisplay != locationDisplay) {
        mapView.locationDisplay = locationDisplay
    }
    // The effect runs again only when the list is unequal to the previous one. The view's overlays
    // are then replaced by the list's contents, in the list's order.
    DisposableEffect(graphicsOverlays) {
        mapView.graphicsOverlays.clear()
        mapView.graphicsOverlays.addAll(graphicsOverlays)
        onDispose { }
    }

    // Through these holders the long-running collectors always call the newest lambdas without
    // restarting, and a null callback simply drops the value.
    val scaleChanged = rememberUpdatedState(onMapScaleChanged)
    val rotationChanged = rememberUpdatedState(onMapRotationChanged)
    val singleTap = rememberUpdatedState(onSingleTapConfirmed)
    // Keyed on the remembered view, which never changes, so the three collectors start once and
    // stop when the composable leaves composition.
    LaunchedEffect(mapView) {
        launch { mapView.mapScale.collect { scaleChanged.value?.invoke(it) } }
        launch { mapView.mapRotation.collect { rotationChanged.value?.invoke(it) } }
        launch { mapView.onSingleTapConfirmed.collect { singleTap.value?.invoke(it) } }
    }
}
