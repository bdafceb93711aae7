/*
 * Holds the serial-number input for a reward claim and submits it through the common repository.
 * On success it clears the input and emits a one-shot Success event. On error it passes the result
 * and a localized title to the base class's error handling.
 */
package tw.gov.dordador.imc.newtaipay.ui.event.serial

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_event_serial_error_title
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class EventSerialViewModel : BaseViewModel() {
    val serialNumber = mutableStateOf("")
    /**
     * A default Channel has no buffer, so send suspends until a collector takes the event. Because
     * the flow comes from receiveAsFlow, each event reaches only one collector.
     */
    private val _uiEvent = Channel<SerialUiEvent>()
    val uiEvent: Flow<SerialUiEvent> = _uiEvent.receiveAsFlow()

    fun getReward() {
        viewModelScope.launch {
            val errorAlertTitle = getString(Res.string.alert_event_serial_error_title)
            val commonRepo = Api.commonRepo
            when (val result = commonRepo.getReward(serialNumber.value)) {
                is ApiResult.Success -> {
                    // The field is cleared only on success, so after an error the user can edit
                    // the code and retry.
                    serialNumber.value = ""
                    _uiEvent.send(SerialUiEvent.Success)
                }

                is ApiResult.Error -> {
                    handleErrorData(result, errorAlertTitle)
                }
            }
        }
    }
}
