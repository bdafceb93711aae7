/*
 * Loads the shop list page by page using the current sort type and keyword, and keeps the merged
 * records in Compose state. fetchPage holds loading true while a request runs, derives nextPage
 * from the response's last page, and sets loadFinished after every attempt, whether it succeeds or
 * fails.
 */
package app.shop2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.push3.PushViewModel
import tw.gov.dordador.imc.newtaipay.model.ProductSortType
import tw.gov.dordador.imc.newtaipay.model.ShopListResponse

class ShopListViewModel : PushViewModel() {

    val sortType = mutableStateOf(ProductSortType.default_)

    val keyword = mutableStateOf("")

    val shopRecords: MutableState<List<Any>> = mutableStateOf(emptyList())

    val loadFinished = mutableStateOf(false)

    // Last loaded page while more pages remain; null once the last page is reached
    var nextPage: Int? = 1
    var loading = false

    suspend fun fetchPage(
        requestPage: Int,
        callback: (ApiResult) -> Unit
    ) {
        // Page 1 replaces the list and any other page is appended, so a new search has to start
        // again at 1.
        val isFirstPage = requestPage == 1
        loading = true
        val result = NetworkServices.shopService.fetchShopList(
            null,
            sort = sortType.value,
            search = keyword.value.takeIf { !it.isBlank() },
            page = requestPage
        )
        when (result) {
            is ApiSuccess -> {
                val resp = result.value as ShopListResponse
                // With no meta, lastPage is 0 and paging stops. With lastPage 5, requesting page 2
                // sets nextPage to 2, and requesting page 5 sets it to null.
                val lastPage = resp.meta?.lastPage ?: 0
                nextPage = if (lastPage > requestPage) requestPage else null
                if (isFirstPage) {
                    shopRecords.value = resp.data.records
                } else {
                    // Appending into a copy gives the state a new list value instead of mutating
                    // the old one.
                    val old = shopRecords.value.toMutableList()
                    old.addAll(resp.data.records)
                    shopRecords.value = old
                }
            }

            is ErrorResult -> {
                callback(result)
            }
        }
        loadFinished.value = true
        loading = false
    }
}
