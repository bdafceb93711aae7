/*
 * Renders a Google Map through the maps-compose library from the shared map model types,
 * converting shared coordinates, colours and settings into Google Maps values and turning Google
 * click events back into shared LatLng callbacks. The camera is seeded once from cameraPosition,
 * and later camera stops caused by user gestures are reported through onCameraMove. Markers swap
 * between two icons depending on selection, while circles, polygons and polylines fall back to
 * onMapClick when they have no click handler of their own.
 */
package tw.gov.dordador.imc.newtaipay.utils.map

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.toArgb
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberUpdatedMarkerState
import com.google.maps.android.compose.Circle as GoogleMapsCircle
import com.google.maps.android.compose.Marker as GoogleMarker
import com.google.maps.android.compose.Polygon as GoogleMapsPolygon
import com.google.maps.android.compose.Polyline as GoogleMapsPolyline
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.ic_marker
import briraren.composeapp.generated.resources.ic_marker_s
import org.jetbrains.compose.resources.imageResource
import tw.gov.dordador.imc.newtaipay.utils.LatLng
import tw.gov.dordador.imc.newtaipay.utils.LocationManager

@Composable
fun Map(
    modifier: Modifier,
    cameraPosition: CameraPosition? = null,
    properties: MapProperties,
    uiSettings: MapUISettings,
    markers: List<Marker> = emptyList(),
    circles: List<Circle> = emptyList(),
    polygons: List<Polygon> = emptyList(),
    polylines: List<Polyline> = emptyList(),
    onCameraMove: ((CameraPosition) -> Unit)? = null,
    onMarkerClick: ((Marker) -> Unit)? = null,
    onCircleClick: ((Circle) -> Unit)? = null,
    onPolygonClick: ((Polygon) -> Unit)? = null,
    onPolylineClick: ((Polyline) -> Unit)? = null,
    onMapClick: ((LatLng) -> Unit)? = null,
    onMapLongClick: ((LatLng) -> Unit)? = null,
    onPOIClick: ((LatLng) -> Unit)? = null,
    onMapLoaded: (() -> Unit)? = null,
) {
    // The manager is remembered so one instance survives recomposition and the permission effect
    // below always asks the same object.
    val manager = remember { LocationManager() }
    // Keyed on the flag, so the check runs on first composition and again only when
    // isMyLocationEnabled changes; permission is requested only if the flag is true and not
    // already granted.
    LaunchedEffect(properties.isMyLocationEnabled) {
        if (properties.isMyLocationEnabled && !manager.isPermissionGranted()) {
            manager.requestPermission()
        }
    }
    // This initializer runs only when the state is first created, so later changes to
    // cameraPosition do not move the camera; a null value leaves the library's default position.
    val cameraPositionState = rememberCameraPositionState {
        cameraPosition?.also { this.position = it.toGoogleMapsCameraPosition() }
    }
    // The two images are the unselected and selected marker icons, chosen per marker by
    // isSelected.
    val bitmap = imageResource(Res.drawable.ic_marker)
    val bitmapSelected = imageResource(Res.drawable.ic_marker_s)

    GoogleMap(
        modifier = modifier.fillMaxSize(),
        cameraPositionState = cameraPositionState,
        properties = properties.toGoogleMapsProperties(),
        uiSettings = uiSettings.toGoogleMapsUiSettings(),
        onMapClick = onMapClick?.let {
            { latLng -> it(LatLng(latLng.latitude, latLng.longitude)) }
        },
        onMapLongClick = onMapLongClick?.let {
            { latLng -> it(LatLng(latLng.latitude, latLng.longitude)) }
        },
        onMapLoaded = onMapLoaded,
        onPOIClick = onPOIClick?.let {
            { poi -> it(LatLng(poi.latLng.latitude, poi.latLng.longitude)) }
        },
        mapColorScheme = properties.mapTheme.toGoogleMapsTheme(),
    ) {
        // Remembering keyed on the bitmap rebuilds the descriptor only when the image itself
        // changes, not on every recomposition.
        val descriptor = remember(bitmap) {
            BitmapDescriptorFactory.fromBitmap(bitmap.asAndroidBitmap())
        }
        val descriptorSelected = remember(bitmapSelected) {
            BitmapDescriptorFactory.fromBitmap(bitmapSelected.asAndroidBitmap())
        }
        markers.forEach { marker ->
            key(marker.id) {
                // The updated variant pushes a new latLng into the existing state on recomposition
                // instead of keeping the first position.
                val markerState =
                    rememberUpdatedMarkerState(
                        position = com.google.android.gms.maps.model.LatLng(
                            marker.latLng.latitude,
                            marker.latLng.longitude
                        )
                    )
                // The click handler returns false, which in Google Maps lets the default marker
                // behaviour still run after onMarkerClick.
                GoogleMarker(
                    state = markerState,
                    anchor = Offset(0.5f, 0.77631578947368f),
                    icon = if (marker.isSelected) descriptorSelected else descriptor,
                    // Selected markers are drawn above the others
                    zIndex = if (marker.isSelected) 1f else 0f,
                    onClick = { onMarkerClick?.invoke(marker);false },
                )
            }
        }
        // Without colours, circles get a transparent fill and an opaque black outline 10 pixels
        // wide; radius is passed to Google Maps, which reads it in metres.
        circles.forEach { circle ->
            GoogleMapsCircle(
                center = circle.center.toGoogleMapsLatLng(),
                clickable = true,
                fillColor = Color(circle.color?.toArgb() ?: 0x00000000),
                radius = circle.radius.toDouble(),
                strokeColor = Color(circle.lineColor?.toArgb() ?: 0xFF000000.toInt()),
                strokeWidth = circle.lineWidth ?: 10f,
                onClick = {
                    if (onCircleClick != null) {
                        onCircleClick.invoke(circle)
                    } else {
                        // With no circle handler, a tap on the circle is reported as a map click
                        // at its center.
                        onMapClick?.invoke(circle.center)
                    }
                },
            )
        }
        // Polygons use the same transparent-fill and black-outline defaults as circles, but the
        // line width is passed through without a fallback.
        polygons.forEach { polygon ->
            GoogleMapsPolygon(
                points = polygon.coordinates.map { it.toGoogleMapsLatLng() },
                clickable = true,
                fillColor = Color(polygon.color?.toArgb() ?: 0x00000000),
                strokeColor = Color(polygon.lineColor?.toArgb() ?: 0xFF000000.toInt()),
                strokeWidth = polygon.lineWidth,
                onClick = {
                    if (onPolygonClick != null) {
                        onPolygonClick.invoke(polygon)
                    } else {
                        // With no polygon handler, the tap is reported as a map click at the
                        // polygon's first coordinate.
                        onMapClick?.invoke(polygon.coordinates[0])
                    }
                },
            )
        }
        // The line colour defaults to opaque black when lineColor is null.
        polylines.forEach { polyline ->
            GoogleMapsPolyline(
                points = polyline.coordinates.map { it.toGoogleMapsLatLng() },
                clickable = true,
                color = Color(polyline.lineColor?.toArgb() ?: 0xFF000000.toInt()),
                width = polyline.width,
                onClick = {
                    if (onPolylineClick != null) {
                        onPolylineClick.invoke(polyline)
                    } else {
                        // As with polygons, the fallback map click uses the first coordinate of
                        // the line.
                        onMapClick?.invoke(polyline.coordinates[0])
                    }
                },
            )
        }
    }
    // Keyed on isMoving, so this runs when movement starts and again when it stops; reporting only
    // once the camera is still and the last move began with a gesture skips programmatic moves and
    // the initial run.
    LaunchedEffect(cameraPositionState.isMoving) {
        if (!cameraPositionState.isMoving && cameraPositionState.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE) {
            onCameraMove?.invoke(cameraPositionState.position.toCameraPosition())
        }
    }
}
