/*
 * Holds the borrowing and overdue record lists as Compose state and reports request failures
 * through a channel. When the view model is created, launchRequests runs a config request together
 * with two LoadBorrowsLambda loaders, kind 0 for borrowing and kind 1 for overdue. Each loader
 * calls loadRecords.
 */
package borrow

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import app.push3.PushViewModel
import common.launchRequests
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.api.NetworkServices
import tw.gov.dordador.imc.newtaipay.model.BookBorrowItem
import tw.gov.dordador.imc.newtaipay.model.BookBorrowRecordResponse
import tw.gov.dordador.imc.newtaipay.ui.library.borrow.BookBorrowType

internal class BorrowViewModel : PushViewModel() {
    val borrowingRecords = mutableStateOf(emptyList<BookBorrowItem>())
    val overdueRecords = mutableStateOf(emptyList<BookBorrowItem>())

    /**
     * This is a rendezvous channel, so each send suspends until the screen's collector receives
     * the value. Because of this, errors are sent from a launched coroutine instead of inline.
     */
    private val eventFlow = Channel<ApiResult>()

    /**
     * receiveAsFlow gives each error to a single collector, so an error is shown once and is not
     * replayed.
     */
    val uiState = eventFlow.receiveAsFlow()

    init {
        launchRequests(
            this,
            BorrowRequests.loadConfig(),
            { error -> viewModelScope.launch { eventFlow.send(error) } },
            LoadBorrowsLambda(this, 0),
            LoadBorrowsLambda(this, 1)
        )
    }

    /**
     * On success, this replaces the list for the given type. On ErrorResult, it passes the error
     * to callback and leaves both lists unchanged.
     */
    suspend fun loadRecords(type: BookBorrowType, callback: (ApiResult) -> Unit) {
        val walletService = NetworkServices.walletService
        val status = type.status
        val response = walletService.callApi(status)
        when (response) {
            is ApiSuccess -> {
                // The success payload must be a BookBorrowRecordResponse; the records inside it
                // become the new list as they are.
                val records = (response.data as BookBorrowRecordResponse).data.records
                if (type == BookBorrowType.Borrowing) {
                    borrowingRecords.value = records
                } else {
                    overdueRecords.value = records
                }
            }
            is ErrorResult -> callback(response)
        }
    }
}
