package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

// 科別及其醫師清單
@Serializable
data class DoctorListItem(
    val deptId: String,
    val deptName: String,
    val doctors: List<DoctorData>,
)
