/*
 * Shows a logout confirmation alert with cancel and logout buttons; the logout button calls logout
 * on the given MemberViewModel.
 */
package tw.gov.dordador.imc.newtaipay.ui.member

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_logout_title
import briraren.composeapp.generated.resources.cancel
import briraren.composeapp.generated.resources.logout
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

suspend fun CustomDialog?.showLogoutDialog(viewModel: MemberViewModel) {
    // With no dialog the function returns at once, so logout cannot be started from this path.
    this ?: return
    showDialog(
        dialogType = DialogType.SystemAlert(
            title = getString(Res.string.alert_logout_title),
            cancelTitle = getString(Res.string.cancel),
            okTitle = getString(Res.string.logout),
            onOkClick = {
                viewModel.logout()
            }
        )
    )
}
