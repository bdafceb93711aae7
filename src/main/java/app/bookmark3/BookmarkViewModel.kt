/*
 * Holds the bookmark list as Compose state and fills it from the bookmark service. Failures are
 * not handled here but go to a caller-supplied BookmarkCallback.
 */
package app.bookmark3

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.push3.PushViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import tw.gov.dordador.imc.newtaipay.model.BookmarkItem

class BookmarkViewModel : PushViewModel() {

    private val _bookmarks = mutableStateOf<List<BookmarkItem>>(emptyList())
    val bookmarks: State<List<BookmarkItem>> = _bookmarks

    private val _events = Channel<Boolean>()
    /**
     * With receiveAsFlow, each event reaches only one collector, even if several collect.
     */
    val events = _events.receiveAsFlow()

    /** 載入書籤，失敗時交給 onMessage 處理 */
    suspend fun loadBookmarks(onMessage: BookmarkCallback) {
        val result =
            NetworkServices.getBookmarkService().fetchBookmarks()
        when (result) {
            is ApiSuccess -> {
                val records = result.value.data.records
                // Replaces the whole list, so a reload drops earlier records rather than merging
                // with them.
                _bookmarks.value = records
            }
            is ErrorResult -> {
                onMessage(result)
            }
        }
    }
}
