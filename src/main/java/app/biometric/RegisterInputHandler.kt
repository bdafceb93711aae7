/*
 * Implements a one-argument callback that, chosen by index, mostly clears error flags or dependent
 * fields in RegisterViewModel when an input changes. Index 4 stores a selected file, and any other
 * unlisted index parses the value as RegisterVerifiedData JSON and applies it.
 */
package app.biometric

import androidx.lifecycle.viewModelScope
import app.api.json
import app.media.SelectedFile
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.RegisterVerifiedData

// 依 index 處理輸入變更與回傳結果
internal class RegisterInputHandler(
    private val viewModel: RegisterViewModel,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> viewModel.passwordError.value = false
            1 -> viewModel.confirmPasswordError.value = false
            2 -> viewModel.idNumberError.value = false
            3 -> viewModel.districtName.value = ""
            4 -> {
                // A null file leaves the previously selected file unchanged.
                val file = value as SelectedFile?
                if (file != null) {
                    viewModel.selectedFile.value = file
                }
            }
            5 -> {
                viewModel.contactValueError.value = false
                viewModel.cityListState.value = false
            }
            6 -> viewModel.emailError.value = false
            else -> {
                val result = value as String

                // 解析失敗時略過
                val verifiedData: RegisterVerifiedData? = try {
                    json.decodeFromString(RegisterVerifiedData.serializer(), result)
                } catch (err: Exception) {
                    null
                }

                if (null != verifiedData) {
                    // The account is written synchronously before applyVerifiedData is launched,
                    // so the contact value is updated even before the coroutine runs.
                    viewModel.contactValue.value = verifiedData.account

                    viewModel.viewModelScope.launch { viewModel.applyVerifiedData(verifiedData) }
                }
            }
        }
    }
}
