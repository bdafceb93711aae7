/*
 * Loads a host's list data and map data at the same time, waits for both, then builds one
 * LoadedHostState and publishes it through the Compose producer. Each load starts only when the
 * host config has something to load, and a skipped load becomes an empty list or map. When
 * shouldSave is set, the state's saved part is written through StoreResumeCoroutine branch 0. That
 * save finishes before the producer's value is set.
 */
package app.flow4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import app.data.HostDataSource
import app.host.HostLoadCoroutine
import app.ui4.MapPermission
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Loads the host's list and map data, builds the resulting state and publishes it.
 */
class StoreLoadCoroutine(
    private val viewModel: FragmentHostState?,
    private val context: CoroutineContext,
    private val scope: CoroutineScope,
    private val options: MapPermission,
    private val flagA: Boolean,
    private val flagB: Boolean,
    private val flagC: Boolean,
    private val flagD: Boolean,
    private val shouldSave: Boolean,
    private val onResult: Function2<Any?, Continuation<Unit>?, Any?>,
    private val stateFlow: HostDataSource,
    private val store: HostDataSource,
    private val functionState: MutableState<*>,
) : suspend (ProduceStateScope<LoadedHostState?>) -> Unit {

    override suspend fun invoke(producer: ProduceStateScope<LoadedHostState?>) {
        // With no host, the function returns without assigning producer.value, so the produced
        // state keeps its previous value.
        val host = viewModel ?: return
        val config = host.config
        val listJob =
            if (config.sections.isNotEmpty()) {
                // Both loads are started with async before either is awaited, so they run
                // concurrently on the given context as children of the producer scope.
                producer.async(context, block = HostLoadCoroutine(host, stateFlow, null, 25))
            } else {
                null
            }
        val extras = config.extras
        val entries = extras?.entries
        val mapJob =
            if (entries != null && !entries.isEmpty()) {
                // Null extras and empty entries are treated alike, and neither starts the map
                // load.
                producer.async(context, block = HostLoadCoroutine(host, store, null, 26))
            } else {
                null
            }
        // The state must hold a Function0, or the cast throws; binding invoke here captures the
        // function present at this moment.
        val value = functionState.value as Function0<*>
        val function = value::invoke
        // A failed load rethrows from await, and then no state is published.
        val list = (listJob?.await() as List<*>?) ?: emptyList<Any?>()
        val map = mapJob?.await() as Map<*, *>?
        val map1 = map ?: emptyMap<Any?, Any?>()
        val hostContext = scope.coroutineContext
        val state =
            LoadedHostState(
                host,
                function,
                list,
                map1,
                options,
                flagA,
                flagB,
                flagC,
                flagD,
                shouldSave,
                hostContext,
                onResult,
            )
        // Awaiting the save before assigning the value means consumers only see a state whose
        // saved part has already been written.
        if (shouldSave) {
            withContext(context, StoreResumeCoroutine(host, state, 0))
        }
        producer.value = state
    }
}
