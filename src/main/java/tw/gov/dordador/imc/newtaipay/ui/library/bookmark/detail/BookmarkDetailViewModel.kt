/*
 * Loads, edits and deletes one bookmark's books through Api.libRepo, holding the list as Compose
 * state and sending one-off results through a flow. bookmarkId must be set before any call, since
 * every request uses it. Each launched action raises the shared loading flag around its request
 * and hands errors to handleErrorData.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.bookmark.detail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import tw.gov.dordador.imc.newtaipay.model.BookmarkBookItem
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class BookmarkDetailViewModel : BaseViewModel() {
    var bookList by mutableStateOf(emptyList<BookmarkBookItem>())
        private set

    var bookmarkId : String = ""

    /**
     * Buffered so events sent while no one collects are kept; receiveAsFlow gives each event to
     * only one collector.
     */
    private val _uiEvent = Channel<BookmarkDetailUiEvent>(Channel.BUFFERED)
    val uiEvent = _uiEvent.receiveAsFlow()

    fun fetchData() {
        viewModelScope.launch {
            _isLoading.value = true

            getDetailData()

            _isLoading.value = false
        }
    }

    /**
     * Leaves the loading flag alone, which fetchData sets; on Error bookList keeps its previous
     * value.
     */
    suspend fun getDetailData () {
        when(val result = Api.libRepo.getBookListFromBookmark(bookmarkId)){
            is ApiResult.Success -> bookList = result.response.data.records
            is ApiResult.Error -> handleErrorData(result)
        }
    }

    fun removeBook (bookId: String){
        viewModelScope.launch {
            _isLoading.value = true
            // Success changes no state here; bookList stays as it was and only the event reports
            // it.
            when (val result = Api.libRepo.removeBookFromBookmark(bookmarkId, bookId)) {
                is ApiResult.Success -> _uiEvent.trySend(BookmarkDetailUiEvent.RemoveBookSuccess)
                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }

    fun deleteBookmark () {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.libRepo.deleteBookmark(bookmarkId)) {
                is ApiResult.Success -> _uiEvent.trySend(BookmarkDetailUiEvent.DeleteBookmarkSuccess)
                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }
}
