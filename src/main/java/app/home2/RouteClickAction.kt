package app.home2

import androidx.navigation.NavController
import app.dialogs.ActivateWallet
import app.dialogs.DialogQueue
import app.location.AppPrefs
import app.ui.route.RouteWalletCheckLambda
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * Click action of the wallet route buttons. The wallet-forget and event-serial
 * routes open directly only when the wallet is activated; otherwise an
 * activation dialog is queued.
 */
class RouteClickAction(
    private val kind: Int,
    private val navigator: NavController,
    private val eventSink: DialogQueue?
) : () -> Unit {
    override fun invoke() {
        // Kinds 0 to 2 go through navigateIfLoggedIn; 3 and any other value use the wallet
        // activation check.
        when (kind) {
            0 -> navigateIfLoggedIn(navigator, eventSink, RootRoute.Wallet)
            1 -> navigateIfLoggedIn(navigator, eventSink, RootRoute.CoinScan)
            2 -> navigateIfLoggedIn(navigator, eventSink, RootRoute.WalletQrCode)
            3 -> {
                // Written as == true, so a null result counts as not activated and takes the
                // dialog path.
                if (AppPrefs.isWalletActivated() == true) {
                    navigator.navigate(RootRoute.WalletForget)
                } else {
                    // With no dialog queue, the click does nothing; the dialog carries the target
                    // route and kind.
                    eventSink?.addDialog(
                        ActivateWallet(
                            onDismiss = RouteWalletCheckLambda(navigator, RootRoute.WalletForget, 3)
                        )
                    )
                }
            }
            else -> {
                if (AppPrefs.isWalletActivated() == true) {
                    navigator.navigate(RootRoute.EventSerial)
                } else {
                    eventSink?.addDialog(
                        ActivateWallet(
                            onDismiss = RouteWalletCheckLambda(navigator, RootRoute.EventSerial, 4)
                        )
                    )
                }
            }
        }
    }
}
