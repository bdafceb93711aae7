/*
 * Converts the app's map types to the Google Maps Compose types the Android map takes, and a
 * camera position back; most fields map one to one under other names.
 */
package tw.gov.dordador.imc.newtaipay.utils.map

import com.google.maps.android.compose.ComposeMapColorScheme
import com.google.maps.android.compose.MapUiSettings
import tw.gov.dordador.imc.newtaipay.utils.LatLng
import com.google.android.gms.maps.model.CameraPosition as GoogleMapsCameraPosition
import com.google.android.gms.maps.model.LatLng as GoogleMapsLatLng
import com.google.maps.android.compose.MapProperties as GoogleMapsProperties
import com.google.maps.android.compose.MapType as GoogleMapsType

// The map's own types in the form Google Maps Compose takes them, and back.

internal fun LatLng.toGoogleMapsLatLng(): GoogleMapsLatLng = GoogleMapsLatLng(latitude, longitude)

/**
 * The Google constructor takes tilt before bearing; a null tilt or bearing becomes 0, which means
 * flat and facing north.
 */
internal fun CameraPosition.toGoogleMapsCameraPosition(): GoogleMapsCameraPosition =
    GoogleMapsCameraPosition(latLng.toGoogleMapsLatLng(), zoom, androidTilt ?: 0f, androidBearing ?: 0f)

/**
 * Bearing and tilt are always filled in here, so a null sent the other way comes back as 0.
 */
internal fun GoogleMapsCameraPosition.toCameraPosition(): CameraPosition =
    CameraPosition(LatLng(target.latitude, target.longitude), zoom, androidBearing = bearing, androidTilt = tilt)

internal fun MapProperties.toGoogleMapsProperties(): GoogleMapsProperties = GoogleMapsProperties(
    isBuildingEnabled = isBuildingEnabled,
    isIndoorEnabled = androidIsIndoorEnabled,
    isMyLocationEnabled = isMyLocationEnabled,
    mapType = when (mapType) {
        // HYBRID, SATELLITE and TERRAIN map by name; every other MapType value becomes NORMAL.
        MapType.HYBRID -> GoogleMapsType.HYBRID
        MapType.SATELLITE -> GoogleMapsType.SATELLITE
        MapType.TERRAIN -> GoogleMapsType.TERRAIN
        else -> GoogleMapsType.NORMAL
    },
)

/**
 * Some names differ: rotateGesturesEnabled feeds rotationGesturesEnabled, and scrollEnabled and
 * zoomEnabled feed the gesture flags.
 */
internal fun MapUISettings.toGoogleMapsUiSettings(): MapUiSettings = MapUiSettings(
    compassEnabled = compassEnabled,
    indoorLevelPickerEnabled = androidIndoorLevelPickerEnabled,
    mapToolbarEnabled = androidMapToolbarEnabled,
    myLocationButtonEnabled = myLocationButtonEnabled,
    rotationGesturesEnabled = rotateGesturesEnabled,
    scrollGesturesEnabled = scrollEnabled,
    scrollGesturesEnabledDuringRotateOrZoom = androidScrollGesturesEnabledDuringRotateOrZoom,
    tiltGesturesEnabled = androidTiltGesturesEnabled,
    zoomControlsEnabled = androidZoomControlsEnabled,
    zoomGesturesEnabled = zoomEnabled,
)

/**
 * There is no else branch, so adding a MapTheme constant breaks this when until it gets its own
 * case.
 */
internal fun MapTheme.toGoogleMapsTheme(): ComposeMapColorScheme = when (this) {
    MapTheme.LIGHT -> ComposeMapColorScheme.LIGHT
    MapTheme.DARK -> ComposeMapColorScheme.DARK
    MapTheme.SYSTEM -> ComposeMapColorScheme.FOLLOW_SYSTEM
}
