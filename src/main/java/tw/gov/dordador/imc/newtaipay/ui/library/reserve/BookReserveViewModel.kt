/*
 * Backs a book reservation screen. fetchData runs four loaders through launchParallel, and each
 * loader writes one Compose-observed property on success or passes its error to handleErrorList.
 * bookId should be set before fetchData or reserveBook, because three of the loaders and the
 * reserve request read it. The selectedVolume and selectedLibrary states hold the user's choices,
 * which reserveBook reads to build its request. A successful reservation is signalled once through
 * reserveSuccess.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.reserve

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.BookData
import tw.gov.dordador.imc.newtaipay.model.BookResponse
import tw.gov.dordador.imc.newtaipay.model.BookStatusData
import tw.gov.dordador.imc.newtaipay.model.BookVolumeItem
import tw.gov.dordador.imc.newtaipay.model.LibraryItem
import tw.gov.dordador.imc.newtaipay.model.ReserveBookRequest
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel

class BookReserveViewModel : BaseViewModel() {

    /**
     * Read by getBook, getBookStatus, getVolumeList and reserveBook. Left at its empty default,
     * those calls go out with an empty id.
     */
    var bookId = ""

    var bookData: BookData? by mutableStateOf(null)
        private set

    var bookStatus: BookStatusData? by mutableStateOf(null)
        private set

    var volumeList by mutableStateOf(emptyList<BookVolumeItem>())
        private set

    var libraryList by mutableStateOf(emptyList<LibraryItem>())
        private set

    /**
     * Kept as a public mutable state, so callers write it directly, unlike the private-set
     * properties above. No method in this class reads or changes it.
     */
    val currentSelection = mutableStateOf(BookReserveSelectionType.Library)

    val selectedVolume = mutableStateOf<BookVolumeItem?>(null)

    val selectedLibrary = mutableStateOf<LibraryItem?>(null)

    /**
     * A buffered channel, so trySend keeps the success signal until a collector receives it from
     * reserveSuccess. Each value goes to one collector only.
     */
    private val _reserveSuccess = Channel<Boolean>(Channel.BUFFERED)

    val reserveSuccess: Flow<Boolean> = _reserveSuccess.receiveAsFlow()

    // Loads book info, status, volumes and reservable libraries in parallel
    fun fetchData() {
        // Each loader reference fits the shape of a suspend function taking an onError callback.
        // _isLoading is handed over along with the error handler.
        launchParallel(
            _isLoading,
            { handleErrorList(it) },
            ::getBook,
            ::getBookStatus,
            ::getVolumeList,
            ::getLibraryList,
        )
    }

    fun reserveBook() {
        viewModelScope.launch {
            _isLoading.value = true
            // With no library selected, the request carries an empty string as the library id.
            // With no volume selected, volumeNumber is null.
            when (
                val result =
                    Api.libRepo.reserveBook(
                        ReserveBookRequest(
                            selectedLibrary.value?.id ?: "",
                            selectedVolume.value?.volumeNumber,
                            bookId,
                        )
                    )
            ) {
                is ApiResult.Success -> _reserveSuccess.trySend(true)
                is ApiResult.Error -> handleErrorData(result)
            }
            // Cleared after either branch. If the request call throws instead of returning an
            // ApiResult, this line is skipped and the flag stays true.
            _isLoading.value = false
        }
    }

    /**
     * A Success must carry a BookResponse, or reading it throws. The same holds for each sibling
     * loader and its own response type.
     */
    suspend fun getBook(onError: (ApiResult.Error<*>) -> Unit) {
        when (val result = Api.libRepo.getBook(bookId)) {
            is ApiResult.Success -> bookData = result.response.data
            is ApiResult.Error -> onError(result)
        }
    }

    suspend fun getBookStatus(onError: (ApiResult.Error<*>) -> Unit) {
        when (val result = Api.libRepo.getBookStatus(bookId)) {
            is ApiResult.Success -> bookStatus = result.response.data
            is ApiResult.Error -> onError(result)
        }
    }

    suspend fun getVolumeList(onError: (ApiResult.Error<*>) -> Unit) {
        // Only the records list from the response is kept. Assigning a new list replaces the old
        // one, so observers see the change.
        when (val result = Api.libRepo.getBookVolumeList(bookId)) {
            is ApiResult.Success -> volumeList = result.response.data.records
            is ApiResult.Error -> onError(result)
        }
    }

    suspend fun getLibraryList(onError: (ApiResult.Error<*>) -> Unit) {
        // This loader does not use bookId, so its result does not depend on which book is shown.
        when (val result = Api.libRepo.getReserveLibraryList()) {
            is ApiResult.Success -> libraryList = result.response.data.records
            is ApiResult.Error -> onError(result)
        }
    }
}
