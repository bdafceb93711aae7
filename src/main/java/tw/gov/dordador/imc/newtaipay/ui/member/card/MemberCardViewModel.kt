/*
 * Fetches the member's card records when the view model is created and on each fetchData call,
 * then exposes them as Compose state. The inherited loading flag is set around the request, and an
 * error result goes to handleErrorData, leaving the previous list unchanged.
 */
package tw.gov.dordador.imc.newtaipay.ui.member.card

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.MemberCardItem
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class MemberCardViewModel : BaseViewModel() {

    /**
     * Starts empty, so no cards show until a fetch succeeds.
     */
    var cardData by mutableStateOf<List<MemberCardItem>>(listOf())
        private set

    init {
        fetchData()
    }

    fun fetchData() {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.userRepo.getMemberCard()) {
                is ApiResult.Success -> {
                    cardData = result.response.data.records
                }

                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }

}
