/*
 * Shows a system alert titled with the short empty-search input error, loading the localized
 * string first; nothing is shown when no dialog was given.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.search

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.input_error_search_empty_short

import org.jetbrains.compose.resources.getString

import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

internal class SearchEmptyAlert(
    private val dialog: CustomDialog?,
) {
    suspend fun show() {
        dialog?.showDialog(
            DialogType.SystemAlert(
                title = getString(Res.string.input_error_search_empty_short)
            )
        )
    }
}
