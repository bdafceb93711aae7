package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Every field is non-null with no default, so a missing key fails decoding.
 */
@Serializable
data class EsgVendor(
    val vendorPoint: EsgVendorPoint,
    val bindingAccount: String,
    val vendor: String
)
