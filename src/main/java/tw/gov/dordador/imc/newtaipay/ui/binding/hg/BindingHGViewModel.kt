/*
 * Holds Compose state for the points binding flow and drives it with repository calls launched in
 * viewModelScope. fetchData picks the starting page: on success it loads points and records and
 * shows RECORD. On the listed error codes it shows BIND and prefills the ID from sensitive info.
 * bindHg and unbindHg call the API, set the shared loading flag around each call, and report
 * one-off outcomes through the event channel.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.hg

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.HgPointData
import tw.gov.dordador.imc.newtaipay.model.HgPointRecordItem
import tw.gov.dordador.imc.newtaipay.model.SensitiveInfo
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class BindingHGViewModel: BaseViewModel() {
    /**
     * Stays null until fetchData or bindHg assigns a page, and nothing here sets it back to null.
     */
    var currentPage by mutableStateOf<BindHGPage?>(null)
    val phone = mutableStateOf("")
    /**
     * Prefilled with the sensitive-info username. bindHg sends only its last four characters, so
     * "ABC12345" goes out as "2345", and a value shorter than four characters is sent whole.
     */
    val idNumber = mutableStateOf("")

    var pointData by mutableStateOf<HgPointData?>(null)
        private set
    var sensitiveInfo by mutableStateOf<SensitiveInfo?>(null)
        private set
    var recordList by mutableStateOf<List<HgPointRecordItem>>(emptyList())
        private set
    
    /**
     * Buffered, so trySend keeps the event until a collector receives it.
     */
    private val _uiEvent = Channel<BindingHGUiEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow gives each event to just one collector, so two collectors would split the
     * events between them.
     */
    val uiEvent = _uiEvent.receiveAsFlow()

    fun fetchData() {
        viewModelScope.launch {
            _isLoading.value = true
            when(val result = Api.bindingRepo.getHgPoint()) {
                is ApiResult.Error -> result.apply {
                    when(responseCode) {
                        // account has no HG card bound yet
                        4031,
                        5026 -> {
                            currentPage = BindHGPage.BIND
                            // An error from this follow-up fetch goes to handleErrorData, but the
                            // page stays BIND.
                            getSensitiveInfo { handleErrorData(it) }
                        }
                        else -> handleErrorData(result)
                    }
                }
                is ApiResult.Success -> {
                    pointData = result.response.data
                    // Awaited before the page switch, so records are loaded or have failed when
                    // RECORD is set. A record error still shows RECORD with the previous list.
                    getHgRecord { handleErrorData(it) }
                    currentPage = BindHGPage.RECORD
                }
            }
            // Cleared only after the whole when finishes, including the nested sensitive-info or
            // record fetch.
            _isLoading.value = false
        }
    }

    /**
     * On success it stores the info and copies its username into idNumber, overwriting anything
     * typed. On error it only calls onError.
     */
    suspend fun getSensitiveInfo(onError: (ApiResult.Error<*>) -> Unit) {
        when(val result = Api.userRepo.getSensitiveInfo()) {
            is ApiResult.Error -> onError(result)
            is ApiResult.Success -> {
                sensitiveInfo = result.response.data
                idNumber.value = result.response.data.username
            }
        }
    }

    /**
     * On success it replaces recordList wholesale. On error it keeps the old list and defers to
     * onError.
     */
    suspend fun getHgRecord(onError: (ApiResult.Error<*>) -> Unit) {
        when(val result = Api.bindingRepo.getHgPointRecord()) {
            is ApiResult.Error -> onError(result)
            is ApiResult.Success -> {
                recordList = result.response.data.records
            }
        }
    }

    fun bindHg() {
        viewModelScope.launch {
            _isLoading.value = true
            when(val result = Api.bindingRepo.bindHg(phone = phone.value, idNo = idNumber.value.takeLast(4))) {
                is ApiResult.Error -> result.run {
                    when(responseCode) {
                        // binding needs OTP verification first
                        5026 -> {
                            // trySend on the buffered channel queues the event without suspending,
                            // so loading is still cleared right after.
                            _uiEvent.trySend(BindingHGUiEvent.OTPVerify)
                        }
                        else -> handleErrorData(result)
                    }
                }
                is ApiResult.Success -> {
                    pointData = result.response.data
                    getHgRecord { handleErrorData(it) }
                    currentPage = BindHGPage.RECORD
                }
            }
            _isLoading.value = false
        }
    }

    fun unbindHg() {
        viewModelScope.launch {
            _isLoading.value = true
            when(val result = Api.bindingRepo.unbindHg()) {
                is ApiResult.Success -> {
                    // Only emits the event: currentPage and pointData stay unchanged, and any
                    // follow-up is up to the event's collector.
                    _uiEvent.trySend(BindingHGUiEvent.UnbindSuccess)
                }
                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }
}
