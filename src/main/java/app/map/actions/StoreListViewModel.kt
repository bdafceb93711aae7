/*
 * Holds the Compose state for a store search screen and loads industry categories and paged store
 * lists from the network service into it. The keyword, category, sort and location filters are
 * read from their state fields each time fetchStores builds a request, so they must be set before
 * a fetch. Page 1 replaces the store list while later pages append to it. currentPage becomes null
 * once the server reports the last page. refresh reloads page 1 around the current location and
 * routes errors to handleError.
 */
package app.map.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import geo.GeoPoint
import kotlinx.coroutines.launch
import app.api.NetworkServices
import api.call.ApiSuccess
import api.call.ErrorResult
import tw.gov.dordador.imc.newtaipay.model.CategoryItem
import tw.gov.dordador.imc.newtaipay.model.StoreItem
import tw.gov.dordador.imc.newtaipay.model.StoreListRequest
import tw.gov.dordador.imc.newtaipay.ui.store.map.StoreMapType
import tw.gov.dordador.imc.newtaipay.ui.store.map.StoreSortType

class StoreListViewModel : BaseViewModel() {
    val mapType = mutableStateOf(StoreMapType.LIST)
    val keyword = mutableStateOf("")
    val sortType = mutableStateOf(StoreSortType.DISTANCE)
    val categoryId = mutableStateOf<Int?>(null)
    val location = mutableStateOf<GeoPoint?>(null)
    val selectedStore: MutableState<StoreItem?> = mutableStateOf(null)

    val categories: MutableState<List<CategoryItem>>
    val stores = mutableStateOf(emptyList<StoreItem>())

    /**
     * Page last fetched, or null when no further pages remain; it starts at 1.
     */
    var currentPage: Int? = 1

    init {
        categories = mutableStateOf(emptyList())
    }

    /**
     * Set true while fetchStores is running and reset to false after either a success or an error
     * result.
     */
    var loading = false

    fun refresh() {
        viewModelScope.launch {
            // Nothing is fetched while location is still null; otherwise the same point is sent
            // both as the filter location and as the reference point.
            location.value?.let {
                fetchStores(location = it) {
                    handleError(it)
                }
            }
        }
    }

    suspend fun fetchCategories(onError: (ErrorResult?) -> Unit) {
        when (val result = NetworkServices.s8Service.value.getIndustryTypes()) {
            is ApiSuccess -> categories.value = result.data.data.records
            is ErrorResult -> onError(result)
        }
    }

    suspend fun fetchStores(page: Int = 1, location: GeoPoint? = null, onError: (ErrorResult?) -> Unit) {
        // Any page other than 1 counts as a continuation, so for example page 2 adds its records
        // to the current list.
        val append = page != 1
        loading = true
        // In list mode the old results are cleared before a first-page request; other map types
        // keep them until the response replaces them.
        if (!append && mapType.value == StoreMapType.LIST) stores.value = emptyList()
        val result = NetworkServices.s8Service.value.getStoreList(
            StoreListRequest(
                keyword = keyword.value.takeUnless { it.isBlank() },
                categoryId = categoryId.value,
                lng = this.location.value?.longitude,
                lat = this.location.value?.latitude,
                refLng = location?.longitude,
                refLat = location?.latitude,
                sortType = sortType.value.index,
                page = page
            )
        )

        when (result) {
            is ApiSuccess -> {
                // With lastPage 3, page 3 sets currentPage to null and page 2 keeps it at 2; a
                // missing meta counts as lastPage 0, which also ends paging.
                result.data.let {
                    // Null once the last page has been reached
                    currentPage = if ((it.meta?.lastPage ?: 0) <= page) null else page
                    if (!append) {
                        stores.value = it.data.records
                    } else {
                        val merge = currentStores().toMutableList()
                        merge.addAll(it.data.records)
                        stores.value = merge
                    }
                }
            }

            is ErrorResult -> onError(result)
        }
        loading = false
    }

    fun currentStores(): List<StoreItem> = stores.value
}
