package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Defaults request page 1 with 20 items, and every filter null.
 */
@Serializable
data class MailListRequest(
    val page: Int = 1,
    val limit: Int = 20,
    val keyword: String? = null,
    val caseNo: String? = null,
    val caseTypeId: Int? = null,
    val uploadStatus: String? = null
) : RequestBody
