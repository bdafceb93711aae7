/*
 * Collects save results and, on true, shows a success toast whose finish callback marks the
 * previous screen for refresh and then pops back; false values do nothing.
 */
package tw.gov.dordador.imc.newtaipay.ui.member.setting.profile

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.save_success
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

internal class ProfileEditSaveCollector(
    private val dialog: CustomDialog?,
    private val navController: NavHostController
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // Without a dialog, a true result is dropped, so neither the refresh flag nor
            // navigation happens.
            val showDialog = dialog ?: return
            // The flag goes on the previous entry's savedStateHandle before popping, so that
            // screen can read "refreshData" once back on top.
            showDialog.showDialog(
                dialogType = DialogType.SuccessToast(
                    title = getString(Res.string.save_success),
                    onFinished = {
                        navController.previousBackStackEntry?.savedStateHandle?.set(
                            "refreshData",
                            true
                        )
                        navController.popBackStack()
                    }
                )
            )
        }
    }
}
