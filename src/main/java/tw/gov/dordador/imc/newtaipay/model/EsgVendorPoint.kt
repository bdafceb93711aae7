package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Points are Double, so fractional values decode, with floating-point rounding.
 */
@Serializable
data class EsgVendorPoint(
    val vendorPoints: Double,
    val exchangedVendorPoints: Double,
    val remainPoint: Double
)
