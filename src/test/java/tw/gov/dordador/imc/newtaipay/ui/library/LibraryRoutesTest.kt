package tw.gov.dordador.imc.newtaipay.ui.library

import briraren.composeapp.generated.resources.*
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.NavDestination.Companion.hasRoute
import tw.gov.dordador.imc.newtaipay.*
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.ui.library.search.BookSearchViewModel
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager

/**
 * The library from Home: a basic member is told it needs the advanced account; once the city's
 * review passed, the feature list opens it: card, search, book, reservation (pick-up library
 * chosen), reservation list, borrowed book renewed, the bookmark list.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryRoutesTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun booksAreSearchedReservedRenewedAndBookmarked() {
        val activity = signedInMain()
        tap(str(Res.string.home_func_library))
        shows(PreferenceManager.advanceMessage)
        tap(str(Res.string.confirm))
        assertTrue(activity.navController.currentDestination!!.hasRoute<RootRoute.Main>())

        CityStandIn.call("POST", "__stub/advance?account=A123456789")
        tap(str(Res.string.home_func_more))
        activity.at<RootRoute.Feature>()
        tap(str(Res.string.home_func_library))
        activity.at<RootRoute.Library>()
        tap(str(Res.string.library_online_card))
        activity.at<RootRoute.LibraryCard>()
        shows("王大明")
        activity.runOnUiThread { activity.navController.popBackStack() }

        tap(str(Res.string.library_search_book))
        activity.at<RootRoute.BookSearch>()
        val search = activity.model<BookSearchViewModel>()
        // The keyboard's search key searches as the button does.
        type(str(Res.string.input_keyword_placeholder), "程式")
        windows().flatten().first { SemanticsActions.OnImeAction in it.config }.config[SemanticsActions.OnImeAction].action!!.invoke()
        runUntil("the books of the keyboard's search") { search.bookList.any { it.title == "程式設計入門" } }
        type("程式", "城市")
        tap(str(Res.string.search))
        runUntil("the books") { search.bookList.any { it.title == "城市散步" } }
        // BookCellActionHandler's navigate for the found book (its cell is not in the semantics tree here).
        activity.go(RootRoute.Book(search.bookList.first { it.title == "城市散步" }.bibId))
        activity.at<RootRoute.Book>()
        shows("王小明", "市民出版")
        tap(str(Res.string.reserve))
        activity.at<RootRoute.BookReserve>()
        tap(str(Res.string.input_pickup_library_placeholder))
        tap("板橋分館")
        settle()
        tap(str(Res.string.confirm))
        activity.at<RootRoute.BookReserve>()
        tap(str(Res.string.confirm_reserve))
        shows(str(Res.string.alert_book_reserve_success_title))
        assertTrue(served("POST /api/library/reservations"))
        activity.runOnUiThread { activity.navController.popBackStack(RootRoute.Library, false) }
        // A book on the shelf is held at once: the reservation is listed as ready to pick up.
        tap(str(Res.string.library_can_pick_up))
        activity.at<RootRoute.BookReserveRecord>()
        shows("城市散步")
        activity.runOnUiThread { activity.navController.popBackStack() }

        tap(str(Res.string.library_borrowing))
        activity.at<RootRoute.BookBorrow>()
        shows("海港城市史")
        tap(str(Res.string.renew_book))
        shows(str(Res.string.alert_renew_book_title))
        tap(str(Res.string.renew_book))
        shows(str(Res.string.alert_renew_book_success_title))
        assertTrue(served("POST /api/library/renewals"))
        activity.runOnUiThread { activity.navController.popBackStack(RootRoute.Library, false) }

        tap(str(Res.string.library_my_bookmark))
        activity.at<RootRoute.Bookmark>()
    }
}

