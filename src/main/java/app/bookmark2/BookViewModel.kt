/*
 * Keeps one book's details, its status and the bookmark list as Compose state. Each suspend load
 * method calls one NetworkServices.apiService endpoint and either writes the success payload into
 * its state holder or passes the ErrorResult to the caller's callback, leaving the old value in
 * place. loadBook and loadBookStatus read bookId, so it must be assigned before they run.
 */
package app.bookmark2

import androidx.compose.runtime.mutableStateOf
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.push3.PushViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import tw.gov.dordador.imc.newtaipay.model.BookData
import tw.gov.dordador.imc.newtaipay.model.BookStatusData
import tw.gov.dordador.imc.newtaipay.model.BookmarkItem

class BookViewModel : PushViewModel() {
  /**
   * Sent unchanged to the book and status endpoints, and nothing here stops an empty id.
   */
  var bookId: String = ""

  val bookData = mutableStateOf<BookData?>(null)
  val bookStatus = mutableStateOf<BookStatusData?>(null)
  val bookmarks = mutableStateOf<List<BookmarkItem>>(
    emptyList()
  )
  /**
   * Channel() has no buffer, and receiveAsFlow hands each event to only one collector.
   */
  val eventChannel: Channel<SelectionResult> = Channel()
  val eventFlow: Flow<SelectionResult> = eventChannel.receiveAsFlow()

  suspend fun loadBookmarks(callback: (ErrorResult) -> Unit) {
    val response = NetworkServices.apiService.fetchBookmarks()
    when (response) {
      is ApiSuccess -> bookmarks.value = response.value.data.records
      is ErrorResult -> callback(response)
    }
  }

  suspend fun loadBook(callback: (ErrorResult) -> Unit) {
    val response = NetworkServices.apiService.fetchResponse(bookId)
    when (response) {
      is ApiSuccess -> bookData.value = response.value.data
      is ErrorResult -> callback(response)
    }
  }

  suspend fun loadBookStatus(callback: (ErrorResult) -> Unit) {
    val response = NetworkServices.apiService.fetchBookStatus(bookId)
    when (response) {
      is ApiSuccess -> bookStatus.value = response.value.data
      is ErrorResult -> callback(response)
    }
  }
}
