/*
 * Tracks the two conditions the carbon check screen waits for: step-read permission from the
 * health app, and whether the carbon questionnaire has already been taken. isAllPass becomes true
 * only when both flags are true. checkCarbonLastTest first looks at a stored preference and asks
 * the server only when that preference is not true. It caches a positive answer.
 * checkStepPermission is a suspend function, so it must be called from a coroutine.
 */
package tw.gov.dordador.imc.newtaipay.ui.carbon.check

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.health.HealthDataType
import tw.gov.dordador.imc.newtaipay.utils.health.HealthManager
import tw.gov.dordador.imc.newtaipay.utils.health.HealthManagerFactory

/**
 * 1. 告訴使用者提供健康APP的讀取權限
 * 2. 看看碳足跡是不是之前就填了
 * */
class CarbonCheckViewModel : BaseViewModel() {
    val health: HealthManager = HealthManagerFactory().createManager()

    var isVersionTooOld by mutableStateOf(false)
    var isStepPermissionGranted by mutableStateOf(false)
    var isCarbonQuestTaken by mutableStateOf(false)

    /**
     * Recomputes whenever either observed flag changes; isVersionTooOld has no effect on it.
     */
    val isAllPass = derivedStateOf {  isStepPermissionGranted && isCarbonQuestTaken }

    fun checkCarbonLastTest() {
        // Any value other than true falls through to the server check.
        if (PreferenceManager.hasTakenCarbonQuest == true) {
            isCarbonQuestTaken = true
            return
        }

        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.carbonRepo.getLastCarbonResult()) {
                is ApiResult.Success -> {
                    // The questionnaire counts as taken only for a positive score, e.g. 12.5 gives
                    // true while 0.0 gives false.
                    isCarbonQuestTaken =
                        with(result.response.data) { carbon > 0.0 }

                    if (isCarbonQuestTaken) {
                        // Only a positive result is cached, so a zero score is checked against the
                        // server again on the next call.
                        PreferenceManager.hasTakenCarbonQuest = true
                    }
                }
                is ApiResult.Error -> {
                    // Error codes other than 4029 go to the base handler, and the flag keeps its
                    // previous value.
                    if (result.responseCode != 4029) {
                        // ResponseCode == 4029 不當作錯誤處理 ==> isCarbonQuestTaken 維持 false
                        handleErrorData(result)
                    }
                }
            }
            _isLoading.value = false
        }
    }

    /**
     * Reads whether the health app lets this app read steps; a failed check counts as not granted.
     */
    suspend fun checkStepPermission() {
        isStepPermissionGranted =
            health.isAuthorized(listOf(HealthDataType.Steps), emptyList()).getOrNull() == true
    }
}
