/*
 * Picks one BookViewModel load by kind: 0 loads the book, 1 loads its status, and any other value
 * loads the bookmarks.
 */
package app.bookmark2

import api.call.ErrorResult

internal class LoadAction(
  private val viewModel: BookViewModel,
  private val kind: Int
) {

  suspend fun invoke(callback: (ErrorResult) -> Unit) {
    when (kind) {
      0 -> viewModel.loadBook(callback)
      1 -> viewModel.loadBookStatus(callback)
      else -> viewModel.loadBookmarks(callback)
    }
  }
}
