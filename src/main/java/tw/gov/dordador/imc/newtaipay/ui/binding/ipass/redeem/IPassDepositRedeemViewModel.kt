/*
 * Holds the state for exchanging points. On creation it loads the exchange rate and the user's
 * point balance in parallel. It derives the converted amount live from the typed input.
 * redeemPoint posts the exchange together with verification data. Success and an unbound card are
 * reported as one-shot events on uiEvent, and any other error goes to the base class handlers.
 * Both the parallel fetch and the redeem call drive the same loading flag.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.ipass.redeem

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.model.HgExchangeRateData
import tw.gov.dordador.imc.newtaipay.model.HgExchangeRequest
import tw.gov.dordador.imc.newtaipay.model.PointData
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel

class IPassDepositRedeemViewModel : BaseViewModel() {

    val redeemAmount = mutableStateOf("")

    // Missing or zero ratio falls back to 1 so the division below stays valid
    val fromRatio = derivedStateOf { exchangeData?.points?.takeIf { it != 0 } ?: 1 }
    /**
     * Unlike fromRatio, a zero target ratio is kept, because it is only ever used as a multiplier.
     */
    val toRatio = derivedStateOf { exchangeData?.bindingPoints ?: 1 }

    val exchangeAmount = derivedStateOf {
        val from = redeemAmount.value.toIntOrNull() ?: 0
        // With a 10:3 rate, input 50 gives 15, while 55 is not a multiple of 10 and gives "-".
        // Blank or non-numeric input counts as 0 and gives 0.
        if (from % fromRatio.value == 0) {
            (from * toRatio.value / fromRatio.value).toString()
        } else {
            "-"
        }
    }

    var pointData by mutableStateOf<PointData?>(null)
        private set

    var exchangeData by mutableStateOf<HgExchangeRateData?>(null)
        private set

    private val _uiEvent = Channel<IPassDepositRedeemUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    init {
        fetchData()
    }

    fun fetchData() {
        // Runs both loaders concurrently under the shared loading flag and sends their errors to
        // handleErrorList.
        launchParallel(_isLoading, { handleErrorList(it) }, ::getExchangeRate, ::getPoint)
    }

    suspend fun getExchangeRate(onError: (ApiResult.Error<*>) -> Unit) {
        when (val apiResult = Api.bindingRepo.getIPassDepositExchangeRate()) {
            is ApiResult.Success -> exchangeData =
                apiResult.response.data

            is ApiResult.Error -> onError(apiResult)
        }
    }

    private suspend fun getPoint(onError: (ApiResult.Error<*>) -> Unit) {
        when (val apiResult = Api.userRepo.getPoint()) {
            is ApiResult.Success -> pointData = apiResult.response.data
            is ApiResult.Error -> onError(apiResult)
        }
    }

    fun redeemPoint(data: CommonVerifyData) {
        viewModelScope.launch {
            _isLoading.value = true
            // Both amounts are converted with toInt, so this must only be called when the input is
            // numeric and the converted amount is not "-". Otherwise toInt throws.
            val apiResult = Api.bindingRepo.exchangeIPassDepositPoint(
                HgExchangeRequest(
                    verifyPass = data.verifyPass,
                    uuid = data.uuid,
                    ruleId = exchangeData?.id ?: 0,
                    points = redeemAmount.value.toInt(),
                    exchangePoints = exchangeAmount.value.toInt()
                )
            )
            when (apiResult) {
                is ApiResult.Success -> _uiEvent.send(IPassDepositRedeemUiEvent.RedeemSuccess)
                is ApiResult.Error -> with(apiResult.response) {
                    // 4031: the iPass card is not bound
                    if (this?.code == 4031) {
                        // The channel has no buffer, so send suspends until the screen collects
                        // the event.
                        _uiEvent.send(IPassDepositRedeemUiEvent.ShowNotBind)
                    } else {
                        handleErrorData(apiResult)
                    }
                }
            }
            // This is reached after either branch, so the loading flag stays on until any event
            // has been received.
            _isLoading.value = false
        }
    }

}
