/*
 * Serializable BaseResponse subclass carrying one ProfileData payload under the data key.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class ProfileResponse(
    val data: ProfileData
) : BaseResponse()
