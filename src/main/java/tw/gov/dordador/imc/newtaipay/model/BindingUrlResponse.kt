/*
 * Response wrapper whose data field is a single, non-null BindingUrlData.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class BindingUrlResponse(
    val data: BindingUrlData
) : BaseResponse()
