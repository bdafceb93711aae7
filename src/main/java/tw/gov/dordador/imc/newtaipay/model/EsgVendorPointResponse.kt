/*
 * Response whose data key decodes into a single EsgVendor.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class EsgVendorPointResponse(
    val data: EsgVendor
) : BaseResponse()
