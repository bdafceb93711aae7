package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * 檢查完成後，回應的結果
 */
@Serializable
data class CheckTermsResponse(
    val data: CheckTermsData
) : BaseResponse()
