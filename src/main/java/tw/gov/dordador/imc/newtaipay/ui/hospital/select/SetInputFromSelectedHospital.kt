/*
 * Copies the selected hospital's name into a text-field state, and clears the field when nothing
 * is selected.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital.select

import androidx.compose.runtime.MutableState

/**
 * 設定輸入框文字
 * 邏輯：從 ViewModel 取出當前選擇的醫院名稱，如果為空則設為空字串，並更新輸入框的狀態。
 */
fun setInputFromSelectedHospital(
    input: MutableState<String>,
    viewModel: HospitalSelectViewModel
) {
    val name = viewModel.currentSelectHospital?.hospitalName ?: ""
    input.value = name
}
