/*
 * Collects a Boolean flow and shows a success alert for each true value, ignoring false.
 * Confirming the alert either moves navigation on to the wallet check route or asks the view model
 * to reload its data. A null dialog means no alert and no follow-up action.
 */
package tw.gov.dordador.imc.newtaipay.ui.register.advanced

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_advanced_success_subtitle
import briraren.composeapp.generated.resources.alert_advanced_success_title
import briraren.composeapp.generated.resources.confirm
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

class AdvancedResultCollector(
    private val dialog: CustomDialog?,
    private val isFromResister: Boolean,
    private val controller: NavHostController,
    private val model: AdvancedViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) return
        dialog?.showDialog(
            DialogType.SystemAlert(
                title = getString(Res.string.alert_advanced_success_title),
                message = getString(Res.string.alert_advanced_success_subtitle),
                okTitle = getString(Res.string.confirm),
            ) {
                // When isFromResister is true, the current entry is popped before navigating, so
                // going back does not return to this screen.
                if (isFromResister) {
                    controller.popBackStack()
                    controller.navigate(RootRoute.WalletCheck())
                } else {
                    // Otherwise the user stays here, and fetchData refreshes the view model's
                    // data.
                    model.fetchData()
                }
            }
        )
    }

}
