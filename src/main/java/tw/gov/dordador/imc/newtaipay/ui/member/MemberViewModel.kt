/*
 * Backs the member screen: it loads the point balance, the profile and the locally stored
 * biometric binding, and exposes them as Compose state. Every network action raises the shared
 * `_isLoading` flag from BaseViewModel, sends failures to the base error handlers, and lowers the
 * flag when done. One-off outcomes such as the carrier, the bio token, unbinding and logout go out
 * through a channel that is read as a flow. Loading the profile also checks the local biometric
 * binding against the server and clears it when the server no longer holds one.
 */
package tw.gov.dordador.imc.newtaipay.ui.member

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.BioResponse
import tw.gov.dordador.imc.newtaipay.model.CarrierResponse
import tw.gov.dordador.imc.newtaipay.model.PointData
import tw.gov.dordador.imc.newtaipay.model.PointResponse
import tw.gov.dordador.imc.newtaipay.model.ProfileData
import tw.gov.dordador.imc.newtaipay.model.ProfileResponse
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.biometric.BiometricAuthManager

class MemberViewModel : BaseViewModel() {

    /**
     * Created on first use, which is typically when a local token must be cleared.
     */
    val biometricManager: BiometricAuthManager by lazy { BiometricAuthManager() }

    /**
     * The account whose biometric login is enabled on this device, or null when none is bound.
     * checkBio compares it with the profile account.
     */
    val bioAccount = mutableStateOf<String?>(null)
    val needBioUpdate = mutableStateOf(false)

    var pointData by mutableStateOf<PointData?>(null)
        private set

    var profile by mutableStateOf<ProfileData?>(null)
        private set

    /**
     * A rendezvous channel, so send suspends until a collector takes the event. receiveAsFlow
     * hands each event to only one collector.
     */
    private val _uiEvent = Channel<MemberUiEvent>()
    val uiEvent: Flow<MemberUiEvent> = _uiEvent.receiveAsFlow()

    fun fetchData() {
        // The first block only copies preferences into state. The other two take the error
        // callback that launchParallel supplies, whereas refreshPoint passes handleErrorData
        // directly.
        launchParallel(
            _isLoading,
            { handleErrorList(it) },
            {
                bioAccount.value = PreferenceManager.biometricEnabledAccount
                needBioUpdate.value = PreferenceManager.needBiometricUpdate
            },
            {
                getPoint(it)
            },
            {
                getProfile(it)
            }
        )
    }

    fun refreshPoint() {
        viewModelScope.launch {
            _isLoading.value = true

            getPoint { handleErrorData(it) }

            _isLoading.value = false
        }
    }

    fun getCarrier() {
        viewModelScope.launch {
            _isLoading.value = true

            when (val result = Api.invoiceRepo.getCarrier()) {
                is ApiResult.Success -> _uiEvent.send(MemberUiEvent.GetCarrierSuccess(result.response.data))
                is ApiResult.Error -> handleErrorData(result)
            }

            _isLoading.value = false
        }
    }

    /**
     * pointData changes only on success, so an error leaves the previous balance shown.
     */
    private suspend fun getPoint(onError: (ApiResult.Error<*>) -> Unit) {
        when (val result = Api.userRepo.getPoint()) {
            is ApiResult.Success -> pointData = result.response.data
            is ApiResult.Error -> onError(result)
        }
    }

    private suspend fun getProfile(onError: (ApiResult.Error<*>) -> Unit) {
        when (val result = Api.userRepo.getProfile()) {
            is ApiResult.Success -> {
                // Runs before profile is assigned, so any stale local binding is already cleared
                // when the UI sees the new profile.
                checkBio(result.response.data)
                profile = result.response.data
            }

            is ApiResult.Error -> onError(result)
        }
    }

    private suspend fun checkBio(data: ProfileData) {
        // 使用舊帳號登入綁定
        // 且後台該帳號並未存有 BioToken 資料
        // 移除本地 BioToken 資料
        if (bioAccount.value == data.account && !data.isBioIdentifySet) {
            removeLocalBioToken()
        }
    }

    /**
     * Clears the stored token, both preferences and the in-memory state together so that all three
     * agree.
     */
    private suspend fun removeLocalBioToken() {
        biometricManager.clearRefreshToken()
        PreferenceManager.biometricEnabledAccount = null
        PreferenceManager.needBiometricUpdate = false

        bioAccount.value = null
        needBioUpdate.value = false
    }

    fun getBioToken() {
        viewModelScope.launch {
            _isLoading.value = true

            when (val result = Api.userRepo.getBioToken()) {
                is ApiResult.Success -> _uiEvent.send(MemberUiEvent.GetBioTokenSuccess(result.response.data.bioIdentify))
                is ApiResult.Error -> handleErrorData(result)
            }

            _isLoading.value = false
        }
    }

    fun removeBioToken() {
        viewModelScope.launch {
            _isLoading.value = true

            when (val result = Api.userRepo.removeBioToken()) {
                is ApiResult.Success -> {
                    // The local binding is dropped only after the server confirms removal. On
                    // error it stays intact.
                    removeLocalBioToken()

                    _uiEvent.send(MemberUiEvent.RemoveBioTokenSuccess)
                }

                is ApiResult.Error -> handleErrorData(result)
            }

            _isLoading.value = false
        }
    }

    fun logout() {
        viewModelScope.launch {
            _isLoading.value = true

            when (val result = Api.authRepo.logout()) {
                is ApiResult.Success -> {
                    // Local login data is cleared only after the server logout succeeds. On error
                    // the user remains logged in locally.
                    Utils.clearLoginData()

                    _uiEvent.send(MemberUiEvent.LogoutSuccess)
                }

                is ApiResult.Error -> handleErrorData(result)
            }

            _isLoading.value = false
        }
    }
}
