/*
 * Response whose data key decodes into a BaseRecord of EsgPointRecord.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class EsgPointRecordResponse(
    val data: BaseRecord<EsgPointRecord>
) : BaseResponse()
