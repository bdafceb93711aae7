package tw.gov.dordador.imc.newtaipay.utils

/**
 * A point on the map, in degrees (WGS84).
 */
data class LatLng(
    val latitude: Double,
    val longitude: Double,
)
