package tw.gov.dordador.imc.newtaipay.ui.pwd.forget

import androidx.navigation.NavHostController
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_reset_password_success_subtitle
import briraren.composeapp.generated.resources.alert_reset_password_success_title
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

/**
 * Shows the reset-password success toast, loading its title and subtitle from string resources
 * before handing them to the custom dialog.
 */
internal suspend fun showResetSuccessDialog(
    dialog: CustomDialog?,
    navController: NavHostController,
) {
    // With no dialog host, nothing is shown and the strings are never loaded.
    val currentDialog = dialog ?: return
    val title = getString(Res.string.alert_reset_password_success_title)
    val subtitle = getString(Res.string.alert_reset_password_success_subtitle)

    // Closing the toast pops one entry off the given controller's back stack.
    currentDialog.showDialog(
        DialogType.SuccessToast(
            title,
            subtitle,
            { navController.popBackStack() }
        )
    )
}
