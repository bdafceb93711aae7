/*
 * Holds the paged venue list. loadVenues fetches one page for the current venueType, replacing the
 * list on page 1 and appending otherwise, and records in nextPage whether more pages remain.
 */
package venue

import androidx.compose.runtime.mutableStateOf
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.push3.PushViewModel
import tw.gov.dordador.imc.newtaipay.model.VenueListRequest
import tw.gov.dordador.imc.newtaipay.model.VenueType
import tw.gov.dordador.imc.newtaipay.model.VenueInfo

class VenueListViewModel() : PushViewModel() {
    var loading = false
    val venueType = mutableStateOf(VenueType.RECYCLE)
    val venues = mutableStateOf(emptyList<VenueInfo>())
    val endReached = mutableStateOf(false)
    var nextPage: Int? = 1

    suspend fun loadVenues(page: Int) {
        val startPage = page == 1
        loading = true
        if (startPage) venues.value = listOf()
        when (val result = NetworkServices.v1Service.value.getVenueList(VenueListRequest(page = page, categoryCode = venueType.value))) {
            is ApiSuccess -> result.data.let { response ->
                // keeps the loaded page while more pages remain, null after the last one
                nextPage = if ((response.meta?.lastPage ?: 0) > page) page else null
                // Appending into a new list, not the current one, gives the state a new value so
                // readers of venues see the change.
                venues.value = if (startPage) response.data.records else venues.value.toMutableList().apply {
                    addAll(response.data.records)
                }
            }
            is ErrorResult -> {
                // On error the list and nextPage stay as they were, so a later end-of-list trigger
                // requests the same page again.
                sendMessage(result)
            }
        }
        loading = false
    }
}
