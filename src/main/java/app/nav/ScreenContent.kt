/*
 * Draws one navigation destination, chosen by an index fixed when the object is built, and is
 * typed as a function so an instance can serve as a destination's content lambda. invoke runs a
 * single `when` on that index and calls one screen composable with the caller's composer.
 * Destinations that need arguments decode a typed RootRoute from the back-stack entry through
 * SelectionScreens.decodeNavArgs. Indices 23 to 28 first read the "TOKEN" secure value and show a
 * login-required screen when it is null or empty. Every index outside 0 to 28 falls through to the
 * DeepLinkShopping handling.
 */
package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.announcement.pager.HomeScreen
import app.binding.PointScreens
import org.jetbrains.compose.resources.StringResource
import app.esg.EsgScreen
import app.exchange.VerifyScreen
import app.host.ViewModelHost
import app.location.AppPrefs
import app.map.actions.StoreListScreen
import app.navigation.NavigationScreens
import app.navigation2.PointsScreen
import app.rates.ExchangeScreen
import app.resources.SecondaryStringResources
import app.route.ComposeSections
import app.screen.WebViewScreenComposables
import app.shop.detail.ShopOrderScreen
import app.ui5.CardScreens
import app.ui5.ChangeOTPAccountScreen
import app.ui5.ForgetPasswordScreen
import app.ui5.OtpVerifyPage
import app.ui5.ParkingInfoPanel
import app.ui5.ScreenHelpers
import app.ui5.SelectionScreens
import app.ui5.SettingsScreen
import app.ui5.StoreDetailScreen
import app.ui5.StringResolver
import app.ui5.VoucherComposables
import app.ui5.showViewModelContent
import app.util.HgBindingOtpVerify
import app.util.TermsScreen
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import venue.VenueComposables
import walletrecord.WalletRecordScreen

// Content of the navigation destinations, selected by index.
class ScreenContent(
    val index: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    /**
     * Only index, backStackEntry and composer decide the output; the scope and the trailing Int
     * are accepted to match the function type but are not read here.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        i: Int,
    ) {
        // Some screens are reachable from more than one index: 1 and 23 both reach HomeScreen, and
        // 6 and 28 both reach PointScreen, the second of each pair only behind the token check.
        when (index) {
            0 -> VerifyScreen.VerifyScreen(null, composer, 0)
            1 -> HomeScreen(null, composer, 0, 1)
            2 -> ExchangeScreen(null, composer, 0)
            3 -> EsgScreen(null, composer, 0, 1)
            4 -> app.vendor.VerifyScreen(null, composer, 0)
            5 -> {
                // Both values handed to HgBindingOtpVerify come from this one decoded
                // HgBindingOTPVerify route, so the entry has to carry that route's arguments.
                val args = SelectionScreens.decodeNavArgs(backStackEntry, RootRoute.HgBindingOTPVerify::class)
                HgBindingOtpVerify(
                    args.account,
                    args.idNo,
                    null,
                    composer,
                    0
                )
            }
            6 -> PointScreens.PointScreen(null, composer, 0, 1)
            7 -> app.wallet.HomeScreen(null, composer, 0)
            8 -> {
                // The VenueList route's type is decoded inline and passed straight in as the
                // filter's first argument; for example, ScreenContent(8) shows the filter for
                // whatever type the route carried.
                VenueComposables.VenueTypeFilter(
                    SelectionScreens.decodeNavArgs(backStackEntry, RootRoute.VenueList::class).type,
                    null,
                    composer,
                    0,
                    2
                )
            }
            9 -> ParkingInfoPanel.ParkingScreen(null, composer, 0)
            10 -> StoreListScreen(null, composer, 0, 1)
            11 -> StoreDetailScreen(
                SelectionScreens.decodeNavArgs(backStackEntry, RootRoute.StoreDetail::class).id,
                null,
                composer,
                0
            )
            // The Terms route's type field is what TermsScreen receives, so one destination serves
            // each variant the route can name; index 13 does the same with MemberCard and
            // cardTypeScreen.
            12 -> TermsScreen(SelectionScreens.decodeNavArgs(backStackEntry, RootRoute.Terms::class).type, null, composer, 0)
            13 -> CardScreens.cardTypeScreen(SelectionScreens.decodeNavArgs(backStackEntry, RootRoute.MemberCard::class).type, null, composer, 0)
            14 -> ComposeSections.RefreshableScreen(null, composer, 0)
            15 -> SettingsScreen(null, composer, 0)
            16 -> ScreenHelpers.ScreenContent(null, composer, 0)
            17 -> {
                // OtpVerifyPage takes four decoded LoginOTPVerify fields in a fixed order:
                // account, credential, otpToken and isBio.
                val args = SelectionScreens.decodeNavArgs(backStackEntry, RootRoute.LoginOTPVerify::class)
                OtpVerifyPage(
                    args.account,
                    args.credential,
                    args.otpToken,
                    args.isBio,
                    null,
                    composer,
                    0
                )
            }
            18 -> ForgetPasswordScreen(null, composer, 0)
            19 -> {
                val args = SelectionScreens.decodeNavArgs(backStackEntry, RootRoute.ChangeOTPAccount::class)
                ChangeOTPAccountScreen(args.account, args.type, null, composer, 0)
            }
            20 -> showViewModelContent(null, composer, 0)
            21 -> NavigationScreens.LoginScreen(composer, 0)
            22 -> PointsScreen(SelectionScreens.decodeNavArgs(backStackEntry, RootRoute.DeepLinkTransfer::class).u, null, composer, 0, 2)
            23 -> {
                // The secure token is read each time this destination composes, so logging in or
                // out changes what is shown on the next composition; both null and an empty string
                // lead to LoginRequiredScreen.
                val token = AppPrefs.readSecureValue("TOKEN")
                if (token.isNullOrEmpty()) {
                    NavigationScreens.LoginRequiredScreen(composer, 0)
                } else {
                    HomeScreen(null, composer, 0, 1)
                }
            }
            24 -> {
                val title = StringResolver.resolve(
                    SecondaryStringResources.guideTitle.value as StringResource,
                    composer,
                    0
                )
                // A missing GUIDE_URL preference comes back as null and is replaced by an empty
                // string before reaching the web view.
                val url = AppPrefs.plainPrefs.getString("GUIDE_URL")
                WebViewScreenComposables.showWebViewScreen(title, url ?: "", null, composer, 0)
            }
            25 -> {
                val token = AppPrefs.readSecureValue("TOKEN")
                if (token.isNullOrEmpty()) {
                    NavigationScreens.LoginRequiredScreen(composer, 0)
                } else {
                    WalletRecordScreen(null, composer, 0, 1)
                }
            }
            26 -> {
                val token = AppPrefs.readSecureValue("TOKEN")
                if (token.isNullOrEmpty()) {
                    NavigationScreens.LoginRequiredScreen(composer, 0)
                } else {
                    ViewModelHost(null, composer, 0)
                }
            }
            27 -> {
                val token = AppPrefs.readSecureValue("TOKEN")
                if (token.isNullOrEmpty()) {
                    NavigationScreens.LoginRequiredScreen(composer, 0)
                } else {
                    VoucherComposables.VoucherScreen(null, composer, 0)
                }
            }
            28 -> {
                val token = AppPrefs.readSecureValue("TOKEN")
                if (token.isNullOrEmpty()) {
                    NavigationScreens.LoginRequiredScreen(composer, 0)
                } else {
                    PointScreens.PointScreen(null, composer, 0, 1)
                }
            }
            else -> {
                // Any index not matched above, such as 29 or -1, treats the entry as a
                // DeepLinkShopping route.
                val args = SelectionScreens.decodeNavArgs(backStackEntry, RootRoute.DeepLinkShopping::class)
                val checkout = args.checkout
                // checkout is tested first, so when both checkout and detail_id are non-blank the
                // checkout order screen wins.
                when {
                    !checkout.isNullOrBlank() -> {
                        ShopOrderScreen(null, args.checkout, null, composer, 0, 5)
                    }
                    // detail_id is parsed to an Int: "12" gives 12, and a non-numeric value such
                    // as "abc" gives null, which becomes 0. When both fields are blank,
                    // EmptyScreen is shown.
                    !args.detail_id.isNullOrBlank() -> {
                        ShopOrderScreen(
                            args.detail_id.toIntOrNull() ?: 0,
                            null, null, composer, 0, 6
                        )
                    }
                    else -> NavigationScreens.EmptyScreen(composer, 0)
                }
            }
        }
    }
}
