/*
 * Copies the selected hospital's name into the text state, or clears it when no hospital or name
 * is set.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital

import androidx.compose.runtime.MutableState

private class SyncHospitalName(
    private val input: MutableState<String>,
    private val viewModel: HospitalViewModel
) {
    suspend fun execute() {
        input.value = viewModel.currentSelectHospital?.hospitalName.orEmpty()
    }
}
