/*
 * Holds the add-vehicle form and submits it: addCarPlate sends the current plate number and type
 * to the member billing repository, sets the loading flag around the call, then emits a one-shot
 * success event or passes the error to the base class.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.parking.car

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.VehicleType
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class AddCarPlateViewModel: BaseViewModel() {

    val selectedCarType = mutableStateOf(VehicleType.CAR)
    val carNo = mutableStateOf("")

    /**
     * Unbuffered, so send suspends until a collector takes the event, and loading stays true until
     * then.
     */
    private val _addSuccess = Channel<Boolean>()
    val addSuccess = _addSuccess.receiveAsFlow()

    fun addCarPlate() {
        viewModelScope.launch {
            _isLoading.value = true

            val apiResult = Api
                .memberBillingRepo
                .addFavoriteVehicle(
                    carNo.value,
                    selectedCarType.value
                )
            when (apiResult) {
                is ApiResult.Success -> {
                    _addSuccess.send(true)
                }

                is ApiResult.Error -> {
                    handleErrorData(apiResult)
                }
            }

            _isLoading.value = false
        }
    }

}
