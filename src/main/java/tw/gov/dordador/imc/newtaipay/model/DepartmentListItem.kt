/*
 * Serializable department entry that maps dept_id and dept_name to non-null strings, so the id is
 * text rather than a number.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DepartmentListItem(
    @SerialName("dept_id") val deptId: String,
    @SerialName("dept_name") val deptName: String,
)
