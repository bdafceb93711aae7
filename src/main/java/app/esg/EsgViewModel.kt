/*
 * Holds the ESG screens' Compose state, and EsgCardsLoader reads and writes it directly. The state
 * covers the current step, the card number input, the card and terms data, and two point-record
 * lists. A rendezvous channel exposed as a flow carries one-shot success events to the UI.
 * loadPointRecords fetches both record lists concurrently and reports any failure through
 * sendMessage.
 */
package app.esg

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import api.call.ApiSuccess
import api.call.ErrorResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.api.NetworkServices
import app.push3.PushViewModel
import tw.gov.dordador.imc.newtaipay.model.EsgCard
import tw.gov.dordador.imc.newtaipay.model.EsgPointRecord
import tw.gov.dordador.imc.newtaipay.model.HgPointRecordItem
import tw.gov.dordador.imc.newtaipay.model.TermsData

internal class EsgViewModel : PushViewModel() {
    /**
     * Delegating to mutableStateOf makes every read of step in a composable recompose when the
     * loader changes it.
     */
    var step by mutableStateOf(PermissionStep.RECORD)
    /**
     * This flag is separate from delegate.loadingState, which the loader toggles, and
     * loadPointRecords only ever sets it to false.
     */
    val loading = mutableStateOf(false)
    val cardNumber = mutableStateOf("")
    val selectedCard: MutableState<EsgCard?> = mutableStateOf(null)
    val hgPointRecords: MutableState<List<HgPointRecordItem>> = mutableStateOf(emptyList())
    val esgPointRecords: MutableState<List<EsgPointRecord>> = mutableStateOf(emptyList())
    val esgCards = mutableStateOf(emptyList<EsgCard>())
    val terms = mutableStateOf<TermsData?>(null)
    val eventChannel = Channel<Boolean>()
    /**
     * receiveAsFlow hands each event to only one collector, so events are consumed once rather
     * than replayed.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    suspend fun loadPointRecords() {
        // Each action receives the error callback instead of throwing, so a failed request does
        // not cancel its sibling inside coroutineScope.
        val actions = buildList<suspend ((ErrorResult) -> Unit) -> Unit> {
            add {
                val appService = NetworkServices.v1Service
                val result = appService.fetchHgPointRecords()
                when (result) {
                    is ApiSuccess -> hgPointRecords.value = result.body.data.records
                    is ErrorResult -> it(result)
                }
            }
            add {
                val appService = NetworkServices.v1Service
                val result = appService.callApi()
                when (result) {
                    is ApiSuccess -> esgPointRecords.value = result.body.data.records
                    is ErrorResult -> it(result)
                }
            }
        }
        val onError: (ErrorResult) -> Unit = { sendMessage(it) }
        // Runs all requests concurrently and returns once every one has finished.
        coroutineScope {
            actions.forEach { action -> launch { action(onError) } }
        }
        // Reached only after both launched requests have finished, whether they succeeded or
        // failed.
        loading.value = false
    }
}
