/*
 * Wraps a BaseRecord of OPDListItem entries under the JSON key data.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class OPDListResponse(
    val data: BaseRecord<OPDListItem>
) : BaseResponse()
