/*
 * Loads the user's message preferences into an observable list and sends the edited list back. The
 * fetch starts on construction. The screen edits items in preference, then calls updatePreference,
 * which maps each item to its id and two flags. Both calls raise the shared loading flag around
 * the request and pass errors to handleErrorData. A successful update is reported once through
 * updateSuccess.
 */
package tw.gov.dordador.imc.newtaipay.ui.setting.preference

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.PreferenceDataItem
import tw.gov.dordador.imc.newtaipay.model.PreferenceRequest
import tw.gov.dordador.imc.newtaipay.model.PreferenceRequestItem
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class PreferenceSettingViewModel : BaseViewModel() {

    var preference: SnapshotStateList<PreferenceDataItem> = mutableStateListOf()
    var valueChanged by mutableStateOf(false)

    /**
     * The channel is unbuffered, so send suspends the update until a collector takes the value.
     * receiveAsFlow hands each value to only one collector.
     */
    private val _updateSuccess = Channel<Boolean>()
    val updateSuccess: Flow<Boolean> = _updateSuccess.receiveAsFlow()

    init {
        fetchData()
    }

    fun fetchData() {
        viewModelScope.launch {
            _isLoading.value = true
            val result = Api.userRepo.getMessagePreference()
            when (result) {
                is ApiResult.Success -> {
                    val response = result.response
                    // Clearing first replaces the list rather than appending, so a repeated fetch
                    // leaves no duplicates.
                    preference.clear()
                    preference.addAll(response.data.records)
                }
                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }

    fun updatePreference() {
        viewModelScope.launch {
            _isLoading.value = true
            val requestData = preference.map {
                PreferenceRequestItem(
                    it.id,
                    it.isReceiveMessage,
                    it.isPushEnabled
                )
            }
            val result = Api.userRepo.updateMessagePreference(PreferenceRequest(requestData))
            when (result) {
                is ApiResult.Success -> _updateSuccess.send(true)
                is ApiResult.Error -> handleErrorData(result)
            }
            // Reset after either branch, so the flag also drops after an error result.
            _isLoading.value = false
        }
    }
}
