/*
 * Reacts to a stream of reservation results by showing a success alert for each true value, with
 * its text loaded from string resources. Pressing OK pops the navigation back stack once.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.reserve

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_book_reserve_success_subtitle
import briraren.composeapp.generated.resources.alert_book_reserve_success_title
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

class BookReserveSuccessCollector(private val dialog: CustomDialog?, private val navController: NavHostController) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False values, or a missing dialog, are ignored silently, and each repeated true value
        // shows another alert.
        if (value && dialog != null) {
            dialog.showDialog(
                DialogType.SuccessAlert(
                    title = getString(Res.string.alert_book_reserve_success_title),
                    message = getString(Res.string.alert_book_reserve_success_subtitle),
                    onOkClick = {
                        navController.popBackStack()
                    }
                )
            )
        }
    }
}
