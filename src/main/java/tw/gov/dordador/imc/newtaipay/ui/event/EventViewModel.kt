/*
 * Holds the state of a tabbed event list with keyword and filter selections, and loads the list
 * from Api.eventRepo 20 records per page. setData runs once and calls fetchData, which resets most
 * filters and loads the first page and the filter parameters in parallel. Refreshing, changing tab
 * and filtering reload page 1, while loadMore appends the next page. Every list load goes through
 * getList, which reads the current tab and filter state when it builds the request, records in
 * currentPage whether a further page exists, and sets isLoadingData so loadMore skips calls while
 * a load runs.
 */
package tw.gov.dordador.imc.newtaipay.ui.event

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.AgencyParam
import tw.gov.dordador.imc.newtaipay.model.DefaultParam
import tw.gov.dordador.imc.newtaipay.model.EventListItem
import tw.gov.dordador.imc.newtaipay.model.EventListRequest
import tw.gov.dordador.imc.newtaipay.model.EventParamsData
import tw.gov.dordador.imc.newtaipay.model.EventPrizeType
import tw.gov.dordador.imc.newtaipay.model.SortType
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel

class EventViewModel : BaseViewModel() {
    val tabList: List<EventTabData> = EventType.entries.map { it.data }
    /**
     * The last page loaded while more pages remain, or null once the final page is in, which makes
     * loadMore do nothing.
     */
    private var currentPage: Int? = 1
    private var isLoadingData = false
    private var setDataBefore = false
    val showBottomSheet: MutableState<Boolean> = mutableStateOf(false)
    var currentTabIndex by mutableStateOf(0)
    var eventList by mutableStateOf<List<EventListItem>>(emptyList())
        private set
    var params by mutableStateOf<EventParamsData?>(null)
        private set
    val keyword: MutableState<String> = mutableStateOf("")
    var selectedAgency: MutableState<AgencyParam?> = mutableStateOf(null)
    var selectedTags: SnapshotStateList<DefaultParam> = mutableStateListOf()
    var sortType: MutableState<SortType> = mutableStateOf(SortType.desc)
    var prizeType: MutableState<EventPrizeType?> = mutableStateOf(null)
    var prizeStatus: MutableState<Boolean?> = mutableStateOf(null)

    /**
     * Only the first call takes effect; later calls do nothing, whatever tab index they pass.
     */
    fun setData(tabIndex: Int) {
        if (!setDataBefore) {
            setDataBefore = true
            currentTabIndex = tabIndex
            fetchData()
        }
    }

    fun fetchData() {
        // Resets agency, tags, sort and prize type, but keyword and prizeStatus keep their values
        // across this call.
        selectedAgency.value = null
        selectedTags.clear()
        sortType.value = SortType.desc
        prizeType.value = null
        // Loads the first page of the list and the filter parameters at the same time
        launchParallel(
            _isLoading,
            onErrors = {
                handleErrorList(it)
            },
            tasks = arrayOf(
                { onError ->
                    getList(onError = onError)
                },
                { onError ->
                    getParams(onError)
                }
            )
        )
    }

    fun refreshData() {
        viewModelScope.launch {
            _isLoading.value = true
            getList(onError = {
                handleErrorData(it)
            })
            _isLoading.value = false
        }
    }

    fun onTabChanged(index: Int) {
        currentTabIndex = index
        // The list is emptied at once so items of the previous tab are not shown while the new tab
        // loads.
        eventList = emptyList()
        viewModelScope.launch {
            _isLoading.value = true
            getList(onError = {
                handleErrorData(it)
            })
            _isLoading.value = false
        }
    }

    fun loadMore() {
        // Requests the page after currentPage, so with currentPage 2 it fetches page 3. This path
        // does not touch _isLoading.
        currentPage?.let {
            if (!isLoadingData) {
                viewModelScope.launch {
                    getList(it + 1, onError = {
                        handleErrorData(it)
                    })
                }
            }
        }
    }

    fun filter() {
        viewModelScope.launch {
            _isLoading.value = true
            getList(onError = {
                handleErrorData(it)
            })
            _isLoading.value = false
        }
    }

    private suspend fun getList(page: Int = 1, onError: (ApiResult.Error<*>) -> Unit) {
        val isFirstPage = page == 1
        isLoadingData = true
        // The tab is captured before the request so that a Success response is dropped if the user
        // has switched tab meanwhile; e.g. a load for tab 0 that returns after a switch to tab 1
        // leaves eventList unchanged.
        val tabIndex = currentTabIndex
        // An index outside EventType.entries falls back to CHECK_IN instead of throwing.
        val type = EventType.entries.getOrElse(tabIndex) { EventType.CHECK_IN }
        if (isFirstPage) eventList = emptyList()
        // A blank keyword and an empty tag selection are sent as null, and tag ids are sent as
        // strings.
        when (val response = Api.eventRepo.getEventList(
            EventListRequest(
                name = keyword.value.ifBlank { null },
                type = type.data.typeIndex,
                tags = selectedTags.takeIf { it.isNotEmpty() }?.map { it.id.toString() },
                agencyId = selectedAgency.value?.id,
                prizeType = prizeType.value,
                prizeIsFinished = prizeStatus.value,
                sort = sortType.value,
                page = page,
                limit = 20
            )
        )) {
            is ApiResult.Success -> if (tabIndex == currentTabIndex) {
                val data = response.response
                // Keep the page only while more pages remain
                currentPage = if ((data.meta?.lastPage ?: 0) > page) page else null
                val newList = data.data.records

                if (isFirstPage) {
                    eventList = newList
                } else {
                    // Appends to a copy and reassigns, because eventList is observed by
                    // reassignment, not by changes inside the list.
                    val newList = eventList.toMutableList().apply {
                        addAll(newList)
                    }
                    eventList = newList
                }
            }
            is ApiResult.Error -> onError(response)
        }
        // Reached after both the success and the error branch.
        isLoadingData = false
    }

    private suspend fun getParams(onError: (ApiResult.Error<*>) -> Unit) {
        when (val response = Api.eventRepo.getEventParams()) {
            is ApiResult.Success -> {
                // params is set only on success, so after an error it keeps its earlier value,
                // null on the first load.
                params = response.response.data
            }
            is ApiResult.Error -> onError(response)
        }
    }
}
