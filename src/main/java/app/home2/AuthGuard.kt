/*
 * Wraps navigation or an action behind a check of stored app state, and is used as a function that
 * takes one untyped argument. Modes 0 to 2 treat the argument as a no-argument action. They run it
 * only when a non-empty "TOKEN" secure value exists, and otherwise queue a Login dialog. Any other
 * mode treats the argument as a RootRoute and navigates to it only when the wallet is activated,
 * otherwise queuing an ActivateWallet dialog. When the dialog queue is null, a failed check does
 * nothing.
 */
package app.home2

import app.dialogs.ActivateWallet
import app.dialogs.DialogQueue
import app.dialogs.Login
import app.location.AppPrefs
import app.ui.nav.RouteNavigator
import app.ui.route.RouteWalletCheckLambda
import app.ui2.RootRouteCallback
import androidx.navigation.NavHostController
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

class AuthGuard(
    private val mode: Int,
    private val host: NavHostController,
    private val fallback: DialogQueue?,
) : (Any?) -> Unit {

    /**
     * Mode 3 falls into the else branch, so this constructor always builds the route-and-wallet
     * guard.
     */
    constructor(host: NavHostController, fallback: DialogQueue?) : this(3, host, fallback)

    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                // The cast is unchecked, so in modes 0 to 2 the caller must pass a () -> Unit.
                val action = o as () -> Unit
                val token = AppPrefs.readSecureValue("TOKEN")
                // A missing token and an empty token are both treated as not logged in.
                if (token.isNullOrEmpty()) {
                    val cb = RootRouteCallback(host, 8)
                    fallback?.addDialog(Login(cb))
                } else {
                    action()
                }
            }
            1 -> {
                val action = o as () -> Unit
                val token = AppPrefs.readSecureValue("TOKEN")
                if (token.isNullOrEmpty()) {
                    fallback?.addDialog(Login(RouteNavigator(host, 11)))
                } else {
                    action()
                }
            }
            2 -> {
                val action = o as () -> Unit
                val token = AppPrefs.readSecureValue("TOKEN")
                if (token.isNullOrEmpty()) {
                    fallback?.addDialog(Login(RouteNavigator(host, 28)))
                } else {
                    action()
                }
            }
            else -> {
                val route = o as RootRoute
                // Comparing with true makes a null result count as not activated.
                if (AppPrefs.isWalletActivated() == true) {
                    host.navigateRoot(route)
                } else {
                    fallback?.addDialog(ActivateWallet(RouteWalletCheckLambda(host, route, 5)))
                }
            }
        }
    }
}
