/*
 * Keeps the state for the point-redemption screen: the typed amount, the exchange rate and the
 * user's point data. On creation it fetches the rate and the points together. The ratio and result
 * fields are derived states that recompute whenever the amount or the rate changes. redeemPoint
 * builds its request from those current values and reports success as a one-shot event the screen
 * collects.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.easycard.redeem

import androidx.compose.runtime.State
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

class EasyCardRedeemViewModel : BaseViewModel() {
    /**
     * 欲兌換點數
     */
    val redeemAmount = mutableStateOf("")

    /**
     * 兌換比例的點數端，缺少或為 0 時視為 1
     */
    val fromRatio: State<Int> = derivedStateOf { exchangeData?.points?.takeIf { it != 0 } ?: 1 }

    /**
     * Unlike fromRatio, a zero here is kept and makes every result 0; only a missing rate falls
     * back to 1.
     */
    val toRatio: State<Int> = derivedStateOf { exchangeData?.bindingPoints ?: 1 }

    /**
     * Multiplying before dividing avoids losing precision, e.g. ratio 10:3 turns 30 into 9, while
     * 25 gives "-"; empty or non-numeric input counts as 0 and gives "0".
     */
    val exchangeAmount: State<String> = derivedStateOf {
        val amount = redeemAmount.value.toIntOrNull() ?: 0
        if (amount % fromRatio.value == 0) {
            (amount * toRatio.value / fromRatio.value).toString()
        } else {
            "-"
        }
    }

    var pointData: PointData? by mutableStateOf(null)
        private set
    var exchangeData: HgExchangeRateData? by mutableStateOf(null)
        private set

    /**
     * A default Channel has no buffer, so send waits until the screen collects, and each event
     * reaches only one collector.
     */
    private val _uiEvent = Channel<EasyCardRedeemUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    init {
        fetchData()
    }

    fun fetchData() {
        // Both requests share the loading flag and one error handler that receives the list of
        // errors.
        launchParallel(_isLoading, { handleErrorList(it) }, { getExchangeRate(it) }, { getPoint(it) })
    }

    private suspend fun getExchangeRate(onError: (ApiResult.Error<*>) -> Unit) {
        when (val result = Api.bindingRepo.getEasyCardExchangeRate()) {
            is ApiResult.Error<*> -> onError(result)
            is ApiResult.Success -> exchangeData = result.response.data
        }
    }

    private suspend fun getPoint(onError: (ApiResult.Error<*>) -> Unit) {
        when (val result = Api.userRepo.getPoint()) {
            is ApiResult.Error<*> -> onError(result)
            is ApiResult.Success -> pointData = result.response.data
        }
    }

    fun redeemPoint(data: CommonVerifyData) {
        viewModelScope.launch {
            _isLoading.value = true

            HgExchangeRequest(
                verifyPass = data.verifyPass,
                uuid = data.uuid,
                ruleId = exchangeData?.id ?: 0,
                points = redeemAmount.value.toIntOrNull() ?: 0,
                exchangePoints = exchangeAmount.value.toIntOrNull() ?: 0,
            ).let {
                when (val result = Api.bindingRepo.exchangeEasyCardPoint(it)) {
                    is ApiResult.Error<*> -> handleErrorData(result)
                    is ApiResult.Success -> _uiEvent.send(EasyCardRedeemUiEvent.RedeemSuccess)
                }
            }

            // Reached after both success and error, so loading is cleared whichever way the
            // request ends.
            _isLoading.value = false
        }
    }
}
