/*
 * One suspend function object picks one of many unrelated bodies by its integer kind and reads
 * target, first and second with casts that depend on that kind. The bodies merge string resources
 * with strings fetched remotely, load string resources through an optional cache, ask for gallery
 * or camera permission, save a record inside a database transaction, collect a screen's effect
 * flow, run a verification call, and set a location before a refresh. Kind 0 runs kind 1 through
 * coroutineScope, which passes its scope in as the argument, so kind 1's parallel fetches stay
 * inside that scope. Kinds 6, 8, 9 and 10 stay suspended until their collect call returns.
 */
package app.flow4

import android.util.Log
import api.ApiProvider
import cache.CachedLoadTask
import callbacks.VerifyCallback
import collectors.EffectCollector
import core.DefaultLocation
import core.Flavor
import core.Granted
import core.LocationClient
import detail.DetailEffectCollector
import detail.DetailViewModel
import dialog.DialogHost
import dialog.PermissionDeniedDialog
import dialog.PermissionKind
import errors.handleApiError
import events.EventEffectCollector
import events.EventListViewModel
import fetch.StringFetcher
import handlers.HomeEffectCollector
import home.HomeViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import listing.ListingViewModel
import location.LocationViewModel
import model.Record
import androidx.navigation.Navigator
import permission.CameraLauncher
import permission.CameraPermission
import permission.GalleryLauncher
import permission.GalleryPermission
import permission.PermissionRequester
import repository.RecordRepository
import result.ApiError
import api.call.ApiSuccess
import tasks.FetchStringsTask
import text.Keys
import transaction.TransactionBlock
import tw.gov.dordador.imc.newtaipay.ui.event.EventType
import values.ValueList
import verify.VerifyResultUnhandled
import verify.VerifyViewModel
import work.SaveRecordTask

/**
 * Suspend bodies shared by several screens; [kind] selects the body that runs.
 * [target], [first] and [second] are the values the selected body works on.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTask(
    @JvmField val target: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves target null, so it suits kinds that read only first and second, such as 0 and 1.
     */
    constructor(first: Any?, second: Any?, kind: Int) : this(null, first, second, kind)

    /**
     * Only kind 1, which treats argument as the CoroutineScope, and the final branch, which treats
     * it as the refresh callback, read argument; every other kind ignores it.
     */
    override suspend fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                val resources = first as StringResources
                val fetcher = second as StringFetcher
                val entries: Map<String, Any?> = resources.entries
                // Kind 1 already returns entries plus the grouped values, so adding fetched on top
                // of entries lets the fetched values win on any shared key.
                val fetched = coroutineScope(SuspendTask(resources, fetcher, 1)) as Map<String, Any?>
                entries + fetched
            }
            1 -> {
                val scope = argument as CoroutineScope
                val resources = first as StringResources
                val entries: Map<String, Any?> = resources.entries
                // When the config has no string sources, grouped is null and only the existing
                // entries are returned.
                val grouped: Map<String, ValueList>? = resources.config.stringSources?.items?.let { sources ->
                    val fetcher = second as StringFetcher
                    // Fetch every source in parallel and wait for all of them.
                    val results: List<List<Pair<String, Any?>>?>? = sources
                        .map { source -> scope.async(block = FetchStringsTask(source, fetcher, null, 24)) }
                        .awaitAll()
                    // Null source results are dropped, and the pairs are grouped by key. For
                    // example, [[("a",1),("b",2)], null, [("a",3)]] gives a to ValueList([1,3])
                    // and b to ValueList([2]).
                    results?.filterNotNull()?.flatten()
                        ?.groupBy { it.first }
                        ?.filterValues { it.isNotEmpty() }
                        ?.mapValues { (_, pairs) -> ValueList(pairs.map { it.second }) }
                }
                // Plus on a map keeps the right-hand value, so a grouped list replaces an entry
                // with the same key.
                entries + (grouped ?: emptyMap())
            }
            2 -> {
                // first is a suspend factory that is called on every run, so each run gets a
                // loader from it.
                val loader = (first as suspend () -> StringResourceLoader)()
                val cache = second as StringResourceCache?
                val cached = if (cache != null) {
                    // The cache key comes from the loader source's hash code and the "string_"
                    // prefix; a null key bypasses the store and loads directly.
                    val key: String? = Keys.join(loader.source.hashCode(), "string_")
                    val load: suspend () -> StringResources? = loader::load
                    val store = cache.store
                    (if (key == null) {
                        load()
                    } else {
                        // The lookup goes through the store's loads map under this key, and the
                        // CachedLoadTask carries store, key and load for the case where it has to
                        // load.
                        store.loads.getOrLoad(key, CachedLoadTask(store, key, load, null, 3))
                    }) as StringResources?
                } else {
                    null
                }
                // Without a cached value, load directly.
                cached ?: loader.load()
            }
            3 -> {
                // request suspends until a status is known. Only Granted starts the gallery; any
                // other status shows the denied dialog, and shows nothing when no host was given.
                val status = (target as PermissionRequester).request(GalleryPermission)
                if (status == Granted) {
                    (first as GalleryLauncher).onGranted.invoke()
                } else {
                    (second as DialogHost?)?.show(PermissionDeniedDialog(PermissionKind.GALLERY))
                }
                Unit
            }
            4 -> {
                val status = (target as PermissionRequester).request(CameraPermission)
                // The status text is logged only when the flavor check below passes.
                val message = status.toString()
                if (Flavor.valueOf("PROD") != Flavor.PROD) {
                    Log.e("STATUS", message)
                }
                if (status == Granted) {
                    (first as CameraLauncher).onGranted.invoke()
                } else {
                    (second as DialogHost?)?.show(PermissionDeniedDialog(PermissionKind.CAMERA))
                }
                Unit
            }
            5 -> {
                val repository = target as RecordRepository
                val task = SaveRecordTask(first as Record, second as Long?, null, 10)
                // The save runs inside a database transaction, and the transaction's result is
                // returned instead of Unit.
                repository.database.transaction(TransactionBlock(task, null, 2))
            }
            6 -> {
                val viewModel = target as EventListViewModel
                viewModel.effects.collect(EventEffectCollector(first as Navigator, second as EventType))
                Unit
            }
            7 -> {
                val viewModel = first as VerifyViewModel
                // The loading flag is raised before the network call and is lowered at the end,
                // after whichever result branch ran.
                viewModel.uiState.loadingFlow().value = true
                val result = ApiProvider.verificationApi().verify(second as String)
                when (result) {
                    is ApiSuccess -> {
                        // Set by the callback once it has handled the result.
                        val handled = Ref.BooleanRef()
                        // awaitResult suspends with the callback, so handled is read only after
                        // the callback has had its chance to set it.
                        viewModel.awaitResult(VerifyCallback(15, handled, viewModel))
                        if (!handled.element) {
                            // An event is posted only when the callback left handled false.
                            viewModel.events.post(VerifyResultUnhandled)
                        }
                    }
                    is ApiError -> handleApiError(viewModel, result)
                    else -> throw NoWhenBranchMatchedException()
                }
                viewModel.uiState.loadingFlow().value = false
                Unit
            }
            8 -> {
                val viewModel = target as DetailViewModel
                viewModel.effects.collect(DetailEffectCollector(first as DialogHost?, second as Navigator, viewModel))
                Unit
            }
            9 -> {
                val viewModel = target as ListingViewModel
                viewModel.effects.collect(EffectCollector(12, second as Navigator, first as DialogHost?))
                Unit
            }
            10 -> {
                val viewModel = target as HomeViewModel
                viewModel.effects.collect(HomeEffectCollector(first as DialogHost?, second as Navigator, viewModel, 12))
                Unit
            }
            else -> {
                val client = first as LocationClient
                val viewModel = second as LocationViewModel
                val callback = argument as Function1<Any?, Any?>
                // The default is read once, so the no-permission path and a failed or empty
                // location lookup both fall back to the same value.
                val fallback = DefaultLocation.value
                // Without permission, no location request is made and the default is used.
                if (client.checkPermission() != Granted) {
                    viewModel.location.value = fallback
                } else {
                    // Wait at most ten seconds for a location fix.
                    viewModel.location.value = client.currentLocation(10000L).getOrNull() ?: fallback
                }
                // The refresh runs on both paths, after the location is set, so it always sees a
                // value.
                viewModel.refresh(callback = callback)
                Unit
            }
        }
    }
}
