package app.model

import android.Manifest
import android.content.pm.PackageManager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat

import com.sytenix.geometry.Point
import com.sytenix.geometry.SpatialReference
import com.sytenix.mapping.Viewpoint
import com.sytenix.toolkit.geoviewcompose.MapViewProxy

import kotlin.math.pow

import tw.gov.dordador.imc.newtaipay.MainApplication
import tw.gov.dordador.imc.newtaipay.utils.map.CameraPosition

/**
 * The map's own state: whether the device location may be shown (the location permission is
 * granted) and where the camera goes.
 */
class MapState {
    private val _isLocationEnabled: MutableState<Boolean> = mutableStateOf(
        ContextCompat.checkSelfPermission(
            MainApplication.getApplicationInstance(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    )
    val isLocationEnabled: State<Boolean> get() = _isLocationEnabled

    /**
     * Moves the map to the camera position: its centre, at the scale of its zoom level
     * (591657550.5 / 2^zoom, as MapScreen reckons it). No position leaves the map where it is.
     */
    suspend fun moveTo(cameraPosition: CameraPosition?, mapViewProxy: MapViewProxy) {
        val position = cameraPosition ?: return
        val center = Point(position.latLng.longitude, position.latLng.latitude, SpatialReference.wgs84())
        val scale = 591_657_550.5 / 2.0.pow(position.zoom.toDouble())
        mapViewProxy.setViewpointAnimated(Viewpoint(center, scale))
    }
}
