/*
 * Turns each member UI event, delivered to emit by a flow being collected, into navigation or a
 * dialog. Logout success goes back home and then opens Login. Bio-token removal shows an alert,
 * and a received token is handed to setBiometric. A carrier result either opens the Carrier route
 * or shows CarrierDialogView in a custom dialog. The dialog is nullable, so alerts are skipped
 * when it is null, while navigation still runs.
 */
package tw.gov.dordador.imc.newtaipay.ui.member

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_bio_stop_success_title
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.backToHome

class MemberEventCollector(
    private val navController: NavHostController,
    private val dialog: CustomDialog?,
    private val coroutineScope: CoroutineScope,
    private val viewModel: MemberViewModel
) : FlowCollector<MemberUiEvent> {
    override suspend fun emit(event: MemberUiEvent) {
        when (event) {
            MemberUiEvent.LogoutSuccess -> {
                navController.backToHome()
                navController.navigate(RootRoute.Login)
            }
            MemberUiEvent.RemoveBioTokenSuccess -> {
                dialog?.showDialog(DialogType.SystemAlert(title = getString(Res.string.alert_bio_stop_success_title)))
            }
            is MemberUiEvent.GetBioTokenSuccess -> {
                // coroutineScope and viewModel are used only in this branch, passed on to
                // setBiometric with the token.
                setBiometric(event.token, coroutineScope, dialog, viewModel)
            }
            is MemberUiEvent.GetCarrierSuccess -> {
                // Any non-whitespace carried value opens the Carrier route with that value. An
                // empty or all-space value such as " " shows the carrier dialog instead.
                if (event.data.carried.isNotBlank()) {
                    navController.navigate(RootRoute.Carrier(event.data.carried))
                } else {
                    dialog?.showDialog(
                        DialogType.CustomView {
                            CarrierDialogView(it)
                        }
                    )
                }
            }
        }
    }
}
