/*
 * Serializable response that extends BaseResponse and carries exactly one TermsData under its data
 * key.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class TermsResponse(
    val data: TermsData,
): BaseResponse()
