/*
 * Shows a left-aligned system alert titled with PreferenceManager.advanceMessage, and on OK
 * navigates to the Advanced route with isFromRegister set to false.
 */
package tw.gov.dordador.imc.newtaipay.ui.member

import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager

suspend fun CustomDialog?.showAdvancedNoticeDialog(navController: NavHostController) {
    // The safe call skips everything when the receiver is null, so no alert is shown and no
    // navigation can happen.
    this?.showDialog(
        dialogType = DialogType.SystemAlert(
            title = PreferenceManager.advanceMessage,
            textAlign = TextAlign.Start,
            onOkClick = {
                navController.navigate(RootRoute.Advanced(
                    isFromRegister = false
                ))
            }
        )
    )
}
