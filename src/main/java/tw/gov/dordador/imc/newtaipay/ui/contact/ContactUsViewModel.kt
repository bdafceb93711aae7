/*
 * Backs the contact-us screen. When created, it copies the customer-service email, phone and
 * business hours from PreferenceManager into Compose state, and sendRecord submits the user's
 * phone number. Success is reported once on sendSuccess, and both validation errors and request
 * errors go through handleErrorData.
 */
package tw.gov.dordador.imc.newtaipay.ui.contact

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_input_empty_title
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager

class ContactUsViewModel : BaseViewModel() {

    val phone: MutableState<String> = mutableStateOf("")
    /**
     * Set to true when a blank phone number is submitted.
     */
    val phoneError: MutableState<Boolean> = mutableStateOf(false)

    val csMail: MutableState<String> = mutableStateOf("")
    val csPhone: MutableState<String> = mutableStateOf("")
    val csBusinessHours: MutableState<String> = mutableStateOf("")

    private val _sendSuccess = Channel<Boolean>(Channel.BUFFERED)
    val sendSuccess = _sendSuccess.receiveAsFlow()

    init {
        getData()
    }

    fun getData() {
        viewModelScope.launch {
            csMail.value = PreferenceManager.reportEmail
            csPhone.value = PreferenceManager.reportPhone
            csBusinessHours.value = PreferenceManager.csOpen
        }
    }

    fun sendRecord() {
        viewModelScope.launch {
            // isBlank also catches whitespace-only input, so "  " is rejected before any request
            // is made or the loading indicator starts.
            if (phone.value.isBlank()) {
                phoneError.value = true
                // Wraps the localized empty-input title in an ApiResult.Error with a null second
                // argument, so it takes the same error path as failed requests.
                handleErrorData(ApiResult.Error(getString(Res.string.alert_input_empty_title), null))
                return@launch
            }

            _isLoading.value = true
            when (val result = Api.commonRepo.sendCSRecord(phone.value)) {
                is ApiResult.Success -> {
                    _sendSuccess.trySend(true)
                }
                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }
            _isLoading.value = false
        }
    }

}
