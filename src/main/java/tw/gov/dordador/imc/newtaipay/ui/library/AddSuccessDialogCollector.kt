/*
 * Reacts to library UI events collected from a flow by showing a success toast for a newly added
 * bookmark. The toast's finish callback hands control back to the view model.
 */
package tw.gov.dordador.imc.newtaipay.ui.library

import kotlinx.coroutines.flow.FlowCollector
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_add_bookmark_success_title
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

/**
 * If dialog is null, each event is consumed with nothing shown and no reload.
 */
internal class AddSuccessDialogCollector(
    private val dialog: CustomDialog?,
    private val viewModel: LibraryViewModel,
) : FlowCollector<LibraryUiEvent> {
    override suspend fun emit(value: LibraryUiEvent) {
        when (value) {
            // The title is loaded by the suspending resource lookup before the toast is shown.
            LibraryUiEvent.ShowAddSuccessDialog -> {
                // Once the toast is done, the bookmark list is reloaded
                dialog?.showDialog(
                    dialogType = DialogType.SuccessToast(
                        title = getString(Res.string.alert_add_bookmark_success_title),
                        onFinished = viewModel::getBookmarkList,
                    ),
                )
            }
        }
    }
}
