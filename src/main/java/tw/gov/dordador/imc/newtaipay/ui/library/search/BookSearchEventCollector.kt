/*
 * Turns bookmark success events from the search screen into short success toasts, each with its
 * own localized title. As a FlowCollector it is handed to a flow's collect call, so emit runs once
 * per event inside the collecting coroutine.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.search

import kotlinx.coroutines.flow.FlowCollector

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_add_bookmark_success_title
import briraren.composeapp.generated.resources.alert_add_to_bookmark_success_title

import org.jetbrains.compose.resources.getString

import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

internal class BookSearchEventCollector(
    private val dialog: CustomDialog?,
) : FlowCollector<BookSearchUiEvent> {

    override suspend fun emit(value: BookSearchUiEvent) {
        // Both cases use the same toast type and differ only in the string resource; with a null
        // dialog every event is dropped without any effect.
        when (value) {
            BookSearchUiEvent.AddBookmarkSuccess ->
                dialog?.showDialog(
                    DialogType.SuccessToast(
                        getString(Res.string.alert_add_bookmark_success_title)
                    )
                )

            BookSearchUiEvent.AddBookToBookmarkSuccess ->
                dialog?.showDialog(
                    DialogType.SuccessToast(
                        getString(Res.string.alert_add_to_bookmark_success_title)
                    )
                )
        }
    }
}
