/*
 * Extends BaseViewModel with calls shared by feature screens: it loads the user profile into
 * Compose state, and it fetches pregnancy status and an SSO link, which reach the UI as one-shot
 * FeatureUiEvent values through a channel. checkPregnancy and getSSOUrl launch in viewModelScope,
 * set _isLoading around the request and pass failures to handleErrorData. getProfile instead
 * suspends in the caller's coroutine and hands errors to its callback.
 */
package tw.gov.dordador.imc.newtaipay.ui.feature

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.ProfileData
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager

open class BaseFeatureViewModel : BaseViewModel() {

    /**
     * Observed by Compose; stays null until a getProfile call succeeds and keeps its old value on
     * error.
     */
    var profile by mutableStateOf<ProfileData?>(null)
        private set

    suspend fun getProfile(onError: (ApiResult.Error<*>) -> Unit) {
        when (val result = Api.userRepo.getProfile()) {
            is ApiResult.Success -> {
                profile = result.response.data
            }

            is ApiResult.Error -> {
                onError(result)
            }
        }
    }

    fun checkPregnancy() {
        viewModelScope.launch {
            _isLoading.value = true
            // Falls back to an empty code when no member is selected.
            val memberCode = PreferenceManager.currentMember ?: ""
            when (val result = Api.memberCommonRepo.checkPregnancy()) {
                is ApiResult.Success -> {
                    _uiEvent.send(
                        FeatureUiEvent.ShowPregnancy(
                            result.response.data,
                            memberCode
                        )
                    )
                }

                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }
            _isLoading.value = false
        }
    }

    fun getSSOUrl() {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.commonRepo.getSSOLink()) {
                is ApiResult.Success -> {
                    _uiEvent.send(
                        FeatureUiEvent.HandleSSOUrl(
                            result.response.data.link
                        )
                    )
                }

                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }
            _isLoading.value = false
        }
    }


    /**
     * Unbuffered channel: send suspends until a collector takes the event, so loading stays on
     * until then, and receiveAsFlow gives each event to one collector only.
     */
    private val _uiEvent = Channel<FeatureUiEvent>()
    val uiEvent: Flow<FeatureUiEvent> = _uiEvent.receiveAsFlow()
}
