/*
 * Turns scanned text into a one-time payment link request and reports the result to the screen as
 * one-shot events. The screen must set currentScannedData before calling getPaymentUrl. It also
 * keeps currentResume here for its alert to run. Each call launches in viewModelScope, raises the
 * inherited loading flag, awaits the billing repository, then sends a success or failure event.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.scan

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.PayLinkRequest
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.wallet.scan.PaymentUiEvent
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager

class FeeScannerViewModel : BaseViewModel() {

    val currentScannedData: MutableState<String> = mutableStateOf("")
    val currentResume: MutableState<(() -> Unit)?> = mutableStateOf<(() -> Unit)?>(null)

    /**
     * Created with no capacity, so send suspends until the screen's collector takes the event; the
     * loading flag therefore clears only after delivery.
     */
    private val _uiEvent = Channel<PaymentUiEvent>()
    val uiEvent: Flow<PaymentUiEvent> = _uiEvent.receiveAsFlow()

    fun getPaymentUrl() {
        viewModelScope.launch {
            _isLoading.value = true


            // A missing token or member is sent as an empty string rather than stopping the
            // request.
            when (val response = Api.billingRepo.getOneTimePayLink(
                PayLinkRequest(
                    status = PreferenceManager.token ?: "",
                    identifier = PreferenceManager.currentMember ?: "",
                    paymentType = 5,
                    twqrp = currentScannedData.value
                )
            )) {
                is ApiResult.Error -> _uiEvent.send(PaymentUiEvent.GetUrlFailed(response.msg ?: ""))
                is ApiResult.Success -> _uiEvent.send(
                    PaymentUiEvent.GetUrlSuccess(
                        response.response.data.url
                    )
                )
            }

            _isLoading.value = false
        }
    }
}
