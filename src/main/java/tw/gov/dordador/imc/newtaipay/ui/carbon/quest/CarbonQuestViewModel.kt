/*
 * Loads a carbon questionnaire and submits the collected answers, exposing the results as Compose
 * state. getQuest fills the question list and records the questionnaire id. summitAnswer sends
 * that id together with answerList and stores the returned carbon data. Both calls run in
 * viewModelScope, set the inherited loading flag around the request, and pass failures to
 * handleErrorData. getQuest must succeed before summitAnswer runs, or the request carries the
 * initial id 0.
 */
package tw.gov.dordador.imc.newtaipay.ui.carbon.quest

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.AnswerCarbonQuestRequest
import tw.gov.dordador.imc.newtaipay.model.BraneViaData
import tw.gov.dordador.imc.newtaipay.model.CarbonQuestionnaireAns
import tw.gov.dordador.imc.newtaipay.model.CarbonQuestionnaireQuestion
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class CarbonQuestViewModel : BaseViewModel() {

    private var questionnaireId = 0

    val currentQuestionIndex = mutableIntStateOf(0)
    /**
     * Null means no option is chosen yet for the current question.
     */
    val currentQuestionSelectionIndex: MutableState<Int?> = mutableStateOf(null)
    /**
     * This is a plain list, not state, so changing it triggers no recomposition; summitAnswer
     * sends whatever it holds at call time.
     */
    val answerList = mutableListOf<CarbonQuestionnaireAns>()

    private val _questionList = mutableStateOf<List<CarbonQuestionnaireQuestion>>(emptyList())
    val questionList: State<List<CarbonQuestionnaireQuestion>> = _questionList

    private val _carbonData = mutableStateOf<BraneViaData?>(null)
    val carbonData: State<BraneViaData?> = _carbonData

    // 取得問卷
    fun getQuest() {
        viewModelScope.launch {

            _isLoading.value = true

            when (val result = Api.carbonRepo.getCarbonQuest()) {
                is ApiResult.Success -> {
                    // A null questions field becomes an empty list, so readers of questionList
                    // never see null.
                    _questionList.value = result.response.data.questions ?: emptyList()
                    questionnaireId = result.response.data.id
                }
                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }

            // Runs after either branch, so the loading flag clears on success and on an error
            // result.
            _isLoading.value = false
        }
    }

    fun summitAnswer() {
        viewModelScope.launch {
            _isLoading.value = true

            when (val result = Api.carbonRepo.answerCarbonQuest(
                AnswerCarbonQuestRequest(
                    questionnaireId, answerList
                )
            )) {
                is ApiResult.Success -> {
                    // Replaces the initial null; on an error result it keeps its previous value.
                    _carbonData.value = result.response.data
                }
                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }

            _isLoading.value = false
        }
    }
}
