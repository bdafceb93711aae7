package app.event

import app.api.ApiError
import app.api.callApi
import tw.gov.dordador.imc.newtaipay.model.SortType

// Runs once per view model: resets the filters and starts the first request.
fun initEventList(viewModel: EventListViewModel, tabIndex: Int) {
    // The flag keeps filters from being reset when the screen's launch effect runs again for the
    // same view model.
    if (!viewModel.initialized) {
        viewModel.initialized = true
        viewModel.tabIndex.value = tabIndex
        viewModel.selectedAgency.value = null
        viewModel.filterTags.clear()
        viewModel.sortType = SortType.desc
        viewModel.keyword.value = null
        // The list result is handed to kind 3, which submits it.
        viewModel.callApi(
            viewModel.baseState.isLoading,
            EventCallbacks(viewModel, 3),
            { viewModel.requestEventParams() },
            { viewModel.requestEventList() },
        )
    }
}

// Loads the first page while the loading flag is shown.
suspend fun reloadEvents(viewModel: EventListViewModel, onError: (ApiError) -> Unit) {
    // The flag is cleared only after loadEvents returns.
    viewModel.baseState.isLoading.value = true
    viewModel.loadEvents(1, onError)
    viewModel.baseState.isLoading.value = false
}
