/*
 * Pages through venues of the selected type. fetchData reloads page 1 under the shared loading
 * flag, and loadMore appends the next page. Both go through getList, which sets currentPage from
 * the response's last page.
 */
package tw.gov.dordador.imc.newtaipay.ui.store.list

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.VenueInfo
import tw.gov.dordador.imc.newtaipay.model.VenueListRequest
import tw.gov.dordador.imc.newtaipay.model.VenueType
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class VenueListViewModel : BaseViewModel() {

  /**
   * Stops loadMore from starting a second request while getList is running.
   */
  private var isLoadingData = false

  var type by mutableStateOf<VenueType>(VenueType.RECYCLE)

  var venueList by mutableStateOf<List<VenueInfo>>(emptyList())
    private set

  /**
   * Becomes true once the first fetchData finishes and then stays true.
   */
  var loadBefore by mutableStateOf(false)
    private set

  // Last loaded page; null once the last page has been reached
  private var currentPage = 1 as Int?

  fun fetchData() {
    viewModelScope.launch {
      _isLoading.value = true
      getList()
      loadBefore = true
      _isLoading.value = false
    }
  }

  fun loadMore() {
    val pg = currentPage
    if (pg == null || isLoadingData) return
    viewModelScope.launch { getList(pg + 1) }
  }

  private suspend fun getList(page: Int = 1) {
    val isFirstPage = page == 1
    isLoadingData = true
    // Empties the list at once on a reload, so old items are not shown while page 1 loads.
    if (isFirstPage) venueList = emptyList()
    val req = VenueListRequest(page = page, categoryCode = type)
    when (val resp = Api.channelRepo.getVenueList(req)) {
      is ApiResult.Success -> {
        val lastPage = resp.response.meta?.lastPage ?: 0
        // Page 2 with lastPage 3 keeps 2, so loadMore asks for 3; page 3 then gives null. A
        // missing meta counts as 0 and stops paging.
        currentPage = if (lastPage <= page) null else page

        if (isFirstPage) venueList = resp.response.data.records
        else {
          // Appends by assigning a new list, since venueList is a read-only List.
          venueList = mutableListOf(*venueList.toTypedArray()).apply {
            addAll(resp.response.data.records)
          }
        }
      }

      is ApiResult.Error -> handleErrorData(resp)
    }
    isLoadingData = false
  }
}
