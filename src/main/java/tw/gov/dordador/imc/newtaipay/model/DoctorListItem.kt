package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// 科別及其醫師清單
@Serializable
data class DoctorListItem(
    @SerialName("dept_id") val deptId: String,
    @SerialName("dept_name") val deptName: String,
    val doctors: List<DoctorData>,
)
