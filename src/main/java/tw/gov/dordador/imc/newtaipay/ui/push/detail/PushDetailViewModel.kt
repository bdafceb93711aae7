/*
 * Backs a push message detail screen with observable state. fetchData stores the id and hands two
 * requests to launchParallel, along with the shared loading flag and error-list handler: the
 * detail request, and a mark-as-read request that runs only when logged in. The loaded PushData is
 * Compose state that the screen reads. deletePush deletes by the loaded id or the stored one and
 * signals success through a flow. downloadFile saves a link's file and then opens it.
 */
package tw.gov.dordador.imc.newtaipay.ui.push.detail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.LinkValue
import tw.gov.dordador.imc.newtaipay.model.PushData
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel
import tw.gov.dordador.imc.newtaipay.utils.FileWriter
import tw.gov.dordador.imc.newtaipay.utils.downloadFile
import tw.gov.dordador.imc.newtaipay.utils.openFile

class PushDetailViewModel : BaseViewModel() {
    // region params
    var pushData by mutableStateOf<PushData?>(null)
        private set

    /**
     * Kept so deletePush still has an id to delete when pushData has not loaded.
     */
    private var pushId = 0

    // endregion

    // region flow
    private val _deleteSuccess = Channel<Boolean>()
    /**
     * The channel has no buffer, so each send waits until a collector takes the value, and each
     * value reaches only one collector.
     */
    val deleteSuccess: Flow<Boolean> = _deleteSuccess.receiveAsFlow()

    // endregion

    // region behavior
    fun downloadFile(data: LinkValue) {
        viewModelScope.launch {
            // 儲存檔名為 data.text
            val writer = FileWriter(data.text)
            _isLoading.value = true
            // download the file from a URL
            downloadFile(data.url, writer)
            // Cleared once downloadFile returns, before the file is opened.
            _isLoading.value = false
            // open the downloaded file
            openFile(writer.filePath)
        }
    }

    fun fetchData(id: Int) {
        pushId = id
        launchParallel(
            _isLoading,
            { handleErrorList(it) },
            { getDetail(id, it) },
            { if (isLogin()) readPush(id, it) },
        )
    }

    private suspend fun getDetail(
        id: Int,
        onError: (ApiResult.Error<*>) -> Unit = {},
    ) {
        when (val result = Api.pushRepo.getDetail(id)) {
            is ApiResult.Success -> {
                pushData = result.response.data
            }

            is ApiResult.Error -> {
                onError(result)
            }
        }
    }

    private suspend fun readPush(
        id: Int,
        onError: (ApiResult.Error<*>) -> Unit = {},
    ) {
        // The repository takes a list; here it holds just this one id.
        when (val result = Api.pushRepo.read(listOf(id))) {
            is ApiResult.Success -> Unit
            is ApiResult.Error -> {
                onError(result)
            }
        }
    }

    fun deletePush() {
        viewModelScope.launch {
            _isLoading.value = true
            when (
                val result =
                    Api.pushRepo.delete(
                        listOf(pushData?.id ?: pushId),
                    )
            ) {
                is ApiResult.Success -> {
                    _deleteSuccess.send(true)
                }

                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }
            // Because send waits for a collector, on success the loading flag stays true until the
            // screen takes the delete result.
            _isLoading.value = false
        }
    }
    // endregion
}
