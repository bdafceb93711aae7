/*
 * Holds reserve records and library items as Compose state for the UI, filled by suspend loaders
 * that call the v1 network service. Each loader replaces its target list wholesale on ApiSuccess
 * and passes any ErrorResult to the caller's onError callback. On failure no state is touched, and
 * neither loader writes errorMessage. Background work starts from init, so it begins as soon as
 * the view model is constructed.
 */
package app.library.action

import androidx.compose.runtime.mutableStateOf
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.push3.PushViewModel
import app.ui5.ViewModelJobs
import flow.o_2
import app.util.z5_2
import tw.gov.dordador.imc.newtaipay.model.BookReserveItem
import tw.gov.dordador.imc.newtaipay.model.LibraryItem
import tw.gov.dordador.imc.newtaipay.ui.library.reserve.record.BookReserveRecordType

class BookReserveViewModel : PushViewModel() {
    /**
     * Written only when loadReserveRecords gets BookReserveRecordType.Reserving.
     */
    val reservingRecords = mutableStateOf<List<BookReserveItem>>(emptyList())
    /**
     * Written for every record type other than Reserving.
     */
    val reservedRecords = mutableStateOf<List<BookReserveItem>>(emptyList())
    val libraryItems = mutableStateOf<List<LibraryItem>>(emptyList())
    val errorMessage = mutableStateOf<String?>(null)

    // One-off events, exposed to the UI as a flow
    val eventChannel = z5_2.a(0, 7, null)
    val events = o_2.t(eventChannel)

    init {
        // Runs during construction, so the launched handler and loaders exist before any caller
        // can use this object.
        startObserving()
    }

    // Launches the selection handler and the three reserve record loaders
    fun startObserving() {
        // The three loaders differ only in their last argument (0, 1 and 2).
        ViewModelJobs.launchAll(
            this,
            ActionContext.current(),
            SelectionResultHandler(this, 1),
            ReserveRecordLoader(this, null, 0),
            ReserveRecordLoader(this, null, 1),
            ReserveRecordLoader(this, null, 2)
        )
    }

    suspend fun loadReserveRecords(
        type: BookReserveRecordType,
        onError: (ErrorResult) -> Unit
    ) {
        val service = NetworkServices.v1Service
        val result = service.syncBorrowStatus(type.status)

        when (result) {
            is ApiSuccess -> {
                // Only Reserving goes to reservingRecords; every other type, including any new
                // one, ends up in reservedRecords.
                if (type == BookReserveRecordType.Reserving) {
                    reservingRecords.value = result.value.data.records
                } else {
                    reservedRecords.value = result.value.data.records
                }
            }
            is ErrorResult -> {
                // The earlier list stays in place, so the UI keeps showing the last good records.
                onError.invoke(result)
            }
        }
    }

    suspend fun loadLibraryItems(
        onError: (ErrorResult) -> Unit
    ) {
        val service = NetworkServices.v1Service
        when (val result = service.getLibraryList()) {
            is ApiSuccess -> {
                // On error this is skipped, so the last loaded list stays.
                libraryItems.value = result.value.data.records
            }
            is ErrorResult -> {
                onError.invoke(result)
            }
        }
    }
}
