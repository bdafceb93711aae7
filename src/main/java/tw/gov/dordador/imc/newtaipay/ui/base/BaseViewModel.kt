/*
 * Provides a base ViewModel that exposes loading and uploading flags as StateFlows and turns API
 * errors into dialog messages, which are sent through a channel that the UI reads as a flow.
 * Extensions run several API tasks concurrently and gather the errors each one reports, and a
 * helper starts work on the IO dispatcher that keeps running after the scope is cancelled. Both
 * error handlers switch the dialog to logout when a code is 401.
 */
package tw.gov.dordador.imc.newtaipay.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pellalix.kmpnotifier.notification.NotifierManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.TrackClickCode
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogMessage
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogMessageType
import tw.gov.dordador.imc.newtaipay.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

open class BaseViewModel : ViewModel(){
    /**
     * Unlike _isUploading, this is public and mutable, so code outside subclasses can set it, for
     * example by passing it as isLoading to launchParallel.
     */
    val _isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    protected val _isUploading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isUploading: StateFlow<Boolean> = _isUploading

    /**
     * A rendezvous channel: each send suspends until a collector takes the message, and
     * receiveAsFlow hands each message to only one collector.
     */
    protected val _errorMessage: Channel<DialogMessage> = Channel()
    val errorMessage = _errorMessage.receiveAsFlow()

    fun isLogin(): Boolean{
        return Utils.isLogin()
    }

    open fun handleErrorData(data: ApiResult.Error<Any?>, title: String? = null, type: DialogMessageType = DialogMessageType.none) {
        viewModelScope.launch {
            // With title null and msg "Timeout", the dialog title is "Timeout" and the body is
            // empty. With title "Upload", the title is "Upload" and the body is "Timeout". A null
            // msg becomes an empty string.
            val errorMsg = data.msg ?: ""
            val errorTitle = title ?: errorMsg
            _errorMessage.send(
                DialogMessage(
                    errorTitle,
                    if (title==null) "" else errorMsg,
                    // 401 means the session is no longer valid
                    if (data.code == 401) DialogMessageType.logout else type
                )
            )
        }
    }

    open fun handleErrorList(data: List<ApiResult.Error<Any?>>,  type: DialogMessageType = DialogMessageType.none) {
        // Null messages are dropped, and toSet removes duplicates while keeping first-seen order.
        // For example, "A", null, "A", "B" joins to "A\nB". An empty list still sends a dialog
        // with an empty message.
        val errorMsg = data.mapNotNull {
            it.msg
        }.toSet().joinToString(separator = "\n")
        viewModelScope.launch {
            _errorMessage.send(
                DialogMessage(
                    errorMsg,
                    type = if (data.firstOrNull { it.code == 401 }!=null) DialogMessageType.logout else type
                )
            )
        }
    }

    fun sendClickEvent(code: TrackClickCode) {
        // The report runs in fireAndForget, so its result is ignored and clearing the ViewModel
        // does not cancel it.
        fireAndForget{
            Api.memberCommonRepo.sendClickEvent(code)
        }
    }

    suspend fun sendFCMToken() {
        // When there is no token, an empty string is sent.
        val token = NotifierManager.getPushNotifier().getToken() ?: ""
        Api.pushRepo.sendFCMToken(token)
    }
}

/**
 * 以 [viewModelScope] 平行執行多個 API 任務，等全部完成後統一回傳失敗清單。
 *
 * 欄位內容：
 * - [isLoading]：進入前設 `true`、離開後設 `false`。只有在「平行區塊全部結束後」才關閉。
 * - [onErrors]：所有任務完成後，若有錯誤，以 `List<ApiResult.Error<*>>` 一次回報。
 * - [tasks]：非同步任務清單。每個任務收到一個 `onError` 當成「回呼」函數，用來回報錯誤；每個任務只保留最後一次回報的錯誤。
 *
 * @param isLoading 可選，不需要 loading 時可省略。(預設:null)
 * @param onErrors 所有介面皆執行後回傳失敗項目。
 * @param tasks 多筆介面請求。
 */
fun ViewModel.launchParallel(
    isLoading: MutableStateFlow<Boolean>? = null,
    onErrors: (List<ApiResult.Error<*>>) -> Unit,
    vararg tasks: suspend (onError: (ApiResult.Error<*>) -> Unit) -> Unit
) = launchParallel(isLoading, onErrors, tasks.toList())

/**
 * 以 [viewModelScope] 平行執行多個 API 任務，等全部完成後統一回傳失敗清單。
 *
 * 欄位內容：
 * - [isLoading]：進入前設 `true`、離開後設 `false`。只有在「平行區塊全部結束後」才關閉。
 * - [onErrors]：所有任務完成後，若有錯誤，以 `List<ApiResult.Error<*>>` 一次回報。
 * - [tasks]：非同步任務清單。每個任務收到一個 `onError` 當成「回呼」函數，用來回報錯誤；每個任務只保留最後一次回報的錯誤。
 *
 * @param isLoading 可選，不需要 loading 時可省略。(預設:null)
 * @param onErrors 所有介面皆執行後回傳失敗項目。
 * @param tasks 多筆介面請求。
 */

fun ViewModel.launchParallel(
    isLoading: MutableStateFlow<Boolean>? = null,
    onErrors: (List<ApiResult.Error<*>>) -> Unit,
    tasks: List<suspend (onError: (ApiResult.Error<*>) -> Unit) -> Unit>
) {
    viewModelScope.launch {
        try {
            isLoading?.value = true
            executeParallel(onErrors, tasks)
        } finally {
            // Runs in finally so the flag is reset even if a task throws or the coroutine is
            // cancelled.
            isLoading?.value = false
        }
    }
}

/**
 * 執行所有 tasks、等全部完成，收集回傳的 [ApiResult.Error]（無錯誤則為空清單），
 * 並在有錯誤時呼叫 [onErrors]。
 *
 * 與 ViewModel / isLoading 無關；[launchParallel] 僅負責 isLoading 包裝。
 */
suspend fun executeParallel(
    onErrors: (List<ApiResult.Error<*>>) -> Unit,
    tasks: List<suspend (onError: (ApiResult.Error<*>) -> Unit) -> Unit>
): List<ApiResult.Error<*>> = coroutineScope {
    tasks.map { task ->
        async {
            // Each task has its own slot. Later onError calls overwrite earlier ones, and a task
            // that never calls onError yields null.
            var error: ApiResult.Error<*>? = null
            // If a task throws, coroutineScope cancels the other tasks and rethrows, so onErrors
            // is not called.
            task { error = it }
            error
        }
    }.awaitAll().filterNotNull().also { errors ->
        if (errors.isNotEmpty()) onErrors(errors)
    }
}

/**
 * 在 ViewModel 的 [viewModelScope] 啟動一個「即發即忘」協程。
 *
 * 協程在 [Dispatchers.IO] 上執行，並帶有 [NonCancellable]，
 * 因此 viewModelScope 被取消時不會中斷 block。
 */
fun ViewModel.fireAndForget(block: suspend () -> Unit) {
    // Replacing the Job with NonCancellable detaches this coroutine from viewModelScope's job, so
    // clearing the ViewModel does not cancel it.
    viewModelScope.launch(Dispatchers.IO + NonCancellable) {
        block()
    }
}
