/*
 * Reacts to hospital UI events collected from a flow: a successful cancellation shows an alert,
 * and confirming it with OK makes the view model fetch its data again.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital

import kotlinx.coroutines.flow.FlowCollector
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.hospital_cancel_success
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

internal class HospitalUiEventCollector(
    private val dialog: CustomDialog?,
    private val viewModel: HospitalViewModel
): FlowCollector<HospitalUiEvent> {
    override suspend fun emit(value: HospitalUiEvent) {
        // CancelSuccess is the only case handled here, and with a null dialog the event is dropped
        // and no refetch happens.
        when (value) {
            HospitalUiEvent.CancelSuccess -> dialog?.showDialog(
                DialogType.SystemAlert(
                    title = getString(Res.string.hospital_cancel_success),
                    onOkClick = {
                        viewModel.fetchData()
                    }
                )
            )
        }
    }
}
