/*
 * Loads the signed-in user's profile as soon as the view model is created and exposes it as
 * Compose state. Success stores the data. An error result goes to the failure callback that
 * launchDefault supplies.
 */
package app.profile

import androidx.compose.runtime.mutableStateOf
import api.call.ApiSuccess
import api.call.ErrorResult
import app.push3.PushViewModel
import app.common.launchDefault
import app.api.NetworkServices
import tw.gov.dordador.imc.newtaipay.model.ProfileData
import tw.gov.dordador.imc.newtaipay.model.ProfileResponse

class ProfileViewModel : PushViewModel() {
    /**
     * The profile stays null until a fetch succeeds, so the UI must handle the empty case.
     */
    val profile = mutableStateOf<ProfileData?>(null)

    init {
        // Loading starts at construction; errors are routed to handleError.
        launchDefault(defaultLaunchOptions(), { error -> handleError(error) }) { onFailure ->
            loadProfile(onFailure)
        }
    }

    suspend fun loadProfile(block: (ErrorResult) -> Unit) {
        val rawProfile = NetworkServices.getSessionStore().fetch()
        // 使用 when 分支明確處理
        when (rawProfile) {
            is ApiSuccess<ProfileResponse> -> {
                // 成功時直接處理資料
                profile.value = rawProfile.data.data
            }
            is ErrorResult -> {
                // 錯誤時呼叫回調函數
                block(rawProfile)
            }
        }
    }
}
