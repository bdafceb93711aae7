package tw.gov.dordador.imc.newtaipay.utils

/**
 * The map's fallback point when the device gives no location: New Taipei City Hall, Banqiao (the
 * same point as app.location.defaultLocation).
 */
object Default {
    val LOCATION = LatLng(25.012023, 121.465645)
}
