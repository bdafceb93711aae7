/*
 * Holds the Compose state for a points shop screen: the user's points, the shop categories and a
 * paged product list. fetchData loads all three together. loadMore appends the next page of
 * products. filter reloads from page 1 using currentCategoryId. Every product request goes through
 * getList, which records the last page reached in currentPage and sets isLoadingData while it
 * runs.
 */
package tw.gov.dordador.imc.newtaipay.ui.shopping

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.CategoryItem
import tw.gov.dordador.imc.newtaipay.model.PointData
import tw.gov.dordador.imc.newtaipay.model.ProductSortType
import tw.gov.dordador.imc.newtaipay.model.ShopListItem
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel

class PointShopViewModel : BaseViewModel() {
    val showBottomSheet: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Passed to every product list request. Set it and then call filter so the list reflects the
     * new category.
     */
    var currentCategoryId: Int? by mutableStateOf(null)

    var pointData: PointData? by mutableStateOf(null)
        private set
    var productList: List<ShopListItem> by mutableStateOf(emptyList())
        private set
    var categoryList: List<CategoryItem> by mutableStateOf(emptyList())
        private set

    /**
     * Set only while getList is running, so loadMore cannot start a second page request before the
     * first one has finished.
     */
    private var isLoadingData = false

    private var loadMoreJob: Job? = null

    // Last loaded page; null once the last page has been reached
    private var currentPage: Int? = 1

    fun fetchData() {
        // Runs the points, category and first-page requests through launchParallel. Errors from
        // these requests go to handleErrorList, and points are requested only when isLogin() is
        // true.
        launchParallel(
            _isLoading,
            { handleErrorList(it) },
            { if (isLogin()) getPoint(it) },
            { getCategory(it) },
            { getList(onError = it) }
        )
    }

    fun loadMore() {
        // A null currentPage means the last page is already loaded, so there is nothing more to
        // fetch.
        val page = currentPage ?: return
        if (isLoadingData) return

        loadMoreJob = viewModelScope.launch {
            getList(page + 1) { handleErrorData(it) }
        }
    }

    fun filter() {
        // Cancels any pending next-page load so its records are not appended onto the newly
        // filtered list.
        loadMoreJob?.cancel()
        viewModelScope.launch {
            _isLoading.value = true
            getList(onError = { handleErrorData(it) })
            _isLoading.value = false
        }
    }

    private suspend fun getList(
        page: Int = 1,
        onError: (ApiResult.Error<*>) -> Unit
    ) {
        isLoadingData = true
        // A page 1 response replaces the list, while any later page is appended to it.
        val isFirstRequest = page == 1
        when (val response = Api.shopRepo.getShopList(currentCategoryId, ProductSortType.default, null, page)) {
            is ApiResult.Success -> {
                // With lastPage 3, loading page 2 keeps currentPage at 2 so the next loadMore asks
                // for page 3. Loading page 3 sets it to null. If meta is missing, lastPage counts
                // as 0, so the current page is treated as the last one.
                currentPage = if ((response.response.meta?.lastPage ?: 0) <= page) {
                    null
                } else {
                    page
                }
                productList = if (isFirstRequest) {
                    response.response.data.records
                } else {
                    productList.toMutableList().apply {
                        addAll(response.response.data.records)
                    }
                }
            }
            is ApiResult.Error -> onError(response)
        }
        isLoadingData = false
    }

    private suspend fun getCategory(onError: (ApiResult.Error<*>) -> Unit) {
        when (val response = Api.shopRepo.getShopCategory()) {
            is ApiResult.Success -> {
                categoryList = response.response.data.records
            }
            is ApiResult.Error -> onError(response)
        }
    }

    private suspend fun getPoint(onError: (ApiResult.Error<*>) -> Unit) {
        when (val response = Api.userRepo.getPoint()) {
            is ApiResult.Success -> {
                pointData = response.response.data
            }
            is ApiResult.Error -> onError(response)
        }
    }
}
