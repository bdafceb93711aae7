/*
 * Declares the contract a view model delegates feature logic to: setup supplies the scope and UI
 * state handler, after which the three launcher methods report results through featureUiEvent,
 * while getProfile suspends and fills profile.
 */
package tw.gov.dordador.imc.newtaipay.ui.feature

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tw.gov.dordador.imc.newtaipay.model.ProfileData
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.UiStateHandler

/** Feature Logic Handler. */
interface FeatureHandler {

    val profile: ProfileData?

    /** Feature One-Shot Events.*/
    val featureUiEvent: Flow<FeatureUiEvent>

    /**
     * This function must be called before use.
     * @param uiState UI Handler for loading and error states.
     * @param scope CoroutineScope to process ViewModel side-effects.
     */
    fun setup(uiState: UiStateHandler, scope: CoroutineScope)

    suspend fun getProfile(onError: (ApiResult.Error<*>) -> Unit)

    /**判斷是否為懷孕資格*/
    fun checkPregnancy()

    /**換取旅遊網址*/
    fun getExchangeUrl()

    /**取得SSO連結*/
    fun getSSOUrl()
}
