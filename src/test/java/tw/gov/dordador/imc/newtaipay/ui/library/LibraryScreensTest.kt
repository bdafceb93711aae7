package tw.gov.dordador.imc.newtaipay.ui.library

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.navigation.compose.rememberNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.CityStandIn
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.awaitFirst
import tw.gov.dordador.imc.newtaipay.runUntil
import tw.gov.dordador.imc.newtaipay.settle
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.library.search.BookSearchUiEvent
import tw.gov.dordador.imc.newtaipay.ui.library.search.BookSearchViewModel

/** Library search and bookmarks: the screen's view model against the city's stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LibraryScreensTest {
    /**
     * Applied around every test and around setUp, so the sign-in in setUp happens inside it.
     */
    @get:Rule
    val cityStandIn = CityStandInRule()
    /**
     * Assigned in setUp before each test, so each test gets whatever instance Koin returns at that
     * point.
     */
    private lateinit var viewModel: BookSearchViewModel

    @Before
    fun setUp() {
        CityStandIn.signIn()
        // Resolved only after signIn; swapping these two lines would create the model before any
        // member is signed in.
        viewModel = KoinPlatform.getKoin().get()
    }

    @Test
    fun booksAreSearchedByTheKeywordEntered() {
        viewModel.keyword.value = "城市"
        viewModel.search()
        // Waiting on isLoading as well keeps the assertions from running while a load is still
        // marked in progress.
        runUntil("the books") { viewModel.bookList.isNotEmpty() && !viewModel.isLoading.value }

        // Every returned title must contain the keyword, not merely the one book checked next.
        assertTrue(viewModel.bookList.all { "城市" in it.title })
        assertTrue(viewModel.bookList.any { it.title == "城市散步" })
    }

    @Test
    fun anEmptyKeywordShowsTheMessageAndFindsNothing() {
        // keyword is never set in this test, so the search runs with whatever the model starts
        // with.
        viewModel.search()
        val title = viewModel.errorMessage.awaitFirst().title

        assertTrue(title, title.contains("請輸入查詢關鍵字"))
        assertTrue(viewModel.bookList.isEmpty())
    }

    @Test
    fun anAddedBookmarkIsListedAndReported() {
        runUntil("the bookmarks") { !viewModel.isLoading.value }
        viewModel.addBookmark("旅遊書單")

        assertEquals(BookSearchUiEvent.AddBookmarkSuccess, viewModel.uiEvent.awaitFirst())
        assertTrue(viewModel.bookmarkList.any { it.name == "旅遊書單" })
    }

    @Test
    fun aBookmarkAddedBeforeTheScreenListensIsStillReported() {
        runUntil("the bookmarks") { !viewModel.isLoading.value }
        viewModel.addBookmark("旅遊書單")
        // The event is awaited only after the list already shows the bookmark, so it must still
        // reach a collector that starts late.
        runUntil("the new bookmark") { viewModel.bookmarkList.any { it.name == "旅遊書單" } }

        assertEquals(BookSearchUiEvent.AddBookmarkSuccess, viewModel.uiEvent.awaitFirst())
    }

    @Test
    fun theLibraryScreenKeepsItsLoadedViewModelWhenShownAgain() {
        // Advances the seed account first, so the library screen has data to load.
        CityStandIn.call("POST", "__stub/advance?account=A123456789")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var shown by mutableStateOf(true)
        activity.setContent {
            // The screen reads LocalRootNavController, so a plain ComponentActivity must provide
            // one.
            CompositionLocalProvider(LocalRootNavController provides rememberNavController()) {
                if (shown) libraryScreenLambda()
            }
        }
        val store = activity.viewModelStore
        // Scans the activity's ViewModelStore for the LibraryViewModel the screen registered
        // there.
        fun model() = store.keys().firstNotNullOf { store[it] as? LibraryViewModel }
        runUntil("the library's data") { model().libraryData != null }
        val loaded = model()

        shown = false
        settle()
        shown = true
        settle()
        // assertSame proves the store handed back the loaded instance rather than a new one. The
        // non-null check that follows shows its data was not reset.
        assertSame(loaded, model())
        assertNotNull(model().libraryData)
    }
}
