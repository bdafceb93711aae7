/*
 * Backs the ESG point redemption screen by holding the vendor points, exchange rate and typed
 * amount as Compose state. Creating the model starts fetchData, which loads the rate and the
 * vendor points in parallel and routes their errors to handleErrorList. The typed amount feeds a
 * derived converted amount, and redeemPoint sends both numbers with the caller's verification data
 * and the rate id. Success is signalled once through a channel exposed as a flow.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.esg.redeem

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.model.EsgVendor
import tw.gov.dordador.imc.newtaipay.model.HgExchangeRateData
import tw.gov.dordador.imc.newtaipay.model.HgExchangeRequest
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel

class IPassESGRedeemViewModel : BaseViewModel() {

    var pointData: EsgVendor? by mutableStateOf(null)
        private set
    var exchangeData: HgExchangeRateData? by mutableStateOf(null)
        private set
    val redeemAmount = mutableStateOf("")
    // Converts the redeem amount at points per bindingPoints; "-" when it is not a whole multiple
    val ntpAmount = derivedStateOf {
        val rate = exchangeData?.points ?: 1
        val p = redeemAmount.value.toIntOrNull() ?: 0
        val wp = exchangeData?.bindingPoints.takeIf { it != 0 } ?: 1
        // For example, with points 10 and bindingPoints 100, an input of 300 gives 300 * 10 / 100
        // = "30", while 250 gives "-". Empty or non-numeric input counts as 0 and yields "0". A
        // null or zero bindingPoints becomes 1 so the modulo never divides by zero.
        val np = if(p % wp == 0) (p * rate / wp).toString() else "-"
        np
    }
    /**
     * A channel built with no capacity argument is a rendezvous channel, so each send suspends
     * until a collector of redeemSuccess takes the value.
     */
    private val _redeemSuccess = Channel<Boolean>()
    val redeemSuccess = _redeemSuccess.receiveAsFlow()

    init {
        fetchData()
    }

    fun fetchData() {
        // Both loaders share one onError callback, and _isLoading is handed over so the helper can
        // track loading.
        launchParallel(
            _isLoading,
            { handleErrorList(it) },
            ::getExchangeRate,
            ::getPoint
        )
    }

    suspend fun getExchangeRate(onError: (ApiResult.Error<*>) -> Unit) {
        when (val result = Api.bindingRepo.getEsgExchangeRate()) {
            is ApiResult.Success -> {
                exchangeData = result.response.data
            }
            is ApiResult.Error -> onError(result)
        }
    }
    suspend fun getPoint(onError: (ApiResult.Error<*>) -> Unit){
        when(val result = Api.bindingRepo.getEsgVendorPoint()) {
            is ApiResult.Success ->{
                pointData = result.response.data
            }
            is ApiResult.Error -> onError(result)
        }
    }
    fun redeemPoint(data: CommonVerifyData){
        viewModelScope.launch {
            // Needs numeric input whose result is a whole multiple, otherwise no request is sent.
            // The rate id falls back to 0 when rates have not loaded.
            val redeem = redeemAmount.value.toIntOrNull()
            val ntp = ntpAmount.value.toIntOrNull()
            if (redeem == null || ntp == null) return@launch
            _isLoading.value = true
            val reds = HgExchangeRequest(data.verifyPass,data.uuid, exchangeData?.id ?: 0, redeem, ntp)
            when(val result = Api.bindingRepo.exchangeEsgPoint(reds)) {
                is ApiResult.Success ->{
                    // Because send suspends until the value is received, the loading flag below
                    // stays true until the screen collects the success.
                    _redeemSuccess.send(true)
                }
                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }
}
