/*
 * Holds the bookmark list state. loadBookmarks queries the bookmark service with bookmarkQuery and
 * replaces bookmarks on success, or passes the error to sendMessage. The events channel is exposed
 * through scope as a flow.
 */
package app.bookmark4

import androidx.compose.runtime.mutableStateOf
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.push3.PushViewModel
import tw.gov.dordador.imc.newtaipay.model.BookmarkBookItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class BookmarkViewModel : PushViewModel() {

    val bookmarks = mutableStateOf<List<BookmarkBookItem>>(emptyList())
    var bookmarkQuery = ""
    val events = Channel<BookmarkSavedEvent>()
    /**
     * receiveAsFlow hands each event to only one collector, even when several collect this flow.
     */
    val scope = events.receiveAsFlow()

    /**
     * Does not set the loading flag itself, so callers wrap it, as SaveBookmarkCoroutine does.
     */
    suspend fun loadBookmarks() {
        when (val result = NetworkServices.bookmarkService.requestWithRefresh(bookmarkQuery)) {
            is ApiSuccess -> {
                bookmarks.value = result.body.data.records
            }
            is ErrorResult -> {
                sendMessage(result)
            }
        }
    }
}
