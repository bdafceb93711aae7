/*
 * Paged mail list query body that defaults to page 1 with 20 items, with optional keyword, case
 * number, case type and upload status filters.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MailListRequest(
    val page: Int = 1,
    val limit: Int = 20,
    val keyword: String? = null,
    @SerialName("case_no") val caseNo: String? = null,
    @SerialName("case_type_id") val caseTypeId: Int? = null,
    @SerialName("upload_status") val uploadStatus: String? = null
) : RequestBody
