/*
 * Holds the add-invoice form as Compose states, validates it and submits it through the invoice
 * repository. checkAndSubmit reads the inputs and sets error flags for blank fields or a
 * non-integer price. Otherwise it builds an AddInvoiceRequest and calls addInvoice, passing
 * resetInputData as the finish callback. addInvoice sets the inherited loading flag around the
 * repository call. It then sends a success or failure event that the UI collects from uiEvent, and
 * the callback travels inside that event rather than being run here.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.add

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format
import tw.gov.dordador.imc.newtaipay.model.AddInvoiceRequest
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.utils.DatePattern
import tw.gov.dordador.imc.newtaipay.utils.now

class InvoiceAddViewModel : BaseViewModel() {
    /**
     * Input Data
     */
    val birthday: MutableState<String> = mutableStateOf(LocalDateTime.now().format(DatePattern.SLASH_DATE))
    /**
     * The invoice number is entered in two parts; checkAndSubmit uppercases only the prefix before
     * joining them.
     */
    val noPrefix = mutableStateOf("")
    val noSuffix = mutableStateOf("")
    val note = mutableStateOf("")
    val price = mutableStateOf("")
    val storeName = mutableStateOf("")

    /**
     * Validation Error
     */
    val invoiceNoPrefixError = mutableStateOf(false)
    val invoiceNoSuffixError = mutableStateOf(false)
    val invoicePriceError = mutableStateOf(false)
    val storeNameError = mutableStateOf(false)

    /**
     * One time UI event
     */
    private val _uiEvent = Channel<InvoiceAddUiEvent>()
    /**
     * The channel has no buffer, so each send suspends until a collector receives the event.
     */
    val uiEvent = _uiEvent.receiveAsFlow()

    fun resetInputData() {
        birthday.value = LocalDateTime.now().format(DatePattern.SLASH_DATE)
        noPrefix.value = ""
        noSuffix.value = ""
        note.value = ""
        price.value = ""
        storeName.value = ""
    }

    /**
     * onFinish is not invoked here; it is handed to the UI inside AddSuccess or AddFail.
     */
    fun addInvoice(data: AddInvoiceRequest, onFinish: () -> Unit = {}) {
        viewModelScope.launch {
            _isLoading.value = true

            when (val result = Api.invoiceRepo.addInvoice(data)) {
                is ApiResult.Success -> {
                    _uiEvent.send(InvoiceAddUiEvent.AddSuccess(onFinish))
                }
                is ApiResult.Error -> {
                    // A null error message is sent as an empty string.
                    _uiEvent.send(InvoiceAddUiEvent.AddFail(result.msg.orEmpty(), onFinish))
                }
            }

            // Loading is cleared only after the event has been received, because the send before
            // it suspends until then.
            _isLoading.value = false
        }
    }

    fun checkAndSubmit() {
        // All four checks run, so every blank field is flagged at once rather than only the first.
        if (noPrefix.value.isBlank() || noSuffix.value.isBlank() || price.value.isBlank() || storeName.value.isBlank()) {
            if (price.value.isBlank()) {
                invoicePriceError.value = true
            }
            if (noPrefix.value.isBlank()) {
                invoiceNoPrefixError.value = true
            }
            if (noSuffix.value.isBlank()) {
                invoiceNoSuffixError.value = true
            }
            if (storeName.value.isBlank()) {
                storeNameError.value = true
            }
            return
        }

        // Example: "120" gives 120, while "12.5" or "1,000" give null and flag the price.
        val amount = price.value.toIntOrNull()
        if (amount == null) {
            invoicePriceError.value = true
            return
        }

        // Example: prefix "ab" and suffix "12345678" give "AB12345678".
        val no = noPrefix.value.uppercase() + noSuffix.value.toString()
        addInvoice(
            AddInvoiceRequest(
                invoiceNo = no,
                invoiceDate = birthday.value,
                sellerName = storeName.value,
                amount = amount,
                comment = note.value,
                source = 2,
            )
        ) { resetInputData() }
    }
}
