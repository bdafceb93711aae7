/*
 * Maps each root navigation destination to the screen it shows. Every entry is a composable lambda
 * that receives the destination's NavBackStackEntry. Entries that need arguments decode the entry
 * into a RootRoute class with toRoute and pass its fields to the screen. The top-level values are
 * plain destinations. Most fields of the object either check Utils.isLogin() or pick a screen
 * based on which deep-link fields are set. No state is kept here; login state and the guide URL
 * are read when a lambda composes.
 */
@file:JvmName("ComposableSingletonsRootScreenFileKt")

package tw.gov.dordador.imc.newtaipay.ui.root

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import tw.gov.dordador.imc.newtaipay.ui.feature.FeatureScreen
import tw.gov.dordador.imc.newtaipay.ui.library.LibraryScreen
import tw.gov.dordador.imc.newtaipay.ui.library.book.BookScreen
import tw.gov.dordador.imc.newtaipay.ui.library.bookmark.BookmarkScreen
import tw.gov.dordador.imc.newtaipay.ui.library.bookmark.detail.BookmarkDetailScreen
import tw.gov.dordador.imc.newtaipay.ui.library.borrow.BookBorrowScreen
import tw.gov.dordador.imc.newtaipay.ui.library.card.LibraryCardScreen
import tw.gov.dordador.imc.newtaipay.ui.library.reserve.BookReserveScreen
import tw.gov.dordador.imc.newtaipay.ui.library.reserve.record.BookReserveRecordScreen
import tw.gov.dordador.imc.newtaipay.ui.library.search.BookSearchScreen
import tw.gov.dordador.imc.newtaipay.ui.parking.ParkingMapScreen
import tw.gov.dordador.imc.newtaipay.ui.pregnancy.PregnancyScreen
import tw.gov.dordador.imc.newtaipay.ui.setting.preference.PreferenceSettingScreen
import tw.gov.dordador.imc.newtaipay.ui.webview.WebViewScreen
import tw.gov.dordador.imc.newtaipay.ui.webview.media.MediaWebViewScreen
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.setting_app_tutorial
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.ui.binding.hg.BindingHGScreen
import tw.gov.dordador.imc.newtaipay.ui.event.EventScreen
import tw.gov.dordador.imc.newtaipay.ui.event.detail.EventDetailScreen
import tw.gov.dordador.imc.newtaipay.ui.fee.FeeScreen
import tw.gov.dordador.imc.newtaipay.ui.shopping.detail.PointShopDetailScreen
import tw.gov.dordador.imc.newtaipay.ui.voucher.VoucherScreen
import tw.gov.dordador.imc.newtaipay.ui.wallet.record.WalletRecordScreen
import tw.gov.dordador.imc.newtaipay.ui.wallet.transfer.send.TransferSendScreen
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils

/**
 * toRoute rebuilds RootRoute.WebView from the entry's arguments, so the title and URL shown are
 * the ones given when navigating to that route.
 */
internal val webViewRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { route ->
    val webViewRoute = route.toRoute<RootRoute.WebView>()
    WebViewScreen(title = webViewRoute.title, url = webViewRoute.url)
}

internal val mediaWebViewRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { route ->
    val mediaWebViewRoute = route.toRoute<RootRoute.MediaWebView>()
    MediaWebViewScreen(title = mediaWebViewRoute.title, url = mediaWebViewRoute.url)
}

/**
 * The entry is ignored because this destination takes no arguments; the same holds for every
 * lambda written with an underscore parameter.
 */
internal val preferenceSettingRoute: @Composable AnimatedContentScope.(NavBackStackEntry) ->
        Unit = { _ ->
    PreferenceSettingScreen()
}

/**
 * The whole decoded Pregnancy route goes to the screen rather than single fields, so the screen
 * reads whatever fields that route carries.
 */
internal val pregnancyRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { route ->
    PregnancyScreen(route.toRoute<RootRoute.Pregnancy>())
}

internal val libraryRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _ ->
    LibraryScreen()
}

internal val libraryCardRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _ ->
    LibraryCardScreen()
}

internal val bookmarkRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _ ->
    BookmarkScreen()
}

/**
 * The route's id becomes bookmarkId and its name becomes bookmark.
 */
internal val bookmarkDetailRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { route ->
    val bookmarkDetailRoute = route.toRoute<RootRoute.BookmarkDetail>()
    BookmarkDetailScreen(bookmarkId = bookmarkDetailRoute.id, bookmark = bookmarkDetailRoute.name)
}

internal val bookRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { route ->
    BookScreen(id = route.toRoute<RootRoute.Book>().id)
}

internal val bookBorrowRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { route ->
    BookBorrowScreen(route.toRoute<RootRoute.BookBorrow>().type)
}

internal val bookReserveRecordRoute: @Composable AnimatedContentScope.(NavBackStackEntry) ->
        Unit = { route ->
    BookReserveRecordScreen(route.toRoute<RootRoute.BookReserveRecord>().type)
}

internal val bookReserveRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { route ->
    BookReserveScreen(id = route.toRoute<RootRoute.BookReserve>().id)
}

internal val bookSearchRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _ ->
    BookSearchScreen()
}

/**
 * The event and check-in deep links also fall back to this page when their key field is missing.
 */
internal val deepLinkHomeRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _ ->
    DeepLinkHomePage()
}

internal val featureRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _ ->
    FeatureScreen()
}

// Composable destinations of the root navigation graph. Routes that need a signed-in user
// fall back to the deep-link login page.
internal object ComposableSingletonsRootScreen {

    /**
     * Each lambda is a var, so it can be reassigned at runtime; the entry parameter of this one is
     * unused.
     */
    internal var lambda1963240954: @Composable
    AnimatedContentScope.(entry: NavBackStackEntry) -> Unit =
        { entry: NavBackStackEntry -> ParkingMapScreen() }

    /**
     * The tutorial title comes from string resources, and the URL is read from
     * PreferenceManager.guideUrl each time this composes, not when the object is created.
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
     * Utils.isLogin() is checked on each composition; a signed-out user sees DeepLinkLoginPage
     * instead of the wallet records. The fee, voucher and binding lambdas below follow the same
     * pattern.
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
                // Checkout takes priority over detail_id, so checkout "A1" with detail_id "5"
                // opens PointShopDetailScreen(serialNo = "A1").
                PointShopDetailScreen(serialNo = arguments.checkout)
            } else if (!arguments.detail_id.isNullOrBlank()) {
                // A detail_id that is not a number falls back to id 0: "12" gives 12, but "abc"
                // gives 0.
                PointShopDetailScreen(id = arguments.detail_id.toIntOrNull() ?: 0)
            } else {
                // This branch is reached when both checkout and detail_id are null or blank.
                DeepLinkECPage()
            }
        }

    internal var lambda222079123: @Composable
    AnimatedContentScope.(entry: NavBackStackEntry) -> Unit =
        { entry: NavBackStackEntry ->
            val arguments: RootRoute.DeepLinkEvent = entry.toRoute<RootRoute.DeepLinkEvent>()

            if (arguments.tab != null) {
                // Only a non-null tab reaches here; a tab of "" still counts, because only null is
                // tested.
                when {
                    arguments.detail_id.isNullOrBlank() -> {
                        // With tab "2" the event list opens on index 2; a blank or non-numeric tab
                        // gives index 0.
                        EventScreen(tabIndex = arguments.tab.toIntOrNull() ?: 0)
                    }

                    else -> EventDetailScreen(id = arguments.detail_id.toIntOrNull() ?: 0)
                }
            } else {
                // Without tab, the home page is shown even if detail_id is set.
                DeepLinkHomePage()
            }
        }

    internal var lambda_640225038: @Composable
    AnimatedContentScope.(entry: NavBackStackEntry) -> Unit =
        { entry: NavBackStackEntry ->
            val arguments: RootRoute.DeepLinkCheckIn = entry.toRoute<RootRoute.DeepLinkCheckIn>()
            if (!arguments.checkin_id.isNullOrBlank()) {
                // A check-in id that is not a number gives id 0; activity_code is passed through
                // unchanged and may be null.
                EventDetailScreen(
                    id = arguments.checkin_id.toIntOrNull() ?: 0,
                    activityCode = arguments.activity_code,
                )
            } else {
                DeepLinkHomePage()
            }
        }

    internal var lambda_1502529199: @Composable
    /**
     * There is no branch and no login check here; the decoded u field goes straight to
     * TransferSendScreen as the user.
     */
    AnimatedContentScope.(entry: NavBackStackEntry) -> Unit =
        { entry: NavBackStackEntry ->
            val arguments: RootRoute.DeepLinkTransfer = entry.toRoute<RootRoute.DeepLinkTransfer>()
            TransferSendScreen(user = arguments.u)
        }
}
