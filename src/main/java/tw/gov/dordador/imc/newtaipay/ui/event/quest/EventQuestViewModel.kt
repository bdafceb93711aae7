/*
 * Holds quest screen state: the current question index, an optional selected option, and the
 * collected answers. Both submit methods launch a coroutine that sets loading, calls eventRepo and
 * then clears loading. On success the returned prize is sent through a channel; on error the
 * result goes to handleErrorData.
 */
package tw.gov.dordador.imc.newtaipay.ui.event.quest

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import tw.gov.dordador.imc.newtaipay.model.EventAnswer
import tw.gov.dordador.imc.newtaipay.model.EventPrize
import tw.gov.dordador.imc.newtaipay.model.EventPrizeResponse
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class EventQuestViewModel : BaseViewModel() {
    val currentQuestionIndex = mutableIntStateOf(0)
    /**
     * Null means no option is selected for the current question.
     */
    val currentQuestionSelectionIndex = mutableStateOf<Int?>(null)

    // 收集填答資料
    val answerList: MutableList<EventAnswer> = mutableListOf()

    /**
     * A rendezvous channel: send suspends until a collector receives, so loading stays true until
     * the UI takes the prize.
     */
    private val _uiEvent = Channel<EventPrize>()
    val uiEvent = _uiEvent.receiveAsFlow()

    fun summitAnswer(id: Int) {
        viewModelScope.launch {
            _isLoading.value = true

            // answerList is sent as it stands and is not cleared afterwards.
            when (val result = Api.eventRepo.answerQuestion(id, answerList)) {
                is ApiResult.Success<EventPrizeResponse> -> _uiEvent.send(result.response.data)
                is ApiResult.Error -> handleErrorData(result)
            }

            _isLoading.value = false
        }
    }

    fun sendFinishQa(id: Int) {
        viewModelScope.launch {
            _isLoading.value = true

            // Sends only the id, with no answers.
            when (val result = Api.eventRepo.completeQA(id)) {
                is ApiResult.Success<EventPrizeResponse> -> _uiEvent.send(result.response.data)
                is ApiResult.Error -> handleErrorData(result)
            }

            _isLoading.value = false
        }
    }
}
