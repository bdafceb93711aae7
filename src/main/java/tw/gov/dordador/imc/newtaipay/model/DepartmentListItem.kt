package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * deptId and deptName are both required non-null strings with no defaults.
 */
@Serializable
data class DepartmentListItem(
    val deptId: String,
    val deptName: String,
)
