package app.event

import androidx.lifecycle.viewModelScope
import app.base.handleError
import app.base.submitList
import app.api.ApiError
import app.network.JsonProvider
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.EventListItem
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionData

// Shared callback for several event list actions; [kind] selects the action.
class EventCallbacks(
    private val viewModel: EventListViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // kind picks the branch: 0 refresh, 1 tab change, 2 selection result, 3 loaded list; any
        // other value, such as 6 or 7, casts its argument to ApiError.
        when (kind) {
            // Refresh request: reload the first page
            0 -> if (value as Boolean) {
                // Only a true result reloads; reload errors go to kind 7, which lands in the error
                // branch.
                viewModel.viewModelScope.launch { reloadEvents(viewModel, EventCallbacks(viewModel, 7)) }
            }
            // Tab change: reset the list and reload the first page
            1 -> {
                viewModel.tabIndex.value = value as Int
                // The old tab's items are cleared before the reload so they never show under the
                // new tab.
                viewModel.events.value = emptyList()
                viewModel.viewModelScope.launch { reloadEvents(viewModel, EventCallbacks(viewModel, 6)) }
            }
            // Selection result: pick the matching agency, ignoring undecodable results
            2 -> {
                val result = value as String
                // Undecodable JSON becomes null and leaves the current agency unchanged.
                val data = try {
                    JsonProvider.json.decodeFromString(SelectionData.serializer(), result)
                } catch (e: Exception) {
                    null
                }
                if (data != null) {
                    // With no matching office id, or no params loaded, the agency becomes null.
                    viewModel.selectedAgency.value =
                        viewModel.eventParams.value?.offices?.firstOrNull { it.id.toString() == data.id }
                }
            }
            // Loaded list
            3 -> {
                @Suppress("UNCHECKED_CAST")
                viewModel.submitList(value as List<EventListItem>)
            }
            // Request errors
            else -> viewModel.handleError(value as ApiError)
        }
    }
}
