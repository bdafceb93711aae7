/*
 * Maps a fixed integer index to the screen composable for a second set of navigation destinations,
 * mostly wallet, payment, invoice, carrier and points screens. The index is set at construction.
 * invoke takes the animated scope, back-stack entry, composer and change flags, selects a branch,
 * and where needed rebuilds a RootRoute from the entry through SelectionScreens.decodeNavArgs
 * before calling the screen. Two branches parse a JSON payload carried inside the route. The
 * immutable index is the only state.
 */
package app.nav

import app.api.NetworkServices
import app.carrier.CarrierScreens
import app.deposit.DepositRoute
import app.donate.ShowScreen
import app.invoice2.InvoiceDetailScreens
import app.invoice3.invoiceScreen
import app.navigation2.PointsScreen
import app.payment2.PaymentScreen
import app.points.ui.PointsScreens
import app.search.SearchScreens
import app.session.SessionEffects
import app.ui.route.RootComponents
import app.ui5.ComposeUtils
import app.ui5.ScanScreens
import app.ui5.SelectionItem
import app.ui5.SelectionScreens
import app.ui5.Tasks
import app.ui5.ViewModelHelpers
import app.ui5.ViewModelUtils
import app.ui5.showSettingsScreen
import app.util.BindViewModel
import app.util.ComposeScreens
import app.util.GridFeaturesScreen
import app.util.TransactionDetail
import app.verify2.VerifyScreen
import app.wallet.verify.WalletVerifyScreen
import androidx.health.platform.client.proto.u2_2
import app.pwd.forget.AnimatedContentScope
import walletrecord.WalletRecordScreen
import kotlin.jvm.functions.Function4
import walletentry.WalletEntryScreens
import otp.OtpVerifyScreen
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composer
import tw.gov.dordador.imc.newtaipay.model.TransactionDetailData
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * Values 0 through 28 select their own branches. Any other value runs the else branch, which reads
 * nothing from the entry.
 */
class SecondaryDestinations(@JvmField val index: Int): Function4<AnimatedContentScope,NavBackStackEntry,Composer,Int,Unit> {
override fun invoke(scaffold: AnimatedContentScope,entry: NavBackStackEntry,composer: Composer,changed: Int){
    when(index) {
        0 -> {
            WalletVerifyScreen.WalletVerifyContent(null, composer, 0)
        }
        1 -> {
            PaymentScreen(null, composer, 0)
        }
        2 -> {
            // PaymentSuccess carries the transaction as a JSON string in data, which is parsed
            // below into TransactionDetailData.
            val value = (SelectionScreens.decodeNavArgs(entry, RootRoute.PaymentSuccess::class) as RootRoute.PaymentSuccess).data
            // Undecodable transaction data is passed on as null
            val detail = try {
                // A missing required field or malformed text throws here, and the catch below
                // turns that into a null detail, so the screen still opens.
                NetworkServices.json.decodeFromString(TransactionDetailData.serializer(), value)
            } catch (e: Exception) {
                null
            }
            // Indexes 2 and 3 both render TransactionDetail. Only 2 decodes a route, and the two
            // pass different final integers (0 here, 1 below).
            TransactionDetail(detail, composer, 0, 0)
        }
        3 -> {
            TransactionDetail(null, composer, 0, 1)
        }
        4 -> {
            CarrierScreens.CarrierScreen(null, composer, 0)
        }
        5 -> {
            ScanScreens.SettingsScreen(null, composer, 0)
        }
        6 -> {
            // The BookReserve id is passed to SelectionItem. As elsewhere, a mismatched entry
            // makes the as cast throw.
            SelectionItem((SelectionScreens.decodeNavArgs(entry, RootRoute.BookReserve::class) as RootRoute.BookReserve).id, null, composer, 0, 2)
        }
        7 -> {
            invoiceScreen(null, composer, 0, 1)
        }
        8 -> {
            InvoiceDetailScreens.invoiceDetailScreen((SelectionScreens.decodeNavArgs(entry, RootRoute.InvoiceDetail::class) as RootRoute.InvoiceDetail).invoiceNo, null, composer, 0, 2)
        }
        9 -> {
            ComposeUtils.CarrierScreen((SelectionScreens.decodeNavArgs(entry, RootRoute.Carrier::class) as RootRoute.Carrier).carrierNo, null, composer, 0)
        }
        10 -> {
            ViewModelUtils.ContentWithViewModel(null, composer, 0)
        }
        11 -> {
            Tasks.bindViewModel(null, composer, 0)
        }
        12 -> {
            ShowScreen(null, composer, 0, 1)
        }
        13 -> {
            SessionEffects(null, composer, 0)
        }
        14 -> {
            // Index 14 takes the route to show from the WalletCheck arguments. Index 15 renders
            // the same RootScreen with a null route and different trailing integers (48, 5).
            RootComponents.RootScreen((SelectionScreens.decodeNavArgs(entry, RootRoute.WalletCheck::class) as RootRoute.WalletCheck).route, false, null, composer, 0, 6)
        }
        15 -> {
            RootComponents.RootScreen(null, false, null, composer, 48, 5)
        }
        16 -> {
            ViewModelHelpers.ViewModelContent(null, composer, 0)
        }
        17 -> {
            SearchScreens.SearchRoute(null, composer, 0, 1)
        }
        18 -> {
            showSettingsScreen(null, composer, 0)
        }
        19 -> {
            // The WalletVerify message is shown by VerifyScreen as received, with no decoding
            // beyond the route.
            VerifyScreen((SelectionScreens.decodeNavArgs(entry, RootRoute.WalletVerify::class) as RootRoute.WalletVerify).message, null, composer, 0)
        }
        20 -> {
            WalletRecordScreen(null, composer, 0, 1)
        }
        21 -> {
            // Only the record id from WalletRecordDetail is passed, so the detail is looked up by
            // id rather than carried in the route.
            BindViewModel((SelectionScreens.decodeNavArgs(entry, RootRoute.WalletRecordDetail::class) as RootRoute.WalletRecordDetail).id, null, composer, 0)
        }
        22 -> {
            WalletEntryScreens.WalletEntryScreen(composer, 0)
        }
        23 -> {
            val dto = SelectionScreens.decodeNavArgs(entry, RootRoute.OTPVerify::class) as RootRoute.OTPVerify
            // All three OTP fields come from one decoded route and are passed in this order:
            // verifyType, accountType, account.
            OtpVerifyScreen(dto.verifyType, dto.accountType, dto.account, null, composer, 0, 8)
        }
        24 -> {
            ComposeScreens.ViewModelScreen(null, composer, 0)
        }
        25 -> {
            // Both leading arguments are null, so no value from the entry reaches this screen.
            PointsScreen(null, null, composer, 0, 3)
        }
        26 -> {
            DepositRoute(null, composer, 0, 1)
        }
        27 -> {
            PointsScreens.PointsRoute(null, composer, 0, 1)
        }
        28 -> {
            GridFeaturesScreen(null, composer, 0)
        }
        else -> {
            // Fallback for any index outside 0..28. It passes no route arguments, so it never
            // depends on what the back-stack entry holds.
            u2_2.a(null, composer, 0)
        }
    }
}
}
