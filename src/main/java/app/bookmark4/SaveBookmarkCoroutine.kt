/*
 * Runs one of two bookmark jobs for a BookmarkViewModel, chosen by kb. When kb is 0 it saves with
 * bookmarkQuery and emits BookmarkSavedEvent on success. Any other value reloads the list through
 * loadBookmarks. Both branches raise the view model's loading flag before the call and lower it
 * afterward, and errors go to sendMessage.
 */
package app.bookmark4

import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices

class SaveBookmarkCoroutine(
    private val owner: BookmarkViewModel,
    private val kb: Int
) {
    suspend fun run() {
        // Only 0 selects the save branch; any other value, for example 1 or -1, takes the reload
        // branch.
        when (kb) {
            0 -> {
                owner.delegate.loadingMutable.value = true
                when (val result = NetworkServices.bookmarkService.callWithTokenRefresh(owner.bookmarkQuery)) {
                    is ApiSuccess -> {
                        // send suspends until a collector receives the event, so it is not lost
                        // on a default Channel.
                        owner.events.send(BookmarkSavedEvent)
                    }
                    is ErrorResult -> {
                        owner.sendMessage(result)
                    }
                }
                // The flag is cleared only after send returns, so loading stays shown while the
                // event waits for a collector.
                owner.delegate.loadingMutable.value = false
            }
            else -> {
                owner.delegate.loadingMutable.value = true
                owner.loadBookmarks()
                owner.delegate.loadingMutable.value = false
            }
        }
    }
}
