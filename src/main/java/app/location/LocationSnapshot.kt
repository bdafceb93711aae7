/*
 * Pairs a coordinate with whether its location source was mocked or trusted.
 */
package app.location

import tw.gov.dordador.imc.newtaipay.utils.LatLng

data class LocationSnapshot(
    val latLng: LatLng,
    val trust: LocationSourceType,
)
