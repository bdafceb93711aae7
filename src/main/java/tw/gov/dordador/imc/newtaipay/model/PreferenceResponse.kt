/*
 * Serializable response that adds to BaseResponse a data field holding a BaseRecord of
 * PreferenceDataItem.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class PreferenceResponse(
    val data: BaseRecord<PreferenceDataItem>
): BaseResponse()
