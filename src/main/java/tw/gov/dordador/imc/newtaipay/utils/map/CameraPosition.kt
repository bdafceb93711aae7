package tw.gov.dordador.imc.newtaipay.utils.map

import tw.gov.dordador.imc.newtaipay.utils.LatLng

/**
 * Where the map camera looks: the centre, the zoom level and, on Android, bearing and tilt
 * (null keeps the map's own).
 */
data class CameraPosition(
    val latLng: LatLng,
    val zoom: Float,
    val androidBearing: Float? = null,
    val androidTilt: Float? = null,
)
