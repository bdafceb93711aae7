/*
 * Loads one library book's details, its borrow status and the user's bookmark folders through
 * Api.libRepo, and exposes them as Compose state for a screen. Callers set bookId first, because
 * getBook, getBookStatus and addBookToBookmark all send it. Each public action sets _isLoading
 * around its request, hands failures to the base class error handlers, and reports one-off
 * successes as BookUiEvent values on uiEvent. The three suspend getters write state only on
 * success and pass any failure to the onError callback they receive, so each caller chooses how
 * errors are handled.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.book

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.BookData
import tw.gov.dordador.imc.newtaipay.model.BookStatusData
import tw.gov.dordador.imc.newtaipay.model.BookmarkItem
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel

class BookViewModel : BaseViewModel() {
    /**
     * Must be assigned before fetchData or addBookToBookmark runs, since those requests read it as
     * it stands.
     */
    var bookId: String = ""
    var bookData by mutableStateOf<BookData?>(null)
        private set
    var bookStatus by mutableStateOf<BookStatusData?>(null)
        private set
    var bookmarkList by mutableStateOf<List<BookmarkItem>>(emptyList())
        private set
    
    /**
     * Buffered, so trySend keeps an event until a collector receives it from uiEvent.
     */
    private val _uiEvent = Channel<BookUiEvent>(Channel.BUFFERED)
    val uiEvent = _uiEvent.receiveAsFlow()
    
    /**
     * Passes the three fetches to launchParallel together with _isLoading and an error handler
     * that forwards to handleErrorList, rather than running each on its own.
     */
    fun fetchData() {
        launchParallel(_isLoading, { handleErrorList(it) },
            { getBook(it) },
            { getBookStatus(it) },
            { getBookmark(it) }
        )
    }

    /**
     * Reloads only the bookmark list; here a failure goes straight to handleErrorData.
     */
    fun getBookmarkList() {
        viewModelScope.launch {
            _isLoading.value = true
            getBookmark { handleErrorData(it) }
            _isLoading.value = false
        }
    }
    
    fun getBookStatus() {
        viewModelScope.launch { 
            _isLoading.value = true
            getBookStatus { handleErrorData(it) }
            _isLoading.value = false
        }
    }
    
    fun addBookmark(name: String) {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.libRepo.addBookmark(name)) {
                is ApiResult.Success -> {
                    // Success is only reported when the bookmark list could be refreshed as well
                    var hasError = false
                    // The lambda runs only when the refresh fails, so hasError stays false on
                    // success; getBookmark suspends until its request ends, so the check below
                    // sees the final value.
                    getBookmark {
                        hasError = true
                        handleErrorData(it)
                    }
                    if (!hasError) _uiEvent.trySend(BookUiEvent.AddBookmarkSuccess)
                }
                is ApiResult.Error -> handleErrorData(result)
            }
            // Cleared only after both the add and the refresh have finished, so the loading flag
            // covers both requests.
            _isLoading.value = false
        }
    }
    
    fun addBookToBookmark(bookmarkId: String) {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.libRepo.addBookToBookmark(bookmarkId, bookId)) {
                is ApiResult.Success -> _uiEvent.trySend(BookUiEvent.AddBookToBookmarkSuccess)
                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }
    
    fun renewBook() {
        viewModelScope.launch { 
            _isLoading.value = true
            // orEmpty turns a missing status or borrow info into an empty item number instead of
            // skipping the call, so status should be loaded first.
            when (val result = Api.libRepo.renewBook(bookStatus?.borrowInfo?.itemNumber.orEmpty())) {
                is ApiResult.Success -> _uiEvent.trySend(BookUiEvent.RenewBookSuccess)
                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }
    
    suspend fun getBook(onError: (ApiResult.Error<out Any>) -> Unit) {
        when (val response = Api.libRepo.getBook(bookId)) {
            is ApiResult.Success -> bookData = response.response.data
            is ApiResult.Error -> onError(response)
        }
    }
    
    suspend fun getBookStatus(onError: (ApiResult.Error<out Any>) -> Unit) {
        when (val response = Api.libRepo.getBookStatus(bookId)) {
            is ApiResult.Success -> bookStatus = response.response.data
            is ApiResult.Error -> onError(response)
        }
    }
    
    /**
     * Keeps only the records from the response data and replaces the whole list at once.
     */
    suspend fun getBookmark(onError: (ApiResult.Error<out Any>) -> Unit) {
        when (val response = Api.libRepo.getBookmarks()) {
            is ApiResult.Success -> bookmarkList = response.response.data.records
            is ApiResult.Error -> onError(response)
        }
    }
}
