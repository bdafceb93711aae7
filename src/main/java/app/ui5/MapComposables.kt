/*
 * Renders a full-size map from the app's own map settings and draws the given markers on it, and
 * merges UI modifiers. MapContent maps theme and map type onto the map library's enums, builds
 * fixed property and control settings, and passes them to MapSurface with a saved view state. Side
 * effects run in LaunchedEffect blocks: a location permission request and a callback reporting the
 * movement flag.
 */
package app.ui5

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import app.location.LocationPermissionHelper
import app.map.CameraPosition
import app.map.MapProperties
import app.map.MapTheme
import app.map.MapType
import app.map.MapUiSettings
import app.payment.model.CombinedUiModifier
import app.payment.model.EmptyUiModifier
import app.payment.model.UiModifier
import app.pet.drawableImage
import app.resources.ResourceStrings
import maps.compose.MapLayerType
import maps.compose.MapUiTheme
import maps.compose.MapViewState
import maps.compose.MapUiSettings as ComposeMapUiSettings
import maps.compose.MapProperties as ComposeMapProperties
import maps.view.MapSurface

@Composable
fun MapContent(
    modifier: Modifier,
    cameraPositionState: CameraPosition,
    mapProperties: MapProperties,
    mapUiSettings: MapUiSettings?,
    markers: List<MapMarker>,
    polylines: List<Any> = emptyList(),
    polygons: List<Any> = emptyList(),
    circles: List<Any> = emptyList(),
    onMapLoadedCallback: ((Boolean) -> Unit)?,
    onMapClickCallback: ((MapMarker) -> Unit)?,
    onStateMapReadyCallback: ((Any) -> Unit)?
) {
    val permissionHandler = remember { LocationPermissionHelper() }
    val myLocationEnabled = mapProperties.isMyLocationEnabled

    // Keyed on the flag, so the request runs again only when isMyLocationEnabled changes, not on
    // every recomposition.
    LaunchedEffect(myLocationEnabled) {
        if (mapProperties.isMyLocationEnabled) {
            permissionHandler.requestPermission()
        }
    }

    // The camera position is applied only when the state is first created; after that the saved
    // state is used, so later changes to cameraPositionState do not move the map.
    val mapState = rememberSaveable(saver = MapViewState.Saver) {
        MapViewState().apply { moveTo(cameraPositionState) }
    }

    val collapseIcon = drawableImage(ResourceStrings.markerCollapsed.value)
    val expandIcon = drawableImage(ResourceStrings.markerExpanded.value)

    val mapUiThemeStyle = when (mapProperties.mapTheme) {
        MapTheme.LIGHT -> MapUiTheme.LIGHT
        MapTheme.DARK -> MapUiTheme.DARK
        MapTheme.SYSTEM -> MapUiTheme.FOLLOW_SYSTEM
    }
    val mapModifier = modifier.fillMaxSize()
    // Any map type not listed here falls back to NORMAL.
    val mapLayerType = when (mapProperties.mapType) {
        MapType.HYBRID -> MapLayerType.HYBRID
        MapType.NORMAL -> MapLayerType.NORMAL
        MapType.SATELLITE -> MapLayerType.SATELLITE
        MapType.TERRAIN -> MapLayerType.TERRAIN
        else -> MapLayerType.NORMAL
    }

    // Zoom is always limited to 0 through 20, whatever the incoming properties hold.
    val mapPropertyConfig = ComposeMapProperties(
        isBuildingEnabled = mapProperties.isBuildingEnabled,
        isIndoorEnabled = mapProperties.isIndoorEnabled,
        isMyLocationEnabled = mapProperties.isMyLocationEnabled,
        mapType = mapLayerType,
        maxZoom = 20f,
        minZoom = 0f
    )

    val mapUiConfig = ComposeMapUiSettings(
        mapToolbar = false,
        myLocationButton = false,
        compass = false,
        zoom = false,
        rotate = false
    )

    // Map taps go to onStateMapReadyCallback, which MapMarkers also receives as onMapClick; when
    // it is null, onTap is null.
    val stableOnMapClick = onStateMapReadyCallback?.let { callback ->
        { point: Any -> callback(point) }
    }

    MapSurface(
        modifier = mapModifier,
        mapState = mapState,
        properties = mapPropertyConfig,
        uiSettings = mapUiConfig,
        onTap = stableOnMapClick,
        ui = mapUiThemeStyle
    ) {
        MapMarkers(
            collapseIcon = collapseIcon,
            expandIcon = expandIcon,
            markers = markers,
            onMarkerClick = onMapClickCallback,
            onMapClick = onStateMapReadyCallback
        )
    }

    // Restarts each time isMoving changes, so the callback gets the new value when movement starts
    // and when it stops, plus once with the initial value.
    LaunchedEffect(mapState.isMoving) {
        onMapLoadedCallback?.invoke(mapState.isMoving)
    }
}

/**
 * For example, no arguments give an EmptyUiModifier, one is returned unwrapped, and three are
 * wrapped in one CombinedUiModifier.
 */
fun combine(vararg modifiers: UiModifier): UiModifier {
    val list = modifiers.toList()
    return when {
        list.isEmpty() -> EmptyUiModifier()
        list.size == 1 -> list.first()
        else -> CombinedUiModifier(list)
    }
}
