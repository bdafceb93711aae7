/*
 * Backs a tabbed push-message list screen and its bulk actions. getPush empties pushList and loads
 * the pinned messages and the first page of regular messages together, and loadMore appends later
 * pages. Each item's isChecked holds its own selection, from which the derived states read. Each
 * pin, unpin, read or delete call sends its request, emits a one-shot PushUiEvent on success, then
 * reloads through getPush. listVersion and currentPage tie page responses to the reload that
 * started them.
 */
package tw.gov.dordador.imc.newtaipay.ui.push

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.PinnedPushListRequest
import tw.gov.dordador.imc.newtaipay.model.PushListItem
import tw.gov.dordador.imc.newtaipay.model.PushListRequest
import tw.gov.dordador.imc.newtaipay.model.PushType
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel

class PushViewModel : BaseViewModel() {
    /**
     * Set while getList runs so that loadMore does not start a second page request at the same
     * time.
     */
    private var isLoadingData: Boolean = false
    val pushList: SnapshotStateList<PushListItem> = mutableStateListOf<PushListItem>()
    var currentTabIndex by mutableStateOf(0)
    /**
     * Maps the selected tab index to its PushType; an index that no type claims falls back to
     * SYSTEM.
     */
    val currentType: State<PushType> = derivedStateOf {
        PushType.entries.find { it.tabIndex == currentTabIndex } ?: PushType.SYSTEM
    }
    /**
     * all() on an empty list is true, so with no items loaded isAllChecked reads true.
     */
    val isAllChecked: State<Boolean> = derivedStateOf { pushList.all { it.isChecked.value } }
    val isAnyChecked: State<Boolean> = derivedStateOf { pushList.any { it.isChecked.value } }
    /**
     * With nothing checked the filtered list is empty, so this also reads true.
     */
    val isAllPinned: State<Boolean> = derivedStateOf {
        pushList.filter { it.isChecked.value }.all { it.isPinned }
    }

    // Next page to load from; null once the last page has been reached
    private var currentPage: Int? = 1
    /**
     * Bumped on every page-1 load; each getList call compares its captured value against it after
     * the network call returns.
     */
    private var listVersion = 0

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to one collector only.
     */
    private val _uiEvent = Channel<PushUiEvent>()
    val uiEvent: Flow<PushUiEvent> = _uiEvent.receiveAsFlow()

    fun clearSelection() {
        pushList.forEach { it.isChecked.value = false }
    }

    fun selectAll() {
        pushList.forEach { it.isChecked.value = true }
    }

    fun getPush() {
        // Emptied first so that the reload's pinned and regular records do not stack on the old
        // ones.
        pushList.clear()
        launchParallel(
            isLoading = _isLoading,
            onErrors = { handleErrorList(it) },
            { onError -> getPinnedList(onError) },
            { onError -> getList(onError = onError) }
        )
    }

    private suspend fun getPinnedList(onError: (ApiResult.Error<*>) -> Unit = {}) {
        val result =
            Api.pushRepo.getPinnedList(PinnedPushListRequest(currentType.value))
        when (result) {
            is ApiResult.Success -> {
                // Inserting at index 0 keeps pinned records ahead of regular ones, whichever of
                // the two parallel requests finishes first.
                pushList.addAll(0, result.response.data.records)
            }

            is ApiResult.Error -> onError(result)
        }
    }

    private suspend fun getList(page: Int = 1, onError: (ApiResult.Error<*>) -> Unit) {
        isLoadingData = true
        // Example: page 2 is requested with version 3, then a tab switch reloads and makes it 4;
        // when page 2 returns, 3 differs from 4, so its records are discarded.
        if (page == 1) listVersion++
        val version = listVersion
        val result = Api.pushRepo.getList(
            PushListRequest(PushType.entries.find { tab -> tab.tabIndex == currentTabIndex }
                ?: PushType.SYSTEM, page = page))
        // A page that a newer reload, e.g. of another tab, has overtaken is dropped.
        if (version != listVersion) return
        when (result) {
            is ApiResult.Success -> {
                // A missing meta counts as lastPage 0, which marks the list as finished.
                val lastPage = result.response.meta?.lastPage ?: 0
                // With lastPage 3: page 1 stores 1, page 2 stores 2, and page 3 stores null, which
                // stops loadMore.
                currentPage = if (lastPage > page) page else null
                pushList.addAll(result.response.data.records)
            }

            is ApiResult.Error -> onError(result)
        }
        isLoadingData = false
    }

    fun loadMore() {
        // currentPage holds the last loaded page, so the request below asks for the one after it.
        val page = currentPage ?: return
        if (!isLoadingData)
            viewModelScope.launch {
                getList(page + 1) {
                    handleErrorData(it)
                }
            }
    }

    fun pinSelected() {
        pinPush(pushList.filter { it.isChecked.value }.map { it.id })
    }

    fun unpinSelected() {
        unpinPush(pushList.filter { it.isChecked.value }.map { it.id })
    }

    fun deleteSelected() {
        // When every loaded item is checked, one request for the whole current type is sent
        // instead of an id list.
        if (isAllChecked.value) {
            deleteAll()
        } else {
            deletePush(pushList.filter { it.isChecked.value }.map { it.id })
        }
    }

    fun readSelected() {
        if (isAllChecked.value) {
            readAll()
        } else {
            readPush(pushList.filter { pushListItem -> pushListItem.isChecked.value }
                .map { pushListItem -> pushListItem.id })
        }
    }

    /**
     * The loading flag brackets only this request; on success the UI event is sent before getPush
     * starts the reload.
     */
    fun pinPush(idList: List<Int>) {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.pushRepo.pin(idList)) {
                is ApiResult.Success -> {
                    _uiEvent.send(PushUiEvent.PinSuccess)
                    getPush()
                }

                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }

    fun unpinPush(idList: List<Int>) {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.pushRepo.unpin(idList)) {
                is ApiResult.Success -> {
                    _uiEvent.send(PushUiEvent.UnpinSuccess)
                    getPush()
                }

                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }

    fun readPush(idList: List<Int>) {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.pushRepo.read(idList)) {
                is ApiResult.Success -> {
                    _uiEvent.send(PushUiEvent.ReadSuccess)
                    getPush()
                }

                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }

    fun deletePush(idList: List<Int>) {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.pushRepo.delete(idList)) {
                is ApiResult.Success -> {
                    _uiEvent.send(PushUiEvent.DeleteSuccess)
                    getPush()
                }

                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }

    fun readAll() {
        viewModelScope.launch {
            _isLoading.value = true
            // Marks messages by the current tab's type rather than by ids.
            when (val result = Api.pushRepo.readAll(currentType.value)) {
                is ApiResult.Success -> {
                    _uiEvent.send(PushUiEvent.ReadSuccess)
                    getPush()
                }

                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }

    fun deleteAll() {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = Api.pushRepo.deleteAll(currentType.value)) {
                is ApiResult.Success -> {
                    _uiEvent.send(PushUiEvent.DeleteSuccess)
                    getPush()
                }

                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }

}
