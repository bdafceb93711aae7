/*
 * Describes one mail type from snake_case JSON; parentId and both department fields default to
 * null if absent, but externalLink has no default, so its key must appear, possibly as null.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MailTypeItem(
    val id: Int,
    val name: String,
    val code: String,
    @SerialName("case_type") val caseType: String,
    @SerialName("parent_id") val parentId: String? = null,
    @SerialName("assigned_dept") val assignedDept: String? = null,
    @SerialName("assigned_dept_name") val assignedDeptName: String? = null,
    @SerialName("is_external_open") val isExternalOpen: Boolean,
    @SerialName("external_link") val externalLink: String?,
)
