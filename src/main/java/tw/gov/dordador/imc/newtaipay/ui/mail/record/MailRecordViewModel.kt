/*
 * Loads a paged mail list into Compose state and lets the screen search by keyword and append more
 * pages. fetchData and search reload from page one and set the shared loading flag around the
 * request. loadMore asks for the next page only when one remains and no load is running. Each
 * first-page load bumps a version counter, so a reply that arrives after a newer reload is
 * dropped.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.record

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.MailListRequest
import tw.gov.dordador.imc.newtaipay.model.MailListItem
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class MailRecordViewModel : BaseViewModel() {
  var hasData by mutableStateOf(value = false)
    private set

  var mailList by mutableStateOf(value = listOf<MailListItem>())
    private set

  // 總共筆數
  var totalItemCount by mutableStateOf(value = 0)
    private set

  /**
   * Holds the last page loaded while more remain; it becomes null once the server's lastPage is
   * not beyond it, and that stops loadMore.
   */
  private var currentPage: Int? = 1
  private var isLoadingData = false
  private var listVersion = 0

  // 關鍵字查詢
  var keyword = mutableStateOf(value = "")
  /**
   * Only search copies keyword into this field, so typing alone does not change the results.
   */
  private var currentKeyword = ""

  init {
    fetchData()
  }

  fun fetchData() {
    viewModelScope.launch {
      _isLoading.value = true
      getMailList()
      _isLoading.value = false
    }
  }

  fun search() {
    currentKeyword = keyword.value
    fetchData()
  }

  // 讀取更多
  fun loadMore() {
    currentPage?.let { currentPage ->
      if (!isLoadingData) {
        viewModelScope.launch {
          getMailList(page = currentPage + 1)
        }
      }
    }
  }

  suspend fun getMailList(page: Int = 1) {
    val isFirstPage = page == 1
    isLoadingData = true
    if (isFirstPage) {
      listVersion++
      totalItemCount = 0
      mailList = listOf()
    }
    val version = listVersion
    val response =
      Api.mailRepo.getMailList(
        MailListRequest(
          page = page,
          keyword = currentKeyword.ifBlank { null }, // 如果關鍵字空白則查詢全部
        )
      )
    // A stale reply returns before clearing isLoadingData, and the newer first-page load clears
    // that flag when it finishes.
    if (version != listVersion) return
    when (response) {
      is ApiResult.Success -> {
        val lastPage = response.response.meta?.lastPage ?: 0
        // For example, lastPage 3 with page 2 keeps 2, while page 3 gives null.
        currentPage = if (lastPage > page) page else null
        // 若為第一頁，則以回傳資料直接塞入
        if (isFirstPage) {
          totalItemCount = response.response.meta?.total ?: 0
          if (totalItemCount > 0) {
            hasData = true
          }
          mailList = response.response.data.records
        } else { // 若非第一頁，則將新取得的資料累積塞入串列
          mailList =
            mailList.toMutableList().apply { addAll(response.response.data.records) }
        }
      }
      is ApiResult.Error -> handleErrorData(response)
    }
    isLoadingData = false
  }

}
