/*
 * Holds the wallet home state as Compose snapshot state: search text, a derived points value, the
 * point data and the exchange rate. On construction it gives RequestLoader.load two suspend
 * fetchers plus ResultHandler kind 1, which passes a list to PushViewModel.sendList. Each fetcher
 * stores the body data of an ApiSuccess in its state and passes an ErrorResult to the callback it
 * receives. Any other result type throws.
 */
package app.wallet

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import app.api.NetworkServices
import app.push3.PushViewModel
import app.ui5.RequestLoader
import app.vendor.LambdaDispatcher
import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import tw.gov.dordador.imc.newtaipay.model.HgExchangeRateData
import tw.gov.dordador.imc.newtaipay.model.PointData

class HomeViewModel : PushViewModel() {
    val searchText = mutableStateOf("")

    /**
     * derivedStateOf recomputes only when snapshot state read inside LambdaDispatcher's
     * calculation changes.
     */
    val _points = derivedStateOf(LambdaDispatcher(this, 3))

    val pointData = mutableStateOf<PointData?>(null)

    /**
     * Private so that only fetchExchangeRate writes it; readers use getExchangeRate.
     */
    private val exchangeRate = mutableStateOf<HgExchangeRateData?>(null)

    /**
     * receiveAsFlow delivers each event to just one collector, so several collectors split the
     * events rather than each receiving all of them.
     */
    val events = Channel<Any>()
    val eventFlow = events.receiveAsFlow()

    init {
        RequestLoader.load(
            this,
            HomeLoadConfig.create(),
            ResultHandler(this, 1),
             { callback -> fetchExchangeRate(callback) }) { callback -> fetchPoints(this, callback) }
    }

    fun getExchangeRate(): HgExchangeRateData? = exchangeRate.value

    /**
     * On success the callback is not called; only failures are reported through it.
     */
    suspend fun fetchExchangeRate(onResult: (ApiResult) -> Unit) {
        when (val result = NetworkServices.getExchangeService().exchange()) {
            is ApiSuccess -> {
                exchangeRate.value = result.body.data
            }
            is ErrorResult -> onResult(result)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {
         /**
          * Lives in the companion and takes the view model explicitly, writing its result into
          * pointData.
          */
         private suspend fun fetchPoints(it: HomeViewModel, callback: (ApiResult) -> Unit)
         {
             val service = NetworkServices.getSessionStore()

             when (val result = service.getPoints()) {
                 is ApiSuccess -> it.pointData.value = result.body.data
                 is ErrorResult -> callback.invoke(result)
                 else -> throw NoWhenBranchMatchedException()
             }
         }
    }
}
