/*
 * Wraps a BaseRecord of WalletRecordItem entries under the JSON key "data".
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class WalletRecordListResponse(
    val data: BaseRecord<WalletRecordItem>,
) : BaseResponse()
