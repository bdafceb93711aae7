/*
 * Holds the state for a library book search screen as Compose state: the applied search
 * parameters, a temporary copy edited in a bottom sheet, and the loaded libraries, search results
 * and bookmarks. On creation it loads libraries and bookmarks, while search results arrive page by
 * page through getList, which both search and loadMore call. setTempData copies the applied
 * parameters into the temp fields and updateData copies them back, so edits stay apart from the
 * applied search until updateData runs. Bookmark actions report success to the UI through a
 * one-shot event channel.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.search

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.BookmarkItem
import tw.gov.dordador.imc.newtaipay.model.LibraryItem
import tw.gov.dordador.imc.newtaipay.model.SearchBookItem
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionData
import tw.gov.dordador.imc.newtaipay.utils.ConstList

class BookSearchViewModel : BaseViewModel() {
    /**
     * Set at the start of getList and cleared at its end; loadMore skips its request while it is
     * true.
     */
    private var isLoadingData = false
    /**
     * Its null id means no library filter: getList and search send a null library title for it.
     */
    val defaultLibrary = SelectionData("所有館別", null)

    val showBottomSheet = mutableStateOf(false)

    // 參數狀態
    var keyword = mutableStateOf("")
    var keywordType = mutableStateOf(ConstList.keywordTypeList.first())
    var selectedLibrary = mutableStateOf(defaultLibrary)
    var sortType = mutableStateOf(ConstList.bookSortList.first())

    // 暫存狀態（用於 BottomSheet）
    var tempKeyword = mutableStateOf("")
    var tempKeywordType = mutableStateOf(ConstList.keywordTypeList.first())
    var tempLibrary = mutableStateOf(defaultLibrary)    //所有館別
    var tempSortType = mutableStateOf(ConstList.bookSortList.first())

    // 當前選中的項目類型
    val currentSelection = mutableStateOf(BookSearchSelectionType.KeywordType)

    var libraryList by mutableStateOf<List<LibraryItem>>(emptyList())
        private set
    var bookList by mutableStateOf<List<SearchBookItem>>(emptyList())
        private set
    var bookmarkList by mutableStateOf<List<BookmarkItem>>(emptyList())
        private set

    private val _uiEvent = Channel<BookSearchUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * Last page loaded, or null once the server reports no later page, which turns loadMore into a
     * no-op.
     */
    private var currentPage: Int? = 1
    /**
     * Bumped on every page-1 request, so a response can tell whether a newer search began while it
     * was in flight.
     */
    private var listVersion = 0

    init {
        fetchData()
    }

    fun setTempData() {
        tempKeyword.value = keyword.value
        tempKeywordType.value = keywordType.value
        tempLibrary.value = selectedLibrary.value
        tempSortType.value = sortType.value
    }

    fun updateData() {
        keyword.value = tempKeyword.value
        keywordType.value = tempKeywordType.value
        selectedLibrary.value = tempLibrary.value
        sortType.value = tempSortType.value
    }

    fun fetchData() {
        // Passes the shared loading state to launchParallel along with handleErrorList and the
        // library and bookmark loaders, each of which takes a callback as its onError.
        launchParallel(_isLoading,
            { handleErrorList(it) },
            { getLibraryList(it) },
            { getBookmark(it) }
        )
    }

    fun loadMore() {
        // A null field means the last page was reached, so the call returns early; after page 3 it
        // requests page 4.
        val currentPage = currentPage ?: return
        if (!isLoadingData) {
            viewModelScope.launch {
                getList(currentPage + 1) { handleErrorData(it) }
            }
        }
    }

    fun loadBookmarkList() {
        viewModelScope.launch {
            _isLoading.value = true
            getBookmark { handleErrorData(it) }
            _isLoading.value = false
        }
    }

    suspend fun getLibraryList(onError: (ApiResult.Error<*>) -> Unit) {
        when (val result = Api.libRepo.getLibraryList()) {
            is ApiResult.Success -> {
                // Replaces the whole list with the response records.
                libraryList = result.response.data.records
            }
            is ApiResult.Error -> onError.invoke(result)
        }
    }

    fun search() {
        viewModelScope.launch {
            _isLoading.value = true
            // 搜尋 1：結果不使用，只處理錯誤
            when (val result = Api.libRepo.searchBook(
                keyword.value,
                keywordType.value.id ?: "",
                selectedLibrary.value.takeIf { it.id != null }?.title,
                sortType.value.id ?: "",
                1
            )) {
                is ApiResult.Error -> {
                    // Only errors of this first request are reported; a success is ignored and
                    // page 1 is fetched again below.
                    handleErrorData(result)
                }
                else -> {}
            }
            // 搜尋 2：重新取得第一頁資料
            getList { handleErrorData(it) }

            _isLoading.value = false
        }
    }

    /**
     * Fetches one page with the applied parameters. Page 1 clears the list and invalidates older
     * requests, while later pages are appended. With lastPage 3, page 2 leaves currentPage at 2
     * and page 3 sets it to null; a missing meta counts as lastPage 0, which ends paging.
     */
    private suspend fun getList(page: Int = 1, onError: (ApiResult.Error<*>) -> Unit) {
        isLoadingData = true

        if (page == 1) bookList = emptyList()
        if (page == 1) listVersion++
        val version = listVersion
        val result = Api.libRepo.searchBook(
            keyword.value,
            keywordType.value.id ?: "",
            selectedLibrary.value.takeIf { it.id != null }?.title,
            sortType.value.id ?: "",
            page
        )
        // A page that a newer search has overtaken is dropped.
        if (version != listVersion) return
        when (result) {
            is ApiResult.Success -> {
                val responseData = result.response
                val lastPage = responseData.meta?.lastPage ?: 0
                currentPage = if (lastPage > page) page else null
                if (page == 1) {
                    bookList = responseData.data.records
                } else {
                    // Builds a new list so that the state setter sees a changed value and triggers
                    // recomposition.
                    bookList = bookList.toMutableList().apply { addAll(responseData.data.records) }
                }
            }
            is ApiResult.Error -> onError.invoke(result)
        }

        isLoadingData = false
    }

    fun addBookmark(name: String) {
        viewModelScope.launch {
            _isLoading.value = true

            // On failure the loading flag is cleared here, because the early return skips the
            // final reset.
            when (val result = Api.libRepo.addBookmark(name)) {
                is ApiResult.Error -> {
                    handleErrorData(result)
                    _isLoading.value = false
                    return@launch
                }

                else -> {}
            }
            // 新增成功後重新取得書籤列表
            var hasError = false
            // Refreshes the list after the add; the flag ensures the success event is sent only
            // when both calls succeeded.
            getBookmark { error ->
                hasError = true
                handleErrorData(error)
            }
            if (!hasError) {
                // send suspends until a collector receives the event, so it is not lost on this
                // default channel.
                _uiEvent.send(BookSearchUiEvent.AddBookmarkSuccess)
            }

            _isLoading.value = false
        }
    }

    fun addBookToBookmark(bookmarkId: String, bookId: String) {
        viewModelScope.launch {
            _isLoading.value = true

            when (val result = Api.libRepo.addBookToBookmark(bookmarkId, bookId)) {
                is ApiResult.Success -> {
                    // Like the send in addBookmark, this suspends until the event is collected, so
                    // the loading flag is cleared only afterwards.
                    _uiEvent.send(BookSearchUiEvent.AddBookToBookmarkSuccess)
                }

                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }

            _isLoading.value = false
        }
    }

    /**
     * Shared by fetchData, loadBookmarkList and addBookmark, each passing its own error handling;
     * on success the whole list is replaced.
     */
    suspend fun getBookmark(onError: (ApiResult.Error<*>) -> Unit) {
        when (val result = Api.libRepo.getBookmarks()) {
            is ApiResult.Success -> {
                bookmarkList = result.response.data.records
            }
            is ApiResult.Error -> onError.invoke(result)
        }
    }
}
