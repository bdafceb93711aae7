package tw.gov.dordador.imc.newtaipay.ui.library

import briraren.composeapp.generated.resources.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.*
import tw.gov.dordador.imc.newtaipay.ui.library.search.BookSearchViewModel
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * A found book filed under a new bookmark from its page; the bookmark opened from the library page
 * lists the book, opens it, and is deleted.
 */
@RunWith(RobolectricTestRunner::class)
class BookmarkRoutesTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun aBookIsBookmarkedAndTheBookmarkOpensItThenIsDeleted() {
        CityStandIn.call("POST", "__stub/advance?account=A123456789")
        val main = signedInMain()
        tap(str(Res.string.home_func_more))
        main.at<RootRoute.Feature>()
        tap(str(Res.string.home_func_library))
        main.at<RootRoute.Library>()
        tap(str(Res.string.library_search_book))
        main.at<RootRoute.BookSearch>()
        type(str(Res.string.input_keyword_placeholder), "散步")
        tap(str(Res.string.search))
        val search = main.model<BookSearchViewModel>()
        runUntil("the book") { search.bookList.isNotEmpty() }
        // BookCellActionHandler's navigate (the result cells are not in the semantics tree here).
        main.go(RootRoute.Book(search.bookList.single().bibId))
        main.at<RootRoute.Book>()
        tap(str(Res.string.add_to_bookmark)) // no bookmark yet: the app offers to make one
        tap(str(Res.string.add_bookmark))
        type(str(Res.string.input_add_bookmark_placeholder), "旅遊書單")
        tap(str(Res.string.confirm_add))
        shows(str(Res.string.alert_add_bookmark_success_title))
        settle()
        tap(str(Res.string.add_to_bookmark))
        tap("旅遊書單")
        tap(str(Res.string.confirm_add))
        shows(str(Res.string.alert_add_to_bookmark_success_title))
        runUntil("the bookmark saved") { served("POST /api/library/bookmarks/") }
        main.back()
        main.at<RootRoute.BookSearch>()
        main.back()
        main.at<RootRoute.Library>()

        tap("旅遊書單")
        main.at<RootRoute.BookmarkDetail>()
        shows("城市散步", "王小明") // the bookmark's book, from the server
        tap("城市散步")
        main.at<RootRoute.Book>()
        main.back()
        main.at<RootRoute.BookmarkDetail>()
        tap(str(Res.string.delete))
        tap(str(Res.string.confirm_delete))
        shows(str(Res.string.alert_delete_bookmark_success_title))
        tap(str(Res.string.confirm))
        main.at<RootRoute.Library>()
        runUntil("the bookmark deleted") { served("DELETE /api/library/bookmarks/") }
    }
}
