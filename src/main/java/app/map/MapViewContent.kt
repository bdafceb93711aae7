/*
 * Draws a full-size map view and feeds its events back into state the caller owns: scale and
 * rotation changes are written into the given MutableDoubleState holders, and the view's measured
 * width is kept in a local float state. A confirmed single tap launches a coroutine in the
 * supplied scope that runs FeatureTapLambda. That lambda gets the proxy, map, overlay, marker
 * image and height, the camera position, both state holders, and the width as read at tap time.
 */
package app.map

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.onSizeChanged

import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.view.GraphicsOverlay
import com.sytenix.mapping.view.LocationDisplay
import com.sytenix.toolkit.geoviewcompose.MapView
import com.sytenix.toolkit.geoviewcompose.MapViewProxy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import tw.gov.dordador.imc.newtaipay.utils.map.CameraPosition

/**
 * The map view of MapScreen: the map with its one graphics overlay and the location display;
 * scale and rotation follow the view, and each single tap runs FeatureTapLambda.
 */
@Composable
fun MapViewContent(
    graphicsOverlay: GraphicsOverlay,
    map: ArcGISMap,
    locationDisplay: LocationDisplay,
    mapViewProxy: MapViewProxy,
    coroutineScope: CoroutineScope,
    cameraPosition: CameraPosition?,
    onFeatureSelected: (Map<String, Any?>, () -> Unit) -> Unit,
    markerImage: ImageBitmap,
    markerHeight: Float,
    onNoFeature: () -> Unit,
    scaleState: MutableDoubleState,
    rotationState: MutableDoubleState,
) {
    // The one-element list is remembered per overlay, so recomposition hands MapView the same list
    // instance until graphicsOverlay changes.
    val graphicsOverlays = remember(graphicsOverlay) { listOf(graphicsOverlay) }
    // Holds the view width in pixels and stays 0f until the first onSizeChanged, so a tap before
    // layout passes a viewWidth of 0f.
    val viewWidth = remember { mutableFloatStateOf(0f) }
    // The tap handler reads viewWidth.floatValue when the tap arrives, so FeatureTapLambda gets
    // the width as of that tap, while rotationState and scaleState are passed as live holders.
    MapView(
        arcGISMap = map,
        modifier = Modifier.fillMaxSize().onSizeChanged { viewWidth.floatValue = it.width.toFloat() },
        graphicsOverlays = graphicsOverlays,
        locationDisplay = locationDisplay,
        mapViewProxy = mapViewProxy,
        onMapScaleChanged = { scaleState.doubleValue = it },
        onMapRotationChanged = { rotationState.doubleValue = it },
        onSingleTapConfirmed = { tapEvent ->
            coroutineScope.launch(
                block = FeatureTapLambda(
                    mapViewProxy = mapViewProxy,
                    map = map,
                    tapEvent = tapEvent,
                    onFeatureSelected = onFeatureSelected,
                    onNoFeature = onNoFeature,
                    graphicsOverlay = graphicsOverlay,
                    cameraPosition = cameraPosition,
                    viewWidth = viewWidth.floatValue,
                    rotationState = rotationState,
                    markerImage = markerImage,
                    markerOffsetY = markerHeight,
                    scaleState = scaleState
                )
            )
        }
    )
}
