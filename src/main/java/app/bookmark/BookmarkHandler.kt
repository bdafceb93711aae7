/*
 * Adapts a LibraryHomeViewModel to a one-argument callback: each call casts the value to the type
 * its kind expects and forwards it to folder creation, list handling or error reporting. A value
 * of any other type fails the cast and throws.
 */
package app.bookmark

import androidx.lifecycle.viewModelScope
import api.call.ErrorResult
import kotlinx.coroutines.launch

// kind selects the callback: 0 takes a name, 1 a list, anything else an error
class BookmarkHandler(private val owner: LibraryHomeViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val name = value as String
                // Launched in viewModelScope, so folder creation is cancelled when the view model
                // is cleared.
                owner.viewModelScope.launch {
                    owner.createFolder(name)
                }
            }
            1 -> {
                val list = value as List<*>
                owner.handleItems(list)
            }
            else -> {
                // Every kind except 0 and 1 lands here, so an unknown kind treats its value as an
                // error.
                val error = value as ErrorResult
                owner.trackPush(error)
            }
        }
    }
}
