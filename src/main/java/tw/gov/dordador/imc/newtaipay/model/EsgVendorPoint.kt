/*
 * Holds vendor point totals as Doubles, so fractional values decode, with snake_case keys mapped
 * to camelCase properties.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EsgVendorPoint(
    @SerialName("vendor_points") val vendorPoints: Double,
    @SerialName("exchanged_vendor_points") val exchangedVendorPoints: Double,
    @SerialName("remain_point") val remainPoint: Double
)
