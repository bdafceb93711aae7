/*
 * Runs one of three push-setting actions on a PushListViewModel, chosen by switchIndex. Index 0
 * copies step into selectedTab and refreshes. Index 1, and any other value, turns loading on and
 * sends the current pushType through modifyPush or updatePushType. It then passes the response and
 * its matching success event to handleResponse, and turns loading off only after that returns.
 */
package app.push

import kotlinx.coroutines.CoroutineScope
import app.api.NetworkServices
import api.call.ApiSuccess
import api.call.ErrorResult
import app.push3.PushViewModel
import tw.gov.dordador.imc.newtaipay.model.PushType

/**
 * Only branch 0 reads step; the other branches take their input from the view model's pushType.
 */
class PushTypeLambda(
    val switchIndex: Int,
    val viewModel: PushListViewModel,
    val step: Int,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (switchIndex) {
            0 -> {
                this.viewModel.selectedTab.value = this.step
                this.viewModel.refresh()
                return
            }
            1 -> {
                this.viewModel.progress.loadingFlow().value = true
                // A null pushType fails this cast before any request is made, with loading already
                // switched on.
                val type = this.viewModel.pushType.value as PushType
                val response = NetworkServices.apiService().modifyPush(type)
                this.handleResponse(response, PushModified)
                this.viewModel.progress.loadingFlow().value = false
                return
            }
            else -> {
                this.viewModel.progress.loadingFlow().value = true
                val type = this.viewModel.pushType.value as PushType
                val response = NetworkServices.apiService().updatePushType(type)
                this.handleResponse(response, PushTypeUpdated)
                this.viewModel.progress.loadingFlow().value = false
                return
            }
        }
    }

    // On success the event is sent and the list reloaded; failures go to the view model's error handling.
    private suspend fun handleResponse(response: Any?, successEvent: Any) {
        when (response) {
            is ApiSuccess -> {
                // refresh runs only after send has returned.
                this.viewModel.eventChannel.send(successEvent)
                this.viewModel.refresh()
            }
            is ErrorResult -> PushViewModel.sendMessage(this.viewModel, response, null, null, 6)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
