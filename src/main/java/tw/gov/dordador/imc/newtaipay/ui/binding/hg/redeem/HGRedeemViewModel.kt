/*
 * Backs the HG points redemption screen: it loads the exchange rule and the user's points,
 * converts the typed amount into HG points, and submits the exchange. fetchData runs once from
 * init and hands getRatio and getPoint to launchParallel, along with _isLoading and
 * handleErrorList. Each of those calls stores its result in Compose state. exchangePoint reads
 * redeemAmount, hgPointAmount and exchangeData to build the request and reports success on
 * exchangeSuccess.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.hg.redeem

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

class HGRedeemViewModel : BaseViewModel() {
    val redeemAmount = mutableStateOf("")

    // HG points for the entered amount, or "-" when the amount is not a multiple of the exchange unit
    val hgPointAmount: State<String> = derivedStateOf {
        val amount = redeemAmount.value.toIntOrNull() ?: 0
        val hgPoints = exchangeData?.points?.toFloat()
            ?.takeIf { it != 0f }
            ?: 1f
        // Example: points 100 and bindingPoints 5 give a rate of 0.05, so 300 shows 15 and 250
        // shows "-". With points missing or 0 the divisor is 1, so any amount passes the check.
        // Empty or non-numeric input counts as 0 and shows "0".
        val pointConversion = (exchangeData?.bindingPoints?.toFloat() ?: 0f) / hgPoints
        if (amount % hgPoints == 0f) {
            (amount * pointConversion).toInt().toString()
        } else {
            "-"
        }
    }

    var pointData by mutableStateOf<PointData?>(null)
        private set

    var exchangeData by mutableStateOf<HgExchangeRateData?>(null)
        private set

    /**
     * A default Channel has no buffer, so send in exchangePoint suspends until the screen collects
     * exchangeSuccess, and _isLoading stays true until then.
     */
    private val _exchangeSuccess = Channel<Boolean>()
    val exchangeSuccess = _exchangeSuccess.receiveAsFlow()

    init {
        fetchData()
    }

    fun fetchData() {
        launchParallel(
            _isLoading,
            { handleErrorList(it) },
            { getRatio(it) },
            { getPoint(it) }
        )
    }

    suspend fun getRatio(onError: (ApiResult.Error<*>) -> Unit) {
        when (val result = Api.bindingRepo.getHgExchangeRate()) {
            is ApiResult.Success -> exchangeData = result.response.data
            is ApiResult.Error -> onError(result)
        }
    }

    private suspend fun getPoint(onError: (ApiResult.Error<*>) -> Unit) {
        when (val result = Api.userRepo.getPoint()) {
            is ApiResult.Success -> pointData = result.response.data
            is ApiResult.Error -> onError(result)
        }
    }

    fun exchangePoint(data: CommonVerifyData) {
        viewModelScope.launch {
            _isLoading.value = true
            // Missing values fall back to 0: ruleId when the rate has not loaded, and
            // exchangePoints when hgPointAmount shows "-".
            val request = HgExchangeRequest(
                verifyPass = data.verifyPass,
                uuid = data.uuid,
                ruleId = exchangeData?.id ?: 0,
                points = redeemAmount.value.toIntOrNull() ?: 0,
                exchangePoints = hgPointAmount.value.toIntOrNull() ?: 0
            )
            when (val result = Api.bindingRepo.exchangeHgPoint(request)) {
                is ApiResult.Success -> _exchangeSuccess.send(true)
                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }
}
