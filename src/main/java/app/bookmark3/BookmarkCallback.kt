/*
 * Kind 0 saves the argument as a bookmark name in the view model's scope, and any other kind
 * passes it to sendMessage as an ErrorResult.
 */
package app.bookmark3

import androidx.lifecycle.viewModelScope
import api.call.ErrorResult
import app.tasks.saveBookmark
import kotlinx.coroutines.launch

class BookmarkCallback(private val owner: BookmarkViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> (owner as? BookmarkViewModel)?.let { viewModel ->
                val name = p0 as String
                viewModel.viewModelScope.launch {
                    saveBookmark(viewModel, name)
                }
            }
            else -> owner.sendMessage(p0 as ErrorResult)
        }
    }
}
