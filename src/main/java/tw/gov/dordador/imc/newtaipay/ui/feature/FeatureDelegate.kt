/*
 * Implements FeatureHandler for a view model: it keeps the fetched profile in Compose state and
 * runs network calls whose results reach the UI as one-shot FeatureUiEvents or as loading and
 * error signals on the UiStateHandler. setup must run first, because the launchers read the
 * lateinit scope and uiState and would throw otherwise. Each launcher turns loading on, calls one
 * repository, sends a success event or emits the error, then turns loading off.
 */
package tw.gov.dordador.imc.newtaipay.ui.feature

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.ProfileData
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.UiStateHandler
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager

/** Feature Logic Implementation. */
class FeatureDelegate() : FeatureHandler {
    private lateinit var scope: CoroutineScope

    private lateinit var uiState: UiStateHandler

    /**
     * Backed by Compose state, so composables reading profile recompose when getProfile stores a
     * new value; it stays null until the first success.
     */
    private val profileState = mutableStateOf<ProfileData?>(null)

    private fun setProfile(data: ProfileData) {
        profileState.value = data
    }

    override val profile: ProfileData?
        get() = profileState.value

    /**
     * Default rendezvous channel: send suspends until a collector takes the event, so loading
     * stays on until the UI receives it, and receiveAsFlow hands each event to one collector only.
     */
    private val _featureUiEvent = Channel<FeatureUiEvent>()

    override val featureUiEvent = _featureUiEvent.receiveAsFlow()

    override fun setup(
        uiState: UiStateHandler,
        scope: CoroutineScope,
    ) {
        this.uiState = uiState
        this.scope = scope
    }

    /**
     * Suspends instead of launching, so the caller chooses the scope and handles failures through
     * onError; it never touches loading state.
     */
    override suspend fun getProfile(onError: (ApiResult.Error<*>) -> Unit) {
        when (val result = Api.userRepo.getProfile()) {
            is ApiResult.Success -> setProfile(result.response.data)
            is ApiResult.Error -> onError(result)
        }
    }

    override fun checkPregnancy() {
        scope.launch {
            uiState.setLoading(true)
            val member = PreferenceManager.currentMember.orEmpty()
            when (val result = Api.memberCommonRepo.checkPregnancy()) {
                is ApiResult.Success -> {
                    _featureUiEvent.send(FeatureUiEvent.ShowPregnancy(result.response.data, member))
                }
                is ApiResult.Error -> uiState.emitError(result)
            }
            uiState.setLoading(false)
        }
    }

    override fun getExchangeUrl() {
        scope.launch {
            uiState.setLoading(true)
            when (val result = Api.authRepo.exchangeUrl()) {
                is ApiResult.Success -> _featureUiEvent.send(FeatureUiEvent.HandleTravelUrl(result.response.data.url))
                is ApiResult.Error -> uiState.emitError(result)
            }
            uiState.setLoading(false)
        }
    }

    override fun getSSOUrl() {
        scope.launch {
            uiState.setLoading(true)
            when (val result = Api.commonRepo.getSSOLink()) {
                is ApiResult.Success -> {
                    _featureUiEvent.send(FeatureUiEvent.HandleSSOUrl(result.response.data.link))
                }
                is ApiResult.Error -> uiState.emitError(result)
            }
            uiState.setLoading(false)
        }
    }
}
