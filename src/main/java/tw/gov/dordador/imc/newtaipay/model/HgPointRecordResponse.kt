/*
 * Wraps a BaseRecord of HgPointRecordItem entries under the data key, extending BaseResponse.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class HgPointRecordResponse(val data: BaseRecord<HgPointRecordItem>):BaseResponse()
