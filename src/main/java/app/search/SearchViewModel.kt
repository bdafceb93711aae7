/*
 * Holds the search screen's state and loads books, bookmarks and library locations through
 * NetworkServices.api. Book search is paged: searchBooks reads the current keyword, field, library
 * and sort selections, replaces results on page 1, appends them on later pages, and works out
 * nextPage from the response. The init block gives launchCollect two lambdas for delegate.flow():
 * one resets nextPage and loading, the other requests nextPage. The shared fields loading and
 * nextPage decide whether that request runs.
 */
package app.search

import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import runtime.ComposeEffects
import app.location.SelectionOptions
import app.push3.PushViewModel
import app.ui5.FlowCollectors
import app.util.ChannelFactory
import flow.ChannelFlows
import tw.gov.dordador.imc.newtaipay.model.BookmarkItem
import tw.gov.dordador.imc.newtaipay.model.BookmarkListResponse
import tw.gov.dordador.imc.newtaipay.model.LibraryItem
import tw.gov.dordador.imc.newtaipay.model.LibraryListResponse
import tw.gov.dordador.imc.newtaipay.model.SearchBookResponse
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionData

class SearchViewModel : PushViewModel<List<Any?>, Unit>() {

    /**
     * Its id is null, so searchBooks sends no library filter while it is selected.
     */
    private val allLibrary = SelectionData("所有館別", null)

    val isExpanded = ComposeEffects.stateOf(false)
    val keyword = ComposeEffects.stateOf("")
    val selectedLibrary = ComposeEffects.stateOf(SelectionOptions.SEARCH_FIELDS.first())
    val selectedLibraryData = ComposeEffects.stateOf(allLibrary)
    val selectedCategory = ComposeEffects.stateOf(SelectionOptions.SORT_OPTIONS.first())

    val titleKeyword = ComposeEffects.stateOf("")
    val libraryOptions = ComposeEffects.stateOf(SelectionOptions.SEARCH_FIELDS.first())
    val libraryOptionData = ComposeEffects.stateOf(allLibrary)
    val categoryOptions = ComposeEffects.stateOf(SelectionOptions.SORT_OPTIONS.first())

    val searchType = ComposeEffects.stateOf<SearchType>(SearchType.KeywordType)

    val libraries = ComposeEffects.stateOf(emptyList<LibraryItem>())
    val searchResults = ComposeEffects.stateOf(emptyList<Any>())

    val bookmarks = ComposeEffects.stateOf(emptyList<BookmarkItem>())

    private val refreshTrigger = ChannelFactory.create<Unit>()
    private val pagingFlow = ChannelFlows.toFlow(refreshTrigger)

    private var loading = false
    /**
     * Null means the last page has been loaded, and 1 means the next request starts a new search.
     */
    private var nextPage: Int? = 1

    init {
        FlowCollectors.launchCollect(
            this,
            delegate.flow(),
            { searchType.value },
            {
                nextPage = 1
                loading = false
            },
            {
                val page = nextPage
                // Requests are made only for keyword searches, only when no searchBooks call is
                // running, and only while more pages remain.
                if (searchType.value == SearchType.KeywordType && !loading && page != null) {
                    searchBooks(page) {}
                }
            }
        )
    }

    suspend fun searchBooks(page: Int, onError: ErrorResult.() -> Unit) {
        val isFirstPage = page == 1
        // Stays true for the whole suspend call, so the check in init skips overlapping page
        // loads.
        loading = true
        if (isFirstPage) {
            // Cleared before the request, so a new search does not show the old list while it
            // loads.
            searchResults.value = emptyList()
        }

        when (val result = NetworkServices.api.searchBooks(
            keyword = keyword.value,
            searchField = selectedLibrary.value.id ?: "",
            library = selectedLibraryData.value.takeIf { it.id != null }?.title,
            sort = selectedCategory.value.id ?: "",
            page = page
        )) {
            is ApiSuccess -> {
                val response: SearchBookResponse = result.data
                // 更新 nextPage：根據 meta.last_page 與當前頁計算
                val lastPage = response.meta?.lastPage ?: 0
                // With lastPage 3, page 2 gives nextPage 3 and page 3 gives null. When meta is
                // missing, lastPage is 0 and paging stops.
                nextPage = if (lastPage > page) page + 1 else null
                if (isFirstPage) {
                    searchResults.value = response.data.records
                } else {
                    // A new list is built and assigned, so the state holder gets a new value
                    // rather than a changed one.
                    searchResults.value = searchResults.value.toMutableList().apply { addAll(response.data.records) }
                }
            }

            is ErrorResult -> onError(result)
        }
        loading = false
    }

    /**
     * On success the whole list is replaced. On error, onError runs with the ErrorResult as
     * receiver and the old list stays.
     */
    suspend fun loadBookmarks(onError: ErrorResult.() -> Unit) {
        when (val result = NetworkServices.api.fetchBookmarks()) {
            is ApiSuccess -> {
                val response: BookmarkListResponse = result.data
                bookmarks.value = response.data.records
            }

            is ErrorResult -> onError(result)
        }
    }

    /**
     * Follows the same rule as loadBookmarks: replace the list on success, keep it on error.
     */
    suspend fun loadLibraries(onError: ErrorResult.() -> Unit) {
        when (val result = NetworkServices.api.fetchLibraryLocations()) {
            is ApiSuccess -> {
                val response: LibraryListResponse = result.data
                libraries.value = response.data.records
            }

            is ErrorResult -> onError(result)
        }
    }
}
