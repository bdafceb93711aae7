/*
 * BaseResponse subclass whose data key decodes into an SSOLinkData link.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class SSOLinkResponse(
    val data: SSOLinkData
) : BaseResponse()
