/*
 * Holds the state for the library borrowing screen: a list of current loans and a list of overdue
 * loans. Both lists load when the view model is created and can be reloaded with fetchData, which
 * runs two getBorrowList calls through launchParallel. Each call writes its own list on success
 * and hands errors to a shared handler. renewBook reports success as a one-shot event on
 * renewSuccess and does not reload either list.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.borrow

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.BookBorrowItem
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel

class BookBorrowViewModel : BaseViewModel() {

    /**
     * Buffered channel: a renew success sent with no active collector is queued until a collector
     * receives it.
     */
    private val _renewSuccess = Channel<Boolean>(Channel.BUFFERED)
    val renewSuccess: Flow<Boolean> = _renewSuccess.receiveAsFlow()

    /**
     * Only getBorrowList replaces this list, through the private setter, and each replacement
     * recomposes the screens that read it.
     */
    var borrowingList by mutableStateOf<List<BookBorrowItem>>(emptyList())
        private set
    var overdueList by mutableStateOf<List<BookBorrowItem>>(emptyList())
        private set

    init {
        // A new instance sends both list requests as soon as it is built.
        fetchData()
    }

    // Loads the borrowing and overdue lists in parallel; collected errors go to handleErrorList.
    fun fetchData() {
        launchParallel(
            _isLoading,
            { onError -> handleErrorList(onError) },
            { onError -> getBorrowList(BookBorrowType.Borrowing, onError) },
            { onError -> getBorrowList(BookBorrowType.Overdue, onError) },
        )
    }

    fun renewBook(itemNumber: String) {
        viewModelScope.launch {
            _isLoading.value = true
            val apiResult = Api.libRepo.renewBook(itemNumber)

            when (apiResult) {
                is ApiResult.Success -> _renewSuccess.trySend(true)
                is ApiResult.Error -> handleErrorData(apiResult)
            }
            // The loading flag is cleared only after the success event is queued or the error is
            // handled.
            _isLoading.value = false
        }
    }

    suspend fun getBorrowList(type: BookBorrowType, onError: (ApiResult.Error<out Any>) -> Unit) {
        val apiResult = Api.libRepo.getBorrowList(type.status)

        when (apiResult) {
            is ApiResult.Success -> {
                // This throws ClassCastException if the repository returns another response
                // type for this call.
                val response = apiResult.response
                val records = response.data.records
                // Any type other than Borrowing writes to overdueList.
                if (type == BookBorrowType.Borrowing) borrowingList = records
                else overdueList = records
            }
            is ApiResult.Error -> onError(apiResult)
        }
    }
}
