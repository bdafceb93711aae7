/*
 * Keeps the push list for the selected tab in a snapshot list and exposes derived states for the
 * tab's type and for check marks. refresh empties the list, then hands loaders for pinned items
 * and for page 1 to Launcher together with a kind-1 PushListCallback2, which passes error lists to
 * sendList. Pinned records are inserted at the front and page records appended, while loadPage
 * also sets loading and nextPage.
 */
package app.push

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.api.NetworkServices
import api.call.ApiSuccess
import api.call.ErrorResult
import app.push3.PushViewModel
import app.coroutine.Launcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import tw.gov.dordador.imc.newtaipay.model.PinnedPushListRequest
import tw.gov.dordador.imc.newtaipay.model.PushListItem
import tw.gov.dordador.imc.newtaipay.model.PushListRequest
import tw.gov.dordador.imc.newtaipay.model.PushType

class PushListViewModel : PushViewModel() {
    var loading = false

    val pushItems = SnapshotStateList<PushListItem>()

    val selectedTab = mutableIntStateOf(0)
    /**
     * Falls back to SYSTEM when no PushType's tabIndex matches the selected tab.
     */
    val pushType = derivedStateOf { PushType.entries.find { it.tabIndex == selectedTabIndex } ?: PushType.SYSTEM }
    val checkedItems = derivedStateOf { pushItems.filter { it.isChecked.value } }
    /**
     * False for an empty list, even though all alone would be true there.
     */
    val isAllChecked = derivedStateOf { pushItems.isNotEmpty() && pushItems.all { it.isChecked.value } }
    val hasCheckedItems = derivedStateOf { pushItems.any { it.isChecked.value } }
    var nextPage: Int? = 1

    val selectedTabIndex: Int
        get() = selectedTab.value

    suspend fun loadPinned(onError: (ErrorResult) -> Unit) {
        // Inserting at index 0 keeps pinned records ahead of page records, even if the page
        // request finishes first.
        when (val result = NetworkServices.getPushService().fetchPinnedPushList(
            PinnedPushListRequest(pushType.value)
        )) {
            // Pinned items go in front of the regular list
            is ApiSuccess -> pushItems.addAll(0, result.value.data.records)
            is ErrorResult -> onError(result)
        }
    }

    suspend fun loadPage(
        page: Int,
        onError: (ErrorResult) -> Unit
    ) {
        loading = true
        // On success, page 2 with lastPage 3 leaves nextPage at 2, while page 3, or a missing meta
        // read as 0, sets it to null.
        when (val result = NetworkServices.getPushService().fetchPushList(
            PushListRequest(
                pushType = PushType.entries.find { it.tabIndex == selectedTabIndex } ?: PushType.SYSTEM,
                page = page,
            )
        )) {
            is ApiSuccess -> {
                // Cleared once the last page has been reached
                nextPage = page.takeIf { (result.value.meta?.lastPage ?: 0) > it }
                pushItems.addAll(result.value.data.records)
            }

            is ErrorResult -> onError(result)
        }
        loading = false
    }

    fun refresh() {
        pushItems.clear()
        Launcher.launch(
            this,
            PushListDefaults.launchOptions(),
            PushListCallback2(this, 1),
            { onError -> loadPinned(onError) },
            { onError -> loadPage(1, onError) },
        )
    }

    fun uncheckAll() {
        pushItems.forEach {
            it.isChecked.value = false
        }
    }

    private val eventChannel = Channel<PushListEvents>()
    val events = eventChannel.receiveAsFlow()
}
