package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * The externalLink key must be present, though it may be null; the three defaulted keys may be
 * omitted.
 */
@Serializable
data class MailTypeItem(
    val id: Int,
    val name: String,
    val code: String,
    val caseType: String,
    val parentId: String? = null,
    val assignedDept: String? = null,
    val assignedDeptName: String? = null,
    val isExternalOpen: Boolean,
    val externalLink: String?,
)
