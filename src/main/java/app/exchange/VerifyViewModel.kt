/*
 * Holds the input and fetched data for a points exchange, with Compose derived states recomputing
 * points, rate and limit check as these change. Init fetches the rate and points via
 * launchRequests, storing each success into its state and sending errors to handleErrors; screens
 * collect eventFlow.
 */
package app.exchange

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.push3.PushViewModel
import app.ui5.launchRequests
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import tw.gov.dordador.imc.newtaipay.model.HgExchangeRateData
import tw.gov.dordador.imc.newtaipay.model.HgExchangeRateResponse
import tw.gov.dordador.imc.newtaipay.model.PointData
import tw.gov.dordador.imc.newtaipay.model.PointResponse

class VerifyViewModel : PushViewModel() {
    val input = mutableStateOf("")

    val pointsState: State<Int?> =
        derivedStateOf {
            // Non-numeric or out-of-Int-range input gives null; "12" gives 12.
            input.value.takeIf { it.isNotEmpty() }?.toIntOrNull()
        }

    val exchangeRateState = derivedStateOf {
        // transInPointRate over transOutPointRate, e.g. 3 and 2 give 1.5; null until fetched.
        exchangeRateData.value?.let { it.transInPointRate.toDouble() / it.transOutPointRate.toDouble() }
    }

    // Whether the entered points are within the allowed limit
    val verifiedState = derivedStateOf {
        // Null if limit or points are unknown; limit 500 accepts 1 to 500, rejecting 0 and 501.
        pointData.value?.limitPoint?.let { limit ->
            pointsState.value?.let { it in 1..limit }
        }
    }

    suspend fun fetchExchangeRate(onError: (ApiResult) -> Unit) {
        when (val result = NetworkServices.v1Service.getHgExchangeRate()) {
            is ApiSuccess -> exchangeRateData.value = (result.response as HgExchangeRateResponse).data
            is ErrorResult -> onError(result)
        }
    }

    suspend fun fetchPoints(onError: (ApiResult) -> Unit) {
        when (val result = NetworkServices.pointService.getPoints()) {
            is ApiSuccess -> pointData.value = (result.response as PointResponse).data
            is ErrorResult -> onError(result)
        }
    }

    /**
     * Declared before init so the launched fetches find them set; derived state bodies read them
     * only lazily.
     */
    val pointData = mutableStateOf<PointData?>(null)
    val exchangeRateData = mutableStateOf<HgExchangeRateData?>(null)

    val events = Channel<Event>()
    val eventFlow = events.receiveAsFlow()

    init {
        // Loads exchange rate and points; collected errors go to the base view model
        launchRequests(this, defaultRequestConfig(), { handleErrors(it) }, ::fetchExchangeRate, ::fetchPoints)
    }
}
