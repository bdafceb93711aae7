/*
 * Holds the library screen's state: home data and the bookmark list are Compose state that only
 * this class can write, and one-off events leave through a buffered channel exposed as a flow.
 * Each loader calls Api.libRepo and passes any ApiResult.Error to a callback, so fetchData and
 * getBookmarkList can share getBookmark while routing errors differently. getBookmarkList and
 * addBookmark set _isLoading true before their request and false after.
 */
package tw.gov.dordador.imc.newtaipay.ui.library

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.BookmarkItem
import tw.gov.dordador.imc.newtaipay.model.LibraryHomeData
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel

class LibraryViewModel : BaseViewModel() {

    var libraryData by mutableStateOf<LibraryHomeData?>(null)
        private set

    var bookmarkList by mutableStateOf<List<BookmarkItem>>(emptyList())
        private set

    private val _uiEvent = Channel<LibraryUiEvent>(Channel.BUFFERED)
    /**
     * With receiveAsFlow, each event goes to a single collector, so two collectors would split
     * events rather than both seeing each one.
     */
    val uiEvent: Flow<LibraryUiEvent> = _uiEvent.receiveAsFlow()

    fun fetchData() {
        // Both loaders report failures through the callback that launchParallel passes in, while
        // handleErrorList is given separately as the error handler.
        launchParallel(
            _isLoading, { handleErrorList(it) },
            { onError -> getHomeData(onError) },
            { onError -> getBookmark(onError) }
        )
    }

    private suspend fun getHomeData(onError: (ApiResult.Error<*>) -> Unit) {
        val response = Api.libRepo.getHomeData()
        // An error result leaves libraryData unchanged, so the last loaded data stays on screen.
        when (response) {
            is ApiResult.Success -> {
                libraryData = response.response.data
            }

            is ApiResult.Error -> onError(response)
        }
    }

    fun getBookmarkList() {
        viewModelScope.launch {
            _isLoading.value = true
            // Here a failure goes straight to handleErrorData.
            getBookmark { handleErrorData(it) }
            _isLoading.value = false
        }
    }

    private suspend fun getBookmark(onError: (ApiResult.Error<*>) -> Unit) {
        val response = Api.libRepo.getBookmarks()
        when (response) {
            is ApiResult.Success -> {
                // The whole list is replaced with the records of the response.
                bookmarkList = response.response.data.records
            }

            is ApiResult.Error -> onError(response)
        }
    }

    fun addBookmark(name: String) {
        viewModelScope.launch {
            _isLoading.value = true
            val response = Api.libRepo.addBookmark(name)
            when (response) {
                is ApiResult.Success -> {
                    // The channel is buffered, so trySend keeps this event until a collector
                    // receives it, rather than suspending.
                    _uiEvent.trySend(LibraryUiEvent.ShowAddSuccessDialog)
                }

                is ApiResult.Error -> handleErrorData(response)
            }
            // This runs after either branch, so the flag clears on success and on an error result
            // alike.
            _isLoading.value = false
        }
    }
}
