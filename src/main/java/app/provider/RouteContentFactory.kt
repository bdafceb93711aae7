/*
 * Maps a numeric kind to one piece of work, so that one function class can stand in for many
 * different lambdas. Kind 0 builds a TextClassificationState from its four arguments and returns
 * it. Every other kind draws a screen into the Composer passed as the third argument and returns
 * Unit. Screens that need route arguments first turn the NavBackStackEntry in the second argument
 * into a typed RootRoute with decodeRoute, then pass its fields on. The kind is fixed at
 * construction, so each instance always does the same work.
 */
package app.provider

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.billing.FeeBillScreen
import app.bookmark.BookmarkEditScreen
import app.bookmark4.BookmarkScreen
import app.bookmarkdetail.BookmarkDetailScreen
import app.feepayment.FeePaymentScreen
import app.jalmeza.JalmeZaScreen
import app.flow.ParkingBillScreen
import app.items.ItemContent
import app.login.LoginScreen
import app.mediawebview.MediaWebViewScreen
import app.notification.NotificationScreen
import app.otp.MemberOtpVerifyScreen
import app.otp.RegisterOtpVerifyScreen
import app.parking.ParkingScreen
import app.parkingrecord.ParkingRecordScreen
import app.pregnancy.PregnancyScreen
import app.profile.ProfileScreen
import app.register.RegisterScreen
import kotlin.coroutines.CoroutineContext
import app.route.LocaleSet
import app.scan.ScanScreen
import app.settings.SettingsScreen
import app.shared.AboutScreen
import app.shared.ForgotPasswordScreen
import app.shared.MemberScreen
import app.shared.ParkingPaymentScreen
import app.shared.decodeRoute
import app.splash.SplashScreen
import app.webview.FullScreenWebViewScreen
import app.webview.WebViewScreen
import tw.gov.dordador.imc.newtaipay.ui.fee.search.FeeType
import tw.gov.dordador.imc.newtaipay.ui.main.MainScreen
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * Each argument is cast to the type its kind expects, so passing the wrong type for a kind fails
 * with a ClassCastException when the instance is invoked; only kind 0 reads the first argument.
 */
class RouteContentFactory(val kind: Int) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (kind) {
            // This is the only branch that returns a value: the coroutine context, context,
            // resource provider and locale set become the new state, which
            // rememberTextClassificationState stores in the composition.
            0 -> return TextClassificationState(p1 as CoroutineContext, p2 as Context, p3 as ResourceProvider2, p4 as LocaleSet)
            1 -> {
                // Kind 1 reads no route; the fourth argument carries the composition's change
                // flags, which decide below whether ItemContent runs again.
                val composer = p3 as Composer
                val changed = p4 as Int
                // Skips the item content when nothing it depends on has changed
                if (composer.shouldExecute((changed and 129) != 128, changed and 1)) {
                    ItemContent(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> SplashScreen(null, p3 as Composer, 0)
            3 -> {
                // decodeRoute rebuilds the typed WebView route from the entry's saved arguments,
                // and only its title and url reach the screen.
                val view = decodeRoute(p2 as NavBackStackEntry, RootRoute.WebView::class) as RootRoute.WebView
                WebViewScreen(view.title, view.url, null, p3 as Composer, 0)
            }
            4 -> {
                val view = decodeRoute(p2 as NavBackStackEntry, RootRoute.MediaWebView::class) as RootRoute.MediaWebView
                MediaWebViewScreen(view.title, view.url, p3 as Composer, 0)
            }
            5 -> FullScreenWebViewScreen(
                (decodeRoute(p2 as NavBackStackEntry, RootRoute.FullScreenWebView::class) as RootRoute.FullScreenWebView).url,
                p3 as Composer,
                0
            )
            6 -> LoginScreen(null, p3 as Composer, 0, 1)
            7 -> PregnancyScreen(
                decodeRoute(p2 as NavBackStackEntry, RootRoute.Pregnancy::class) as RootRoute.Pregnancy,
                null,
                p3 as Composer,
                0
            )
            8 -> RegisterScreen(null, p3 as Composer, 0)
            9 -> ForgotPasswordScreen(null, p3 as Composer, 0)
            10 -> MemberScreen(null, p3 as Composer, 0)
            11 -> MemberOtpVerifyScreen(
                (decodeRoute(p2 as NavBackStackEntry, RootRoute.MemberOTPVerify::class) as RootRoute.MemberOTPVerify).type,
                null,
                p3 as Composer,
                0
            )
            12 -> {
                // Both the account type and the account come from the decoded route, so this
                // screen gets its data only from a RegisterOTPVerify route.
                val verify = decodeRoute(p2 as NavBackStackEntry, RootRoute.RegisterOTPVerify::class) as RootRoute.RegisterOTPVerify
                RegisterOtpVerifyScreen(verify.accountType, verify.account, null, p3 as Composer, 0)
            }
            13 -> MainScreen(null, p3 as Composer, 0, 1)
            14 -> SettingsScreen(null, p3 as Composer, 0)
            15 -> ProfileScreen(null, p3 as Composer, 0, 1)
            16 -> NotificationScreen(null, p3 as Composer, 0)
            17 -> ParkingScreen(null, p3 as Composer, 0)
            18 -> ParkingRecordScreen(null, p3 as Composer, 0, 1)
            19 -> ParkingBillScreen(
                decodeRoute(p2 as NavBackStackEntry, RootRoute.ParkingBill::class) as RootRoute.ParkingBill,
                null,
                p3 as Composer,
                0,
                2
            )
            20 -> {
                val payment = decodeRoute(p2 as NavBackStackEntry, RootRoute.ParkingPayment::class) as RootRoute.ParkingPayment
                ParkingPaymentScreen(payment.carNo, payment.carType, payment.item, null, p3 as Composer, 0)
            }
            21 -> BookmarkScreen(null, p3 as Composer, 0, 1)
            22 -> {
                val detail = decodeRoute(p2 as NavBackStackEntry, RootRoute.BookmarkDetail::class) as RootRoute.BookmarkDetail
                BookmarkDetailScreen(detail.id, detail.name, null, p3 as Composer, 0, 4)
            }
            23 -> ScanScreen(null, p3 as Composer, 0)
            24 -> BookmarkEditScreen(null, p3 as Composer, 0)
            // Rent and fine searches share one screen and differ only in the FeeType passed in.
            25 -> JalmeZaScreen(FeeType.RENT, null, p3 as Composer, 6)
            26 -> JalmeZaScreen(FeeType.FINE, null, p3 as Composer, 6)
            27 -> FeeBillScreen(
                decodeRoute(p2 as NavBackStackEntry, RootRoute.FeeBill::class) as RootRoute.FeeBill,
                null,
                p3 as Composer,
                0,
                2
            )
            28 -> FeePaymentScreen(
                decodeRoute(p2 as NavBackStackEntry, RootRoute.FeePayment::class) as RootRoute.FeePayment,
                null,
                p3 as Composer,
                0
            )
            else -> AboutScreen(null, p3 as Composer, 0)
        }
        // Any kind above 28 or below 0 falls through to the About screen, so an unknown kind still
        // draws something instead of throwing; every drawing branch ends here with Unit.
        return Unit
    }
}
