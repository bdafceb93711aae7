/*
 * Passes each carbon endpoint of ApiService through handleResponse, so callers get an ApiResult
 * instead of a raw response. Every method is a single stateless suspend call, so the methods can
 * be called in any order.
 */
package tw.gov.dordador.imc.newtaipay.repository

import tw.gov.dordador.imc.newtaipay.model.*
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult

/**
 * The carbon questionnaire, its result, reductions and lottery.
 */
class CarbonRepository(
    private val apiService: ApiService
) : ApiResponseHandler() {
    suspend fun checkCarbonQuest(): ApiResult<CheckCarbonQuestResponse> =
        handleResponse { apiService.checkCarbonQuestion() }

    suspend fun getCarbonQuest(): ApiResult<CarbonQuestResponse> =
        handleResponse { apiService.getCarbonQuestion() }

    /**
     * Answering the questionnaire and fetching the last result both return BraneViaResponse.
     */
    suspend fun answerCarbonQuest(request: AnswerCarbonQuestRequest): ApiResult<BraneViaResponse> =
        handleResponse { apiService.answerCarbonQuestion(request) }

    suspend fun getLastCarbonResult(): ApiResult<BraneViaResponse> =
        handleResponse { apiService.getLastCarbonResult() }

    suspend fun getCarbonReduction(): ApiResult<CarbonReductionResponse> =
        handleResponse { apiService.getCarbonReduction() }

    /**
     * The reduction upload and the lottery send the same Step but return different response types.
     */
    suspend fun uploadCarbonReduction(step: Step): ApiResult<CarbonReductionResponse> =
        handleResponse { apiService.uploadCarbonReduction(step) }

    suspend fun carbonLottery(step: Step): ApiResult<CarbonLotteryResponse> =
        handleResponse { apiService.carbonLottery(step) }
}
