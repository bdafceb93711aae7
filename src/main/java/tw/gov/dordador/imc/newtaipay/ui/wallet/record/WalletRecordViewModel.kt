/*
 * Keeps a paged list of wallet point records in Compose state, loading the first page when created
 * and appending later pages on request, optionally filtered by record type. fetchData and filter
 * both restart from page 1 around the shared loading flag, while loadMore asks for the page after
 * currentPage using the stored filter. getList does all the paging bookkeeping, and each
 * first-page call starts a new list version so late replies to older requests are ignored.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.record

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.WalletRecordItem
import tw.gov.dordador.imc.newtaipay.model.WalletRecordType
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class WalletRecordViewModel : BaseViewModel() {

    private val recordListState = mutableStateOf<List<WalletRecordItem>>(emptyList())
    private fun setRecordList(value: List<WalletRecordItem>) {
        recordListState.value = value
    }

    val recordList: List<WalletRecordItem>
        get() = recordListState.value

    private val loadBeforeState = mutableStateOf(false)
    private fun setLoadBefore(value: Boolean) {
        loadBeforeState.value = value
    }

    val loadBefore: Boolean
        get() = loadBeforeState.value

    // Last loaded page, or null once the last page has been reached.
    private var currentPage: Int? = 1
    private var isLoadingData = false
    private var currentType: WalletRecordType? = null
    private var listVersion = 0

    init {
        fetchData()
    }

    fun fetchData() {
        viewModelScope.launch {
            _isLoading.value = true
            getList(page = 1, type = null)
            // Only fetchData sets this, after its first-page request ends, whether it succeeded or
            // failed.
            setLoadBefore(true)
            _isLoading.value = false
        }
    }

    fun loadMore() {
        // A null page means the last page was reached; isLoadingData stops a second request
        // starting while one runs.
        currentPage?.let { page ->
            if (!isLoadingData) {
                viewModelScope.launch {
                    getList(page = page + 1, type = currentType)
                }
            }
        }
    }

    fun filter(type: WalletRecordType?) {
        viewModelScope.launch {
            _isLoading.value = true
            getList(page = 1, type = type)
            _isLoading.value = false
        }
    }

    private suspend fun getList(page: Int, type: WalletRecordType?) {
        isLoadingData = true
        if (page == 1) currentType = type
        if (page == 1) setRecordList(emptyList())
        // Bumping the version here makes any earlier request still waiting stale.
        if (page == 1) listVersion++
        val version = listVersion
        val result = Api.userRepo.getPointRecord(type?.name,  page)
        // A page that a newer first-page load has overtaken is dropped.
        if (version != listVersion) return
        when (result) {
            is ApiResult.Success -> {
                val lastPage = result.response.meta?.lastPage ?: 0
                // With lastPage 3, page 2 keeps paging at 2 but page 3 sets null; missing meta
                // gives 0, so paging stops.
                currentPage = if (lastPage > page) page else null
                if (page == 1) {
                    setRecordList(result.response.data.records)
                } else {
                    // A new list is built so the state holds a different object and the appended
                    // records reach readers.
                    setRecordList(ArrayList(recordList).apply { addAll(result.response.data.records) })
                }
            }

            is ApiResult.Error -> handleErrorData(result)
        }
        isLoadingData = false
    }
}
