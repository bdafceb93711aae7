/*
 * Loads the library bookmark list and adds bookmarks through the library repository, exposing the
 * results to Compose. Both fetchData and addBookmark run in viewModelScope, set the inherited
 * loading flag before the request and clear it afterwards, and pass failures to handleErrorData. A
 * successful fetch replaces the list state, while a successful add is only signalled as an event
 * and does not reload the list.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.bookmark

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.BookmarkItem
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class BookmarkViewModel: BaseViewModel() {
    var bookmarkList: List<BookmarkItem> by mutableStateOf(emptyList())
        private set

    private val _addSuccess = Channel<Boolean> ()
    /**
     * Each success event sent into the channel is received by only one collector of this flow.
     */
    val addSuccess: Flow<Boolean> = _addSuccess.receiveAsFlow()

    fun fetchData() {
        viewModelScope.launch {
            _isLoading.value = true
            getBookmark {
                handleErrorData(it)
            }
            _isLoading.value = false
        }
    }

    /**
     * The list is written only on success, so after an error the previous records stay shown.
     */
    private suspend fun getBookmark(onError: (ApiResult.Error<*>) -> Unit) {
        val result = Api.libRepo.getBookmarks()
        when (result) {
            is ApiResult.Success -> {
                bookmarkList = result.response.data.records
            }

            is ApiResult.Error -> {
                onError(result)
            }
        }
    }

    fun addBookmark(name: String) {
        viewModelScope.launch {
            _isLoading.value = true
            val result = Api.libRepo.addBookmark(name)
            when (result) {
                is ApiResult.Success -> {
                    _addSuccess.trySend(true)

                }

                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }
            _isLoading.value = false
        }
    }

}
