/*
 * Holds carrier details and one period's invoices as Compose state and fills them from the invoice
 * fetcher. A failed load passes the error to the caller's callback and leaves the previous state
 * as it was. Invoices are fetched per two-month period, chosen relative to the current date by
 * monthOffset.
 */
package app.invoice3

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import api.call.ApiSuccess
import api.call.ErrorResult
import app.push3.PushViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.number
import app.api.NetworkServices
import tw.gov.dordador.imc.newtaipay.model.CarrierData
import tw.gov.dordador.imc.newtaipay.model.InvoiceData
import app.location.YearMonth
import util.currentZonedTime
import util.formatPaddedNumber

class CarrierInvoiceViewModel : PushViewModel() {
    val carrierState = mutableStateOf<CarrierData?>(null)
    val invoiceState = mutableStateOf<List<InvoiceData>>(emptyList())
    /**
     * A channel created without a capacity is a rendezvous channel, and receiveAsFlow hands each
     * event to only one collector.
     */
    private val eventChannel = Channel<Any>()
    val eventFlow = eventChannel.receiveAsFlow()
    val invoiceItems = SnapshotStateList<Any>()

    // Number of two-month invoice periods to shift from the current one
    val monthOffset = mutableIntStateOf(0)

    suspend fun loadCarrierData(onError: (ErrorResult) -> Unit) {
        when (val result = NetworkServices.invoiceFetcher.getCarrier()) {
            is ApiSuccess -> carrierState.value = result.data.data
            is ErrorResult -> onError(result)
        }
    }

    suspend fun loadInvoices(onError: (ErrorResult) -> Unit) {
        val now = LocalDateTime.currentZonedTime()
        // Each offset step is one period, so -1 moves back two months from now.
        val targetMonth = YearMonth(now.year, now.month).plusMonths(monthOffset.intValue * 2)
        var monthValue = targetMonth.month.number
        // Odd months round up to the period's even month: March becomes 4, while April stays 4.
        if (monthValue % 2 != 0) monthValue++
        // ROC year (Gregorian year - 1911) followed by the even month of the period
        val year = (targetMonth.year - 1911).toString() + formatPaddedNumber(monthValue)

        // The period key is built from the ROC year, so 2024 gives 113.
        when (val result = NetworkServices.invoiceFetcher.fetchInvoices(year)) {
            is ApiSuccess -> invoiceState.value = result.data.data.records
            is ErrorResult -> onError(result)
        }
    }
}
