/*
 * Collects the view model's UI events with a WalletForgetPwdEventCollector, which turns each event
 * into a navigation or a dialog; the call suspends for as long as collection runs.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.pwd.forget

import androidx.navigation.NavHostController
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog

suspend fun collectWalletForgetPwdUiEvents(
    viewModel: WalletForgetPwdViewModel,
    pageNav: NavHostController,
    dialog: CustomDialog?,
    navController: NavHostController
) {
    viewModel.uiEvent.collect(
        collector = WalletForgetPwdEventCollector(
            pageNav = pageNav,
            dialog = dialog,
            navController = navController
        )
    )
}
