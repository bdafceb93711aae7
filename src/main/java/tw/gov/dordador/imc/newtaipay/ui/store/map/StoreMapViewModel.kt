/*
 * Keeps the store map screen's state in Compose state and loads store categories and paged store
 * lists from Api.channelRepo. askLocationAndFetchData sets currentLocation from the device, or
 * Default.LOCATION, before the first store request, and passes a separate category request to
 * launchParallel. cameraNearStoreList, refreshStoreList and loadMore all go through getStoreList,
 * which shares currentPage, isLoadingData and listVersion. A first-page load bumps listVersion so
 * that replies to earlier requests are dropped.
 */
package tw.gov.dordador.imc.newtaipay.ui.store.map

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.CategoryItem
import tw.gov.dordador.imc.newtaipay.model.StoreListItem
import tw.gov.dordador.imc.newtaipay.model.StoreListRequest
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel
import tw.gov.dordador.imc.newtaipay.utils.Default
import tw.gov.dordador.imc.newtaipay.utils.LatLng
import tw.gov.dordador.imc.newtaipay.utils.LocationManager
import tw.gov.dordador.imc.newtaipay.utils.PermissionStatus

class StoreMapViewModel : BaseViewModel() {
    var type by mutableStateOf(StoreMapType.LIST)
    val keyword = mutableStateOf("")
    val sort = mutableStateOf(StoreSortType.DISTANCE)
    val currentCategoryId = mutableStateOf<Int?>(null)
    var currentLocation by mutableStateOf<LatLng?>(null)
    var selectedStore by mutableStateOf<StoreListItem?>(null)
    var categoryList by mutableStateOf<List<CategoryItem>>(emptyList())
        private set
    var storeList by mutableStateOf<List<StoreListItem>>(emptyList())
        private set

    /** 是否在載入資料 */
    private var isLoadingData = false
    /**
     * Last page number loaded, or null once the server reports no further pages, which makes
     * loadMore do nothing.
     */
    private var currentPage: Int? = 1
    /**
     * Incremented on every page-1 request; each request remembers the value it started with.
     */
    private var listVersion = 0

    /** 請求定位與店家列表 */
    fun askLocationAndFetchData(manager: LocationManager) {
        // The first block finds the location and then loads stores; the second loads categories;
        // both report failures through handleErrorList.
        launchParallel(
            _isLoading,
            { handleErrorList(it) },
            { onError ->
                // 定位
                val status = manager.requestPermission()
                if (status != PermissionStatus.Granted) {
                    // 用預設位置
                    currentLocation = Default.LOCATION
                } else {
                    val locationResult = manager.getCurrentLocation()
                    // 如果取得定位錯誤，也使用預設位置
                    currentLocation = locationResult.getOrNull() ?: Default.LOCATION
                }
                // Runs only after currentLocation is set, so the request carries the coordinates
                // used to compute distance.
                getStoreList(onError = onError)
            },
            { onError -> getCategoryList(onError) },
        )
    }

    /**
     * 根據地圖中心位置取得店家列表
     *
     * @param cameraPosition 地圖中心的位置
     */
    fun cameraNearStoreList(cameraPosition: LatLng) {
        viewModelScope.launch {
            // Loads page 1 around the map center, so it replaces the list and overtakes any load
            // still in flight.
            getStoreList(cameraPosition = cameraPosition) { handleErrorData(it) }
        }
    }

    /** 更新當前地點位置附近的店家列表 */
    fun refreshStoreList() {
        viewModelScope.launch {
            _isLoading.value = true
            getStoreList { handleErrorData(it) }
            _isLoading.value = false
        }
    }

    /** 取得店家類型列表 */
    suspend fun getCategoryList(onError: (ApiResult.Error<*>) -> Unit) {
        when (val result = Api.channelRepo.getStoreCategory()) {
            is ApiResult.Success -> {
                categoryList = result.response.data.records
                return
            }
            is ApiResult.Error -> {
                onError(result)
                return
            }
        }
    }

    /** 載入更多店家列表 */
    fun loadMore() {
        val page = currentPage ?: return
        // Prevents a second page request while a load is still running.
        if (isLoadingData) return
        viewModelScope.launch {
            getStoreList(page = page + 1) { handleErrorData(it) }
        }
    }

    /** 取得店家列表 */
    suspend fun getStoreList(
        page: Int = 1,
        cameraPosition: LatLng? = null,
        onError: (ApiResult.Error<*>) -> Unit,
    ) {
        val isFirstPage = page == 1
        isLoadingData = true
        // 列表模式載入第一頁時先清空列表
        if (isFirstPage && type == StoreMapType.LIST) {
            // In list mode the old rows vanish at once; in other modes they stay visible until the
            // new page arrives.
            storeList = emptyList()
        }
        if (isFirstPage) listVersion++
        val version = listVersion
        val result =
                Api.channelRepo.getStoreList(
                    StoreListRequest(
                        name = keyword.value.ifBlank { null },
                        industryId = currentCategoryId.value,
                        longitude = currentLocation?.longitude,
                        // 計算距離用的座標
                        latitude = currentLocation?.latitude,
                        cameraLongitude = cameraPosition?.longitude,
                        cameraLatitude = cameraPosition?.latitude,
                        sort = sort.value.index,
                        page = page,
                    )
                )
        // A page that a newer first-page load has overtaken is dropped.
        if (version != listVersion) return
        when (result) {
            is ApiResult.Success -> {
                val lastPage = result.response.meta?.lastPage ?: 0
                // For example, lastPage 3 with page 2 stores 2, so loadMore asks for 3; page 3
                // stores null. A missing meta gives 0, which also stores null.
                currentPage = if (lastPage <= page) null else page
                if (isFirstPage) {
                    // A first page replaces the list, and a later page is appended in a new list
                    // so the state change is seen.
                    storeList = result.response.data.records
                } else {
                    storeList =
                        storeList
                            .toMutableList()
                            .apply { addAll(result.response.data.records) }
                }
            }
            is ApiResult.Error -> onError(result)
        }
        // Cleared after the reply is handled so loadMore can run again; a dropped stale reply
        // leaves it to the newer load.
        isLoadingData = false
    }
}
