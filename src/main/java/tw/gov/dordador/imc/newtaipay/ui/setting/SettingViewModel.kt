/*
 * Loads the settings screen's profile and device-mapping data into Compose state as soon as the
 * ViewModel is created. fetchData passes two request lambdas to launchParallel, together with the
 * _isLoading flag and a callback into handleErrorList. Each lambda calls one repository, then
 * either stores the success payload in its state property or passes the error to the onError it
 * was given.
 */
package tw.gov.dordador.imc.newtaipay.ui.setting

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import kotlinx.serialization.json.JsonObject

import tw.gov.dordador.imc.newtaipay.model.ProfileData
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel

/**
 * 設定頁面對應的 ViewModel
 *
 * 核心功能：
 * 管理並初始化設定頁面所需的所有背景資料。包括：
 * 1. 取得會員基本資料 (UserProfile)
 * 2. 取得裝置對應表 (DeviceMapping)
 *
 * 架構說明：
 * 繼承自 BaseViewModel，自動獲得 isLoading 載入狀態與統一的 handleErrorList 錯誤處理能力。
 */
class SettingViewModel : BaseViewModel() {

    /* 儲存會員資料 (ProfileData)，作為可觀察的 Compose 狀態 */
    var profile: ProfileData? by mutableStateOf(null)
        /**
         * Only this ViewModel can assign profile, so the screen can read it but cannot replace it.
         */
        private set

    /* 儲存裝置對應表資料 (JsonObject)，作為可觀察的 Compose 狀態 */
    var deviceMappingList: JsonObject? by mutableStateOf(null)
        private set

    init {
        fetchData()
    }

    /* 並行執行多個 API 請求，並統一處理載入狀態與錯誤 */
    fun fetchData() {
        launchParallel(
            _isLoading,
            { handleErrorList(it) },
            { onError -> getProfile(onError) },
            { onError -> getDevice(onError) },
        )
    }

    /* 取得會員基本資料 */
    private suspend fun getProfile(onError: (ApiResult.Error<*>) -> Unit) {
        // On an error result, profile keeps its previous value, which is null until a request
        // succeeds.
        when (val result = Api.userRepo.getProfile()) {
            is ApiResult.Success -> profile = result.response.data
            is ApiResult.Error -> onError(result)
        }
    }

    /* 取得裝置對應表 */
    private suspend fun getDevice(onError: (ApiResult.Error<*>) -> Unit) {
        when (val result = Api.memberCommonRepo.getIOSDevice()) {
            is ApiResult.Success -> deviceMappingList = result.response.data
            is ApiResult.Error -> onError(result)
        }
    }
}
