/*
 * Holds the state for the iPass ESG binding screens: the page shown, the card id being typed, the
 * vendor points, two record lists, the card list and the terms. Most actions launch a coroutine in
 * viewModelScope. Each one sets the loading flag, calls one repository endpoint, stores the
 * success data in Compose state or passes the error to the base handlers, then clears the flag. On
 * success verifyCard moves to PRIVACY, and bindCard sends the version that getTerms loaded, then
 * returns to RECORD. Unbind success goes out as a one-shot event through a channel flow instead of
 * through state.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.esg

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.EsgCard
import tw.gov.dordador.imc.newtaipay.model.EsgPointRecord
import tw.gov.dordador.imc.newtaipay.model.EsgVendor
import tw.gov.dordador.imc.newtaipay.model.HgPointRecordItem
import tw.gov.dordador.imc.newtaipay.model.TermsData
import tw.gov.dordador.imc.newtaipay.model.TermsType
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.executeParallel

class IPassESGViewModel : BaseViewModel() {

    /**
     * Starts on RECORD; fetchRecordPageData switches it to BIND for two error codes, and
     * verifyCard and bindCard move it forward.
     */
    var currentPage by mutableStateOf(BindIPassPage.RECORD)

    /**
     * Set to true only after both record requests in getRecords finish, even if one of them
     * failed.
     */
    var showRecordInfo by mutableStateOf(false)

    /**
     * Kept as a plain MutableState so the UI can write the typed id into it directly; verifyCard
     * and bindCard read it when they launch.
     */
    val bindCardId = mutableStateOf("")

    var pointData by mutableStateOf<EsgVendor?>(null)
        private set

    var exchangeRecord by mutableStateOf<List<HgPointRecordItem>>(emptyList())
        private set

    var pointRecord by mutableStateOf<List<EsgPointRecord>>(emptyList())
        private set

    var cardList by mutableStateOf<List<EsgCard>>(emptyList())
        private set

    var termsData by mutableStateOf<TermsData?>(null)
        private set


    /**
     * When loadRecord is false only the point balance is reloaded. getRecords runs inside this
     * same coroutine, so the loading flag stays on until the records finish too.
     */
    fun fetchRecordPageData(loadRecord: Boolean = true) {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.bindingRepo.getEsgVendorPoint()) {
                is ApiResult.Success -> {
                    pointData = result.response.data
                    if(loadRecord) getRecords()
                }

                is ApiResult.Error -> {
                    // These response codes send the user to the bind page
                    if (result.responseCode == 4031 || result.responseCode == 5026) {
                        // handleErrorData is skipped here, so the user is moved to the bind page
                        // with no error shown.
                        currentPage = BindIPassPage.BIND
                    } else {
                        handleErrorData(result)
                    }
                }
            }
            _isLoading.value = false
        }
    }

    fun refreshPoint() = fetchRecordPageData(false)

    suspend fun getRecords() {
        // Both fetchers are handed to executeParallel with handleErrorList as the error callback.
        // Each fetcher replaces its list only on success, so a failed one keeps its previous
        // contents.
        executeParallel(
            { handleErrorList(it) },
            listOf(
                ::esgExchangeRecord,
                ::esgPointRecord
            )
        )
        showRecordInfo = true
    }

    private suspend fun esgExchangeRecord(onError: (ApiResult.Error<*>) -> Unit) {
        when (val result = Api.bindingRepo.getEsgExchangePointRecord()) {
            is ApiResult.Success -> {
                exchangeRecord = result.response.data.records
            }

            is ApiResult.Error -> onError(result)
        }
    }

    private suspend fun esgPointRecord(onError: (ApiResult.Error<*>) -> Unit) {
        when (val result = Api.bindingRepo.getEsgPointRecord()) {
            is ApiResult.Success -> {
                pointRecord = result.response.data.records
            }

            is ApiResult.Error -> onError(result)
        }
    }

    fun fetchCardList() {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.bindingRepo.getEsgCards()) {
                is ApiResult.Success -> {
                    cardList = result.response.data.records
                }

                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }

    fun verifyCard() {
        viewModelScope.launch {
            _isLoading.value = true
            // The id is read once at launch, so later edits to the field do not change this
            // request.
            val id = bindCardId.value
            when (val result = Api.bindingRepo.esgVerifyCards(id)) {
                is ApiResult.Success -> {
                    currentPage = BindIPassPage.PRIVACY
                }

                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }
            _isLoading.value = false
        }
    }

    fun getTerms() {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.commonRepo.getTerms(TermsType.IPASS_ESG)) {
                is ApiResult.Success -> {
                    termsData = result.response.data
                }

                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }
            _isLoading.value = false
        }
    }

    fun bindCard() {
        viewModelScope.launch {
            _isLoading.value = true
            val id = bindCardId.value
            // If getTerms has not succeeded yet, an empty version string is sent.
            val version = termsData?.version ?: ""
            when (val result = Api.bindingRepo.esgBinding(id, version)) {
                is ApiResult.Success -> {
                    // The input is cleared only after a successful bind, so a failed bind keeps
                    // the typed id for a retry.
                    bindCardId.value = ""
                    currentPage = BindIPassPage.RECORD
                }

                is ApiResult.Error -> {
                    handleErrorData(result)
                }
            }
            _isLoading.value = false
        }
    }

    /**
     * This is a rendezvous channel with no buffer. send waits until a collector receives the
     * value, so the loading flag stays on until then.
     */
    private val _unbindSuccess = Channel<Boolean>()
    val unbindSuccess: Flow<Boolean> = _unbindSuccess.receiveAsFlow()
    fun unbindCard() {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.bindingRepo.unbindEsg()) {
                is ApiResult.Error -> handleErrorData(result)
                else -> _unbindSuccess.send(true)
            }
            _isLoading.value = false
        }
    }
}
