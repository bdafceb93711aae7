/*
 * Loads the member profile on creation and on each fetchData call, then publishes it as Compose
 * state that only this class can set. The inherited loading flag brackets the request, and an
 * error result goes to handleErrorData, leaving the profile as it was.
 */
package tw.gov.dordador.imc.newtaipay.ui.member.setting

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.ProfileData
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class AccountSettingViewModel: BaseViewModel() {

    /**
     * Stays null until the first successful fetch, so readers must handle a missing profile.
     */
    var profile by mutableStateOf<ProfileData?>(value = null)
        private set

    init {
        fetchData()
    }

    fun fetchData() {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.userRepo.getProfile()) {
                is ApiResult.Success -> {
                    profile = result.response.data
                }
                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }

}
