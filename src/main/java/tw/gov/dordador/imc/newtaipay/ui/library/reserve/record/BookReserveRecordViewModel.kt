/*
 * Holds the state for the book reservation record screens: two reservation lists split by status,
 * the library list, and the item whose pickup library is being changed. Construction loads all
 * three lists. Each loader writes into Compose state on success and passes failures to an error
 * callback. Cancel and change-library requests set the shared loading flag around the call. They
 * report success as a one-shot event on uiEvent and send failures to handleErrorData.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.reserve.record

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.BookReserveItem
import tw.gov.dordador.imc.newtaipay.model.LibraryItem
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel

class BookReserveRecordViewModel : BaseViewModel() {
    @set:JvmName("setReservingList")
    var reservingList: List<BookReserveItem> by mutableStateOf(emptyList())
        private set

    @set:JvmName("setPickUpList")
    var pickUpList: List<BookReserveItem> by mutableStateOf(emptyList())
        private set

    @set:JvmName("setLibraryList")
    var libraryList: List<LibraryItem> by mutableStateOf(emptyList())
        private set

    /**
     * Must hold the target item before changeLibrary runs, which reads its id and then resets this
     * to null.
     */
    val currentChangedItem: MutableState<BookReserveItem?> = mutableStateOf(null)

    /**
     * Buffered channel: trySend queues an event until a collector receives it, and each
     * event reaches one collector.
     */
    private val _uiEvent = Channel<BookReserveRecordUiEvent>(Channel.BUFFERED)
    val uiEvent: Flow<BookReserveRecordUiEvent> = _uiEvent.receiveAsFlow()

    init {
        fetchData()
    }

    fun fetchData() {
        // The loading flag, handleErrorList and the three loaders are handed to launchParallel
        // together, and each loader gets its error callback as the lambda parameter instead of
        // reporting errors itself.
        launchParallel(
            _isLoading,
            { handleErrorList(it) },
            {
                getReserveList(BookReserveRecordType.Reserving, it)
            },
            {
                getReserveList(BookReserveRecordType.CanPickUp, it)
            },
            {
                getLibraryList(it)
            }
        )
    }

    /**
     * type.status selects which records the server returns; a Reserving result fills
     * reservingList, and any other type, such as CanPickUp, fills pickUpList.
     */
    suspend fun getReserveList(type: BookReserveRecordType, onError: (ApiResult.Error<*>) -> Unit) {
        when (val result = Api.libRepo.getReserveRecord(type.status)) {
            is ApiResult.Success -> {
                if (type == BookReserveRecordType.Reserving) {
                    reservingList = result.response.data.records
                } else {
                    pickUpList = result.response.data.records
                }
            }
            is ApiResult.Error -> onError(result)
        }
    }

    suspend fun getLibraryList(onError: (ApiResult.Error<*>) -> Unit) {
        when (val result = Api.libRepo.getReserveLibraryList()) {
            is ApiResult.Success -> libraryList = result.response.data.records
            is ApiResult.Error -> onError(result)
        }
    }

    fun cancelReserve(data: BookReserveItem) {
        viewModelScope.launch {
            _isLoading.value = true
            // The loading flag is cleared after either branch, since neither branch returns early.
            when (val result = Api.libRepo.cancelReserve(data.id, data.itemNumber, data.pickupLocationName)) {
                is ApiResult.Success -> _uiEvent.trySend(BookReserveRecordUiEvent.CancelSuccess)
                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }

    fun changeLibrary(libraryId: String) {
        viewModelScope.launch {
            _isLoading.value = true
            // The selection is read and cleared before the request, so it is consumed whether the
            // change succeeds or fails.
            val id = currentChangedItem.value?.id ?: ""
            currentChangedItem.value = null
            when (val result = Api.libRepo.changeLibrary(id, libraryId)) {
                is ApiResult.Success -> _uiEvent.trySend(BookReserveRecordUiEvent.ChangeLibrarySuccess)
                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }
}
