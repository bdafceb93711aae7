/*
 * Runs one of two borrow-status actions for a BookViewModel, setting the delegate's loading flag
 * to true before each action and to false after it.
 */
package app.bookmark2

import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices

internal class LoadBorrowStatus(
  private val viewModel: BookViewModel,
  private val kind: Int
) {

  suspend fun invoke() {
    when (kind) {
      0 -> {
        viewModel.delegate.loadingMutable.value = true
        // Errors go to a kind-1 ResponseCallback, which passes them to sendMessage.
        viewModel.loadBookStatus(ResponseCallback(viewModel, 1))
        viewModel.delegate.loadingMutable.value = false
      }

      else -> {
        viewModel.delegate.loadingMutable.value = true
        // If no status or borrow info has been loaded yet, the renewal is sent with an empty item
        // number.
        val s = viewModel.bookStatus.value?.borrowInfo?.itemNumber ?: ""
        val response = NetworkServices.apiService.renewBook(s)
        when (response) {
          is ApiSuccess -> viewModel.eventChannel.trySend(SelectionResult)
          is ErrorResult -> viewModel.sendMessage(response)
        }
        viewModel.delegate.loadingMutable.value = false
      }
    }
  }
}
