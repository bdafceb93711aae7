/*
 * Holds push state fetched from the E5 service. fetchPushDetail stores the returned data in
 * pushData for Compose to observe. fetchPushStatus sends the id and only reacts to errors. Both
 * pass an ErrorResult to the caller's onError instead of storing it.
 */
package app.push2

import androidx.compose.runtime.mutableStateOf
import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.push3.PushViewModel as BasePushViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import tw.gov.dordador.imc.newtaipay.model.PushData
import tw.gov.dordador.imc.newtaipay.model.PushDetailResponse

class PushViewModel : BasePushViewModel() {

    val pushData = mutableStateOf<PushData?>(null)

    val pushEvents = Channel<PushData>()
    /**
     * receiveAsFlow delivers each sent PushData to only one collector.
     */
    val pushDataFlow = pushEvents.receiveAsFlow()

    suspend fun fetchPushDetail(pushId: Int, onError: (ApiResult) -> Unit) {
        val e5Service = NetworkServices.getE5Service()
        when (val apiResult = e5Service.callApi(pushId)) {
            is ApiSuccess -> {
                // The cast assumes a successful callApi returns a PushDetailResponse; any other
                // payload type throws ClassCastException.
                val response = apiResult.a as PushDetailResponse
                val pushData = response.data
                this.pushData.value = pushData
            }
            is ErrorResult -> onError(apiResult)
        }
    }

    suspend fun fetchPushStatus(pushId: Int, onError: (ApiResult) -> Unit) {
        val e5Service = NetworkServices.getE5Service()
        // The status call takes a list, so the single id is wrapped; success changes no state.
        e5Service.modifyPush2(listOf(pushId)).let {
            when (it) {
                is ApiSuccess -> { }
                is ErrorResult -> onError(it)
            }
        }
    }

}
