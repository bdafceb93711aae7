/*
 * Holds the Compose state for the point-shop search screen and loads matching products one page at
 * a time from the shop repository. fetchData loads page 1 with the shared loading flag raised and
 * replaces the list. loadMore asks for the page after currentPage and appends it. Both go through
 * getList, which records whether more pages remain, marks the data as loaded and passes errors to
 * handleErrorData.
 */
package tw.gov.dordador.imc.newtaipay.ui.shopping.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.ProductSortType
import tw.gov.dordador.imc.newtaipay.model.ShopListItem
import tw.gov.dordador.imc.newtaipay.model.ShopListResponse
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class PointShopSearchViewModel : BaseViewModel() {
  private var isLoadingData: Boolean = false

  private var sortTypeState: MutableState<ProductSortType> =
      mutableStateOf(value = ProductSortType.default)

  /**
   * Assigning replaces the state holder itself; getList reads sortType.value at the moment it
   * sends each request.
   */
  var sortType: MutableState<ProductSortType>
    get() = sortTypeState
    set(value) {
      sortTypeState = value
    }

  private val keywordState: MutableState<String> = mutableStateOf(value = "")

  val keyword: MutableState<String>
    get() = keywordState

  private var productListState: MutableState<List<ShopListItem>> =
      mutableStateOf(value = listOf<ShopListItem>())

  var productList: List<ShopListItem>
    get() = productListState.value
    private set(value) {
      productListState.value = value
    }

  private var hasLoadedState: MutableState<Boolean> = mutableStateOf(value = false)

  var hasLoaded: Boolean
    get() = hasLoadedState.value
    private set(value) {
      hasLoadedState.value = value
    }

  // Last loaded page, or null once the last page has been reached.
  private var currentPage: Int? = 1

  fun loadMore() {
    val next: Int? = currentPage
    if (next != null) {
      val next: Int = next
      // Skips the call while a getList is still running, so repeated scroll triggers do not stack
      // page requests.
      if (!isLoadingData) {
        viewModelScope.launch(context = EmptyCoroutineContext, start = CoroutineStart.DEFAULT, block
            = {
          getList(
              page = next + 1,
              onError = { errorResult: ApiResult.Error<out Any> ->
                handleErrorData(errorResult)
                Unit
              })
        })
      }
    }
  }

  fun fetchData() {
    viewModelScope.launch(context = EmptyCoroutineContext, start = CoroutineStart.DEFAULT, block =
        {
      _isLoading.value = true
      getList(onError = { errorResult: ApiResult.Error<out Any> ->
        handleErrorData(errorResult)
        Unit
      })
      _isLoading.value = false
    })
  }

  private
  suspend fun getList(page: Int = 1, onError: (ApiResult.Error<out Any>) -> Unit) {
    // fetchData relies on the default page of 1, so it always replaces the list instead of
    // appending.
    val isFirstPage: Boolean = page == 1
    isLoadingData = true
    val result: ApiResult<ShopListResponse> =
        Api.shopRepo.getShopList(null, sortType.value,
        keyword.value.ifBlank { null }
        , page)
    when (result) {
      is ApiResult.Success -> {
        // With lastPage 3, loading page 2 keeps currentPage at 2 so loadMore asks for page 3;
        // loading page 3 sets it to null and loadMore stops. Missing meta counts as 0 and also
        // ends paging.
        currentPage = if ((result.response.meta?.lastPage ?: 0) > page) page else null
        val response: ShopListResponse = result.response
        if (isFirstPage) {
          productList = response.data.records
        } else {
          // Builds a new list rather than changing the old one, so the assignment counts as a
          // state change that Compose can observe.
          productList = productList.toMutableList().apply {
            addAll(elements = response.data.records)
          }
        }
      }

      is ApiResult.Error -> {
        onError(result)
      }
    }
    // This is set after both success and error, so the screen can tell a finished load apart from
    // one that has not run yet.
    hasLoaded = true
    isLoadingData = false
  }
}
