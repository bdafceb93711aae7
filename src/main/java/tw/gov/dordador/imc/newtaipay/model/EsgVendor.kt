/*
 * Vendor binding details whose point totals decode from the nested vendor_point object as an
 * EsgVendorPoint.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EsgVendor(
    @SerialName("vendor_point") val vendorPoint: EsgVendorPoint,
    @SerialName("binding_account") val bindingAccount: String,
    val vendor: String
)
