/*
 * Runs one network round trip for the carbon questionnaire as a suspend function object that a
 * caller invokes with a coroutine scope. An action of 0 fetches the questions and stores them,
 * with the questionnaire id, on the view model. Any other action posts that stored id with the
 * current answers and stores the returned footprint. Both branches raise the repository's loading
 * flag before the call, lower it after either result, and pass an ErrorResult to the view model's
 * message handler.
 */
package app.carbon2

import kotlinx.coroutines.CoroutineScope
import app.api.NetworkServices
import api.call.ApiSuccess
import api.call.ErrorResult
import tw.gov.dordador.imc.newtaipay.model.AnswerCarbonQuestRequest
import tw.gov.dordador.imc.newtaipay.model.BraneViaResponse
import tw.gov.dordador.imc.newtaipay.model.CarbonQuestResponse

/**
 * Loads the carbon questionnaire (action 0) or submits its answers (any other action),
 * raising the loading flag while the request runs.
 */
class CarbonQuestJob(
    private val viewModel: CarbonQuestViewModel,
    private val action: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (action) {
            0 -> {
                viewModel.repository.flowState().value = true
                val api = NetworkServices.getFirstService()

                when (val response = api.execute()) {
                    is ApiSuccess<*> -> {
                        val data = (response.value as CarbonQuestResponse).data
                        // orEmpty turns a null question list into an empty one, so the screen's
                        // has-questions check reads false instead of failing.
                        viewModel.questions.value = data.questions.orEmpty()
                        viewModel.id = data.id
                    }
                    is ErrorResult -> {
                        viewModel.sendMessage(response)
                    }
                }
                viewModel.repository.flowState().value = false
            }
            else -> {
                viewModel.repository.flowState().value = true
                val api = NetworkServices.getFirstService()

                when (val response = api.submit(
                    AnswerCarbonQuestRequest(viewModel.id, viewModel.answers)
                )) {
                    is ApiSuccess<*> -> {
                        viewModel.footprint.value = (response.value as BraneViaResponse).data
                    }
                    is ErrorResult -> {
                        viewModel.sendMessage(response)
                    }
                }
                viewModel.repository.flowState().value = false
            }
        }
    }
}
