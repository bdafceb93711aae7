/*
 * Wraps a single WalletRecordData under the JSON key "data".
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class WalletRecordDetailResponse(
    val data: WalletRecordData,
) : BaseResponse()
