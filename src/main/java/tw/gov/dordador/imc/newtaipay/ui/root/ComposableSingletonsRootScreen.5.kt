package tw.gov.dordador.imc.newtaipay.ui.root

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.setting_app_tutorial
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.ui.binding.hg.BindingHGScreen
import tw.gov.dordador.imc.newtaipay.ui.event.EventScreen
import tw.gov.dordador.imc.newtaipay.ui.event.detail.EventDetailScreen
import tw.gov.dordador.imc.newtaipay.ui.fee.FeeScreen
import tw.gov.dordador.imc.newtaipay.ui.parking.ParkingMapScreen
import tw.gov.dordador.imc.newtaipay.ui.shopping.detail.PointShopDetailScreen
import tw.gov.dordador.imc.newtaipay.ui.voucher.VoucherScreen
import tw.gov.dordador.imc.newtaipay.ui.wallet.record.WalletRecordScreen
import tw.gov.dordador.imc.newtaipay.ui.wallet.transfer.send.TransferSendScreen
import tw.gov.dordador.imc.newtaipay.ui.webview.WebViewScreen
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils

// Composable destinations of the root navigation graph. Routes that need a signed-in user
// fall back to the deep-link login page.
internal object ComposableSingletonsRootScreen {

    internal var lambda1963240954: @Composable
    AnimatedContentScope.(entry: NavBackStackEntry) -> Unit =
        { entry: NavBackStackEntry -> ParkingMapScreen() }

    /**
     * No login check; the guide URL is read from preferences on each composition.
     */
    internal var lambda1100936793: @Composable
    AnimatedContentScope.(entry: NavBackStackEntry) -> Unit =
        { entry: NavBackStackEntry ->
            WebViewScreen(
                title = stringResource(Res.string.setting_app_tutorial),
                url = PreferenceManager.guideUrl,
            )
        }

    /**
     * Login is checked each time this destination composes, so a signed-out user gets the login
     * page instead of the wallet record.
     */
    internal var lambda238632632: @Composable
    AnimatedContentScope.(entry: NavBackStackEntry) -> Unit =
        { entry: NavBackStackEntry -> if (Utils.isLogin()) WalletRecordScreen() else DeepLinkLoginPage() }

    internal var lambda_623671529: @Composable
    AnimatedContentScope.(entry: NavBackStackEntry) -> Unit =
        { entry: NavBackStackEntry -> if (Utils.isLogin()) FeeScreen() else DeepLinkLoginPage() }

    internal var lambda_1485975690: @Composable
    AnimatedContentScope.(entry: NavBackStackEntry) -> Unit =
        { entry: NavBackStackEntry -> if (Utils.isLogin()) VoucherScreen() else DeepLinkLoginPage() }

    internal var lambda1946687445: @Composable
    AnimatedContentScope.(entry: NavBackStackEntry) -> Unit =
        { entry: NavBackStackEntry -> if (Utils.isLogin()) BindingHGScreen() else DeepLinkLoginPage() }

    internal var lambda1084383284: @Composable
    AnimatedContentScope.(entry: NavBackStackEntry) -> Unit =
        { entry: NavBackStackEntry ->
            val arguments: RootRoute.DeepLinkShopping = entry.toRoute<RootRoute.DeepLinkShopping>()

            if (!arguments.checkout.isNullOrBlank()) {
                // A non-blank checkout wins over detail_id when both are present.
                PointShopDetailScreen(serialNo = arguments.checkout)
            } else if (!arguments.detail_id.isNullOrBlank()) {
                // A detail_id that is not a number opens id 0 rather than failing, e.g. "abc"
                // gives 0.
                PointShopDetailScreen(id = arguments.detail_id.toIntOrNull() ?: 0)
            } else {
                DeepLinkECPage()
            }
        }

    internal var lambda222079123: @Composable
    AnimatedContentScope.(entry: NavBackStackEntry) -> Unit =
        { entry: NavBackStackEntry ->
            val arguments: RootRoute.DeepLinkEvent = entry.toRoute<RootRoute.DeepLinkEvent>()

            if (arguments.tab != null) {
                when {
                    arguments.detail_id.isNullOrBlank() -> {
                        // A tab that is not a number selects tab 0.
                        EventScreen(tabIndex = arguments.tab.toIntOrNull() ?: 0)
                    }

                    else -> EventDetailScreen(id = arguments.detail_id.toIntOrNull() ?: 0)
                }
            } else {
                DeepLinkHomePage()
            }
        }

    internal var lambda_640225038: @Composable
    AnimatedContentScope.(entry: NavBackStackEntry) -> Unit =
        { entry: NavBackStackEntry ->
            val arguments: RootRoute.DeepLinkCheckIn = entry.toRoute<RootRoute.DeepLinkCheckIn>()
            if (!arguments.checkin_id.isNullOrBlank()) {
                // A checkin_id that is not a number opens event 0; activity_code is passed on
                // unchecked.
                EventDetailScreen(
                    id = arguments.checkin_id.toIntOrNull() ?: 0,
                    activityCode = arguments.activity_code,
                )
            } else {
                DeepLinkHomePage()
            }
        }

    /**
     * Unlike the wallet, fee, voucher and binding routes, this one does not check login before
     * opening the transfer screen.
     */
    internal var lambda_1502529199: @Composable
    AnimatedContentScope.(entry: NavBackStackEntry) -> Unit =
        { entry: NavBackStackEntry ->
            val arguments: RootRoute.DeepLinkTransfer = entry.toRoute<RootRoute.DeepLinkTransfer>()
            TransferSendScreen(user = arguments.u)
        }
}
