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
import tw.gov.dordador.imc.newtaipay.ui.pregnancy.PregnancyScreen
import tw.gov.dordador.imc.newtaipay.ui.setting.preference.PreferenceSettingScreen
import tw.gov.dordador.imc.newtaipay.ui.webview.WebViewScreen
import tw.gov.dordador.imc.newtaipay.ui.webview.media.MediaWebViewScreen

/**
 * Each value fits the content slot of a navigation destination and is a single top-level instance
 * that every use shares. toRoute decodes the entry's arguments into the named route class, so the
 * entry must come from a destination declared with that same class, or decoding fails.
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
 * No arguments are read, so the entry is ignored and nothing is decoded.
 */
internal val preferenceSettingRoute: @Composable AnimatedContentScope.(NavBackStackEntry) ->
        Unit = { _ ->
    PreferenceSettingScreen()
}

/**
 * The whole decoded route is handed over, so fields added to RootRoute.Pregnancy reach the screen
 * without edits here, unlike the routes that pass single fields.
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

internal val bookmarkDetailRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { route ->
    val bookmarkDetailRoute = route.toRoute<RootRoute.BookmarkDetail>()
    BookmarkDetailScreen(bookmarkId = bookmarkDetailRoute.id, bookmark = bookmarkDetailRoute.name)
}

internal val bookRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { route ->
    BookScreen(id = route.toRoute<RootRoute.Book>().id)
}

/**
 * Only type is taken from the route; other fields of RootRoute.BookBorrow are dropped.
 */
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

internal val deepLinkHomeRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _ ->
    DeepLinkHomePage()
}

internal val featureRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _ ->
    FeatureScreen()
}
