package app.event3

import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import tw.gov.dordador.imc.newtaipay.model.EventPrizeResponse

/**
 * Requests the prize of the event; unless [prizeOnly] is set, the collected answers are uploaded with it.
 */
suspend fun submitPrize(viewModel: EventState, eventId: Int, prizeOnly: Boolean) {
    viewModel.screenState.loading.value = true
    when(val result = if(prizeOnly) NetworkServices.eventService.callApi(eventId) else NetworkServices.eventService.uploadAnswers(eventId, viewModel.items)) {
        is ApiSuccess -> viewModel.events.send((result.body as EventPrizeResponse).data)
        is ErrorResult -> viewModel.sendMessage(result)
        else -> throw NoWhenBranchMatchedException()
    }
    viewModel.screenState.loading.value = false
}
