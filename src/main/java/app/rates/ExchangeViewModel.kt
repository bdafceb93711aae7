/*
 * Holds exchange screen state. On creation it fetches the exchange rate and the point balance and
 * stores each in Compose state, from which integer values are derived. A failed fetch passes its
 * error result to the callback from launchRequests and leaves state unchanged. Verification
 * results are sent into the refresh channel and read as refreshes.
 */
package app.rates

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.push3.PushViewModel
import app.ui5.launchRequests
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.model.HgExchangeRateData
import tw.gov.dordador.imc.newtaipay.model.PointData

class ExchangeViewModel : PushViewModel() {

    val query = mutableStateOf("")

    /**
     * Reads 0 until point data has loaded, and likewise for the rate below, so the product is 0
     * until both values arrive.
     */
    val latestPoints by derivedStateOf { pointData?.getSafeMoneyAsInt() ?: 0 }
    val latestFees by derivedStateOf { exchangeRate?.getSafeMoneyAsInt() ?: 0 }

    /**
     * Recomputed when either input changes; 120 points at a rate of 3 gives 360.
     */
    val latestPaid by derivedStateOf { latestPoints * latestFees }

    var pointData by mutableStateOf<PointData?>(null)
    var exchangeRate by mutableStateOf<HgExchangeRateData?>(null)

    /**
     * A default Channel is a rendezvous channel: send suspends until a refreshes collector
     * receives, and receiveAsFlow gives each value to only one collector.
     */
    val _refreshChannel = Channel<CommonVerifyData>()
    val refreshes = _refreshChannel.receiveAsFlow()

    init {
        // Both requests run together; their errors are reported as one list.
        launchRequests(
            this,
            dispatchers.io(),
            { errors -> handleErrors(errors) },
            { uiCallback -> fetchExchangeRate(uiCallback) },
            { uiCallback -> fetchPoints(uiCallback) },
        )
    }

    private suspend fun fetchExchangeRate(uiCallback: (Any) -> Unit) {
        val apiResult = NetworkServices.hgService.getExchangeRate()
        when (apiResult) {
            is ApiSuccess -> {
                exchangeRate = apiResult.value.data
            }
            is ErrorResult -> {
                uiCallback(apiResult)
            }
        }
    }

    private suspend fun fetchPoints(uiCallback: (Any) -> Unit) {
        when (val result = NetworkServices.pointService.getPoints()) {
            is ApiSuccess -> {
                pointData = result.value.data
            }
            is ErrorResult -> {
                uiCallback(result)
            }
        }
    }
}
