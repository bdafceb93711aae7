/*
 * Response wrapper whose required data field decodes into a BioData object.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class BioResponse(
    val data: BioData,
) : BaseResponse()
