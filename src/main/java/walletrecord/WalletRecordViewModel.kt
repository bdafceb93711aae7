/*
 * Loads paginated wallet records into Compose state, fetching page 1 when created and appending
 * the later pages that the screen requests.
 */
package walletrecord

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.api.NetworkServices
import api.call.ApiSuccess
import api.call.ErrorResult
import app.push3.PushViewModel
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.WalletRecordItem
import tw.gov.dordador.imc.newtaipay.model.WalletRecordType

class WalletRecordViewModel : PushViewModel() {

    var isLoading = false

    val records = mutableStateOf<List<WalletRecordItem>>(emptyList())
    val refreshing = mutableStateOf(false)
    /**
     * Holds the page just loaded while the server reports more pages, or null once the last page
     * is reached; the screen requests lastPage + 1.
     */
    var lastPage: Int? = 1

    init {
        viewModelScope.launch { loadRecords() }
    }

    suspend fun loadRecords(page: Int = 1, type: WalletRecordType? = null) {
        isLoading = true
        // Reloading page 1 empties the list before the request, so no records show until the
        // response arrives.
        if (page == 1) records.value = emptyList()
        when (val recordListResponse = NetworkServices.api.requestWalletRecords(page, type)) {
            is ApiSuccess -> {
                recordListResponse.value.apply {
                    // With meta.lastPage 3, page 3 gives null; a missing meta counts as 0, which
                    // also ends paging.
                    this@WalletRecordViewModel.lastPage = if ((meta?.lastPage ?: 0) > page) page else null
                    if (page == 1) {
                        records.value = data.records
                    } else {
                        // Builds a new list instead of mutating the old one, so the state change
                        // is observed.
                        records.value = records.value.toMutableList().apply {
                            addAll(data.records)
                        }
                    }
                }
            }

            is ErrorResult -> sendMessage(recordListResponse)
        }
        isLoading = false
    }
}
