/*
 * Holds Compose state for a book screen and fills it from network calls. Each suspend loader
 * awaits one apiService call, stores the payload in its state holder on success, and passes an
 * error result to the caller's handler. Three loaders key on currentBookId, while the library
 * loader takes no argument. The selection functions read volumes, libraries and the selected items
 * to build their lists.
 */
package app.coroutines2

import androidx.compose.runtime.mutableStateOf
import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.push3.PushViewModel
import app.util.ChannelFactory
import flow.toFlow
import tw.gov.dordador.imc.newtaipay.model.BookData
import tw.gov.dordador.imc.newtaipay.model.BookStatusData
import tw.gov.dordador.imc.newtaipay.model.BookVolumeItem
import tw.gov.dordador.imc.newtaipay.model.LibraryItem

class BookViewModel: PushViewModel() {
    val bookData = mutableStateOf<BookData?>(null)
    val bookStatus = mutableStateOf<BookStatusData?>(null)
    val volumes = mutableStateOf<List<BookVolumeItem>>(emptyList())
    val libraries = mutableStateOf<List<LibraryItem>>(emptyList())
    /**
     * Records which selection list was opened last; selectLibrary and selectVolume set it just
     * before navigating.
     */
    val screen = mutableStateOf(LibraryItemKind.Library)
    val selectedVolume = mutableStateOf<BookVolumeItem?>(null)
    val selectedLibrary = mutableStateOf<LibraryItem?>(null)
    val eventChannel = ChannelFactory.create()
    val events = eventChannel.toFlow()

    /**
     * Read by the three per-book loaders when they are called, so assign it before calling them.
     */
    var currentBookId: String = ""

    suspend fun loadLibraries(handler: (ApiResult<*>)-> Unit) {
        val result = NetworkServices.apiService.invokeSuspend()
        // The handler runs only for ErrorResult; success just replaces the state, and any other
        // result kind is ignored.
        when (result) {
            is ApiSuccess -> {
                libraries.value = result.value.data.records
            }
            is ErrorResult -> {
                handler(result)
            }
        }
    }

    suspend fun loadVolumes(handler: (ApiResult<*>)-> Unit) {
        val result = NetworkServices.apiService.fetch(currentBookId)
        when (result) {
            is ApiSuccess -> {
                // Replaces the whole list rather than appending to it.
                volumes.value = result.value.data.records
            }
            is ErrorResult -> {
                handler(result)
            }
        }
    }

    suspend fun loadBookData(handler: (ApiResult<*>)-> Unit) {
        val result = NetworkServices.apiService.fetchResponse(currentBookId)
        when (result) {
            is ApiSuccess -> {
                bookData.value = result.value.data
            }
            is ErrorResult -> {
                handler(result)
            }
        }
    }

    suspend fun loadBookStatus(handler: (ApiResult<*>)-> Unit) {
        val result = NetworkServices.apiService.fetchBookStatus(currentBookId)
        when (result) {
            is ApiSuccess -> {
                bookStatus.value = result.value.data
            }
            is ErrorResult -> {
                handler(result)
            }
        }
    }


}
