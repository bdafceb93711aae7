/*
 * Wraps the registration status flags in a required data field and extends BaseResponse.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class RegisterStatusResponse(
    val data: RegisterStatusData
) : BaseResponse()
