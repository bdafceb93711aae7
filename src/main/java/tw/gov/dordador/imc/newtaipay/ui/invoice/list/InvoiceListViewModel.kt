/*
 * Holds the state for an invoice list screen: the user's carrier, the invoices of one two-month
 * period, the invoices picked for donation and a period offset. fetchData loads the carrier and
 * the invoices together. updateInvoiceList reloads only the invoices after currentPeriod changes.
 * donateInvoices submits the selected invoice numbers and then reloads the list. Results go into
 * Compose state, so readers of carrier and invoiceList see updates on recomposition, and donation
 * results go out once through uiEvent.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.list

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import kotlinx.datetime.number
import tw.gov.dordador.imc.newtaipay.model.CarrierData
import tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListData
import tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListRequest
import tw.gov.dordador.imc.newtaipay.model.InvoiceData
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel
import app.location.YearMonth
import tw.gov.dordador.imc.newtaipay.utils.formatWithDigits
import tw.gov.dordador.imc.newtaipay.utils.now

class InvoiceListViewModel : BaseViewModel() {
    private val _carrierState: MutableState<CarrierData?> = mutableStateOf(null)
    private fun setCarrier(data: CarrierData?) {
        _carrierState.value = data
    }

    val carrier: CarrierData?
        get() = _carrierState.value

    private val _invoiceListState = mutableStateOf(emptyList<InvoiceData>())
    private fun setInvoiceList(list: List<InvoiceData>) {
        _invoiceListState.value = list
    }

    val invoiceList: List<InvoiceData>
        get() = _invoiceListState.value

    /**
     * Channel() with no capacity has no buffer, so send in donateInvoices suspends until a
     * collector of uiEvent takes the list, and receiveAsFlow hands each list to only one
     * collector.
     */
    private val _uiEvent = Channel<List<DonateInvoiceListData>>()
    val uiEvent: Flow<List<DonateInvoiceListData>> =
        _uiEvent.receiveAsFlow()

    val selectedInvoice: SnapshotStateList<InvoiceData> = mutableStateListOf()

    /**
     * This is an offset in two-month invoice periods from the current one, multiplied by 2 months
     * in getInvoiceList, so 0 is the current period and -1 the one before.
     */
    val currentPeriod: MutableIntState = mutableIntStateOf(0)

    fun fetchData() {
        // Passes both loads to launchParallel together with the shared loading flag, and each load
        // reports its errors through the callback it receives.
        launchParallel(
            isLoading = _isLoading,
            { handleErrorList(it) },
            { getCarrier(it) },
            { getInvoiceList(it) }
        )
    }

    fun updateInvoiceList() {
        viewModelScope.launch {
            _isLoading.value = true
            getInvoiceList { handleErrorData(it) }
            _isLoading.value = false
        }
    }

    private suspend fun getInvoiceList(onError: (ApiResult.Error<*>) -> Unit = {}) {
        val checkDate = LocalDate.now().let { YearMonth(it.year, it.month) }.plusMonths(currentPeriod.intValue * 2)
        // An odd month moves up to the following even month, so a period is always named by its
        // second month; for March 2024 with offset 0 this gives 113 and 04, so param is "11304".
        val isUneven = checkDate.month.number % 2 != 0
        val month = if (isUneven) checkDate.month.number + 1
        else checkDate.month.number
        // ROC year followed by the two-digit even month of the invoice period
        val param = "${checkDate.year - 1911}${month.formatWithDigits(2)}"

        when (val r = Api.invoiceRepo.getInvoiceList(param)) {
            is ApiResult.Success -> {
                setInvoiceList(r.response.data.records)
            }

            is ApiResult.Error<*> -> onError(r)
        }
    }

    private suspend fun getCarrier(onError: (ApiResult.Error<*>) -> Unit = {}) {
        when (val r = Api.invoiceRepo.getCarrier()) {
            is ApiResult.Success -> setCarrier(r.response.data)
            is ApiResult.Error<*> -> onError(r)
        }
    }

    fun donateInvoices() {
        viewModelScope.launch {
            _isLoading.value = true
            val invoiceList = selectedInvoice.map { it.invoiceNo }
            when (val r = Api.invoiceRepo.donateInvoice(DonateInvoiceListRequest(invoiceList))) {
                is ApiResult.Success -> {
                    // The list is reloaded before the event is sent, with its errors ignored, and
                    // loading stays true until a collector receives the records.
                    getInvoiceList { }
                    _uiEvent.send(r.response.data.records)
                }

                is ApiResult.Error<*> -> {
                    // Loading is cleared here and the coroutine returns, so the reset at the end
                    // runs only after a success.
                    handleErrorData(r)
                    _isLoading.value = false
                    return@launch
                }
            }
            _isLoading.value = false
        }
    }
}
