package app.shop

import androidx.compose.runtime.mutableStateOf
import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.push3.PushViewModel
import tw.gov.dordador.imc.newtaipay.model.CategoryItem
import tw.gov.dordador.imc.newtaipay.model.CategoryResponse
import tw.gov.dordador.imc.newtaipay.model.PointData
import tw.gov.dordador.imc.newtaipay.model.PointResponse
import tw.gov.dordador.imc.newtaipay.model.ProductSortType
import tw.gov.dordador.imc.newtaipay.model.ShopListResponse

class ShopViewModel : PushViewModel() {

    /**
     * Compose state, so UI reading these values recomposes when they change.
     */
    val isRefreshing = mutableStateOf(false)
    /**
     * A plain field, not observable; it is true only while loadShops awaits its request.
     */
    var isLoading = false
    val selectedCategoryId = mutableStateOf<Int?>(null)
    val pointData = mutableStateOf<PointData?>(null)
    val shops = mutableStateOf<List<ShopListResponse.Data.Record>>(emptyList())
    val categories = mutableStateOf<List<CategoryItem>>(emptyList())

    var nextPage: Int? = 1

    /**
     * Loads the category list into [categories]. Failures are passed to
     * the supplied onError callback.
     */
    suspend fun loadCategories(onError: (ApiResult) -> Unit) {
        // A success is cast straight to CategoryResponse, so a different payload type throws
        // ClassCastException.
        when (val result = NetworkServices.shopService.loadCategories()) {
            is ApiSuccess -> categories.value =
                (result.value as CategoryResponse).data.records
            is ErrorResult -> onError(result)
        }
    }

    /**
     * Loads the point balance into [pointData]. Failures are passed to the
     * supplied onError handler.
     */
    suspend fun loadPoints(onError: (ApiResult) -> Unit) {
        when (val result = NetworkServices.pointService.getPoints()) {
            is ApiSuccess -> pointData.value = (result.value as PointResponse).data
            is ErrorResult -> onError(result)
        }
    }

    /**
     * Loads a page of shops (products) for the currently-selected categoryId,
     * sorted by the default product-sort mode. Page 1 replaces the existing
     * shops list; any other page's records are appended to it. The local
     * isLoading flag is cleared once the request has returned.
     */
    suspend fun loadShops(
        page: Int,
        onError: (ApiResult) -> Unit,
    ) {
        // Decided before the request so the success branch knows whether to replace or append.
        val reset = page == 1
        isLoading = true
        // The category is read when the request starts; a selection change made during the call is
        // not used for this page.
        when (val result = NetworkServices.shopService.fetchShopList(
            categoryId = selectedCategoryId.value,
            sort = ProductSortType.default,
            keyword = null,
            page = page,
        )) {
            is ApiSuccess -> {
                val data = result.value as ShopListResponse
                // A missing meta counts as lastPage 0, which sets nextPage to null.
                val lastPage = data.meta?.lastPage ?: 0
                nextPage = if (lastPage > page) page else null
                // Appending builds a new list, so the state sees a new value. For example, 20
                // shown and 20 fetched gives 40.
                shops.value = if (reset) data.data.records else shops.value + data.data.records
            }
            is ErrorResult -> onError(result)
        }
        // This is skipped if the request throws, so the flag would stay true.
        isLoading = false
    }
}
