/*
 * Turns several long-running tasks into suspend lambdas that callers launch or collect themselves.
 * These cover the animator duration scale flow, priority-based mutation guards, two dialog
 * launchers, image decode and execute steps, a state-observing flow and map hosting. The mutation
 * functions share each guard's currentMutation reference and lock: a new call first claims the
 * reference, then runs its block under the lock, and clears the reference only if it still holds
 * its own mutation. observeState adds to GlobalStates.applyObservers and removes itself again
 * through its handle. hostMap keeps a composition alive until its coroutine is cancelled.
 */
package app.flow2

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import chain.ChainState
import composable.TrackedContent
import composition.CompositionParent
import composition.MapComposition
import app.dialogs.DialogQueue
import dialogs.PromptDialog
import dialogs.PushItemDialog
import engine.ImageEngine
import fetch.FetchOutcome
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import loader.DecoderRegistry
import loader.LoadListener
import mapcompose.MapClickHandlers
import mapcompose.MapNodeApplier
import mapcompose.MapReadyCallback
import mapcompose.MapSettings
import mapcontent.MapContentBlock
import maps.MapHandle
import maps.MapHost
import memory.CacheEntryKey
import mutation.Mutation
import mutation.MutationGuard
import mutation.MutationPriority
import prompt.PromptHandler
import app.push.PushListViewModel
import request.LoadOptions
import request.LoadRequest
import request.LoadSuccess
import scopedmutation.ScopedMutation
import scopedmutation.ScopedMutationGuard
import snapshots.ApplyObserverHandle
import snapshots.GlobalStates
import snapshots.StateView
import strings.ActionStrings
import strings.CancelStrings
import strings.ConfirmStrings
import strings.DialogStrings
import strings.InputStrings
import textloader.resolveText
import trackedset.TrackedSet
import tw.gov.dordador.imc.newtaipay.model.PushListItem

/**
 * Coroutine bodies for the animator duration scale flow, guarded mutations, dialogs,
 * image loading, state observation and map hosting.
 */
internal object AnimatorScaleObserver {

    /**
     * Emits the animator duration scale every time [changes] delivers a change signal,
     * keeping [observer] registered while collecting.
     */
    fun animatorScale(
        resolver: ContentResolver,
        uri: Uri,
        observer: ContentObserver,
        changes: Channel<Unit>,
        context: Context,
    ): suspend FlowCollector<Float>.() -> Unit = {
        resolver.registerContentObserver(uri, false, observer)
        try {
            // Each signal from changes causes one fresh read and one emission, even if the value
            // is unchanged. The loop ends only when the channel is closed or collection is
            // cancelled.
            for (change in changes) {
                // Read current scale value
                val scale = Settings.Global.getFloat(
                    context.contentResolver,
                    Settings.Global.ANIMATOR_DURATION_SCALE,
                    1f
                )
                // If the setting has never been written, the default 1f is emitted.
                emit(scale)
            }
        } finally {
            // This runs on normal channel close, on cancellation and on a downstream exception, so
            // the observer does not stay registered after collection stops.
            resolver.unregisterContentObserver(observer)
        }
    }

    /** Runs [block] as the current mutation of [guard] while holding its lock. */
    fun <R> mutate(
        priority: MutationPriority,
        guard: MutationGuard,
        block: suspend () -> R,
    ): suspend CoroutineScope.() -> R = {
        val mutation = Mutation(priority, this.coroutineContext[Job]!!)
        guard.replaceOrCancel(mutation)
        guard.lock.withLock {
            // replaceOrCancel runs before the lock is taken. The new mutation is therefore
            // recorded while an earlier block may still hold the lock, and this block waits its
            // turn.
            try {
                block()
            } finally {
                // The compare-and-set clears the reference only while it still holds this
                // mutation. If a later call has already installed its own mutation, that entry is
                // left alone.
                guard.currentMutation.compareAndSet(mutation, null)
            }
        }
    }

    /** Shows the confirmation dialog for a push list item. */
    fun confirmPushItem(
        dialogs: DialogQueue?,
        viewModel: PushListViewModel,
        item: PushListItem,
    ): suspend CoroutineScope.() -> Unit = {
        if (dialogs != null) {
            // When dialogs is null the whole lambda does nothing, and no strings are resolved.
            val title = resolveText(DialogStrings.itemTitle)
            val message = resolveText(DialogStrings.itemMessage)
            val cancel = resolveText(CancelStrings.cancel)
            val confirm = resolveText(ConfirmStrings.confirm)
            // The dialog's confirm action calls onItemConfirmed with the item captured here. The
            // null slots and the number are passed through unchanged.
            dialogs.show(
                PushItemDialog(title, message, null, confirm, cancel, null, { viewModel.onItemConfirmed(item) }, 156)
            )
        }
    }

    /** Decodes the fetched data with the values held in the captured references. */
    fun decode(
        engine: ImageEngine,
        fetchResult: Ref.ObjectRef<FetchOutcome>,
        components: Ref.ObjectRef<DecoderRegistry>,
        request: LoadRequest,
        mappedData: Any,
        options: Ref.ObjectRef<LoadOptions>,
        listener: LoadListener,
    ): suspend CoroutineScope.() -> Any? = {
        engine.decode(fetchResult.element, components.element, request, mappedData, options.element, listener)
    }

    /** Executes the load, stores the image in the memory cache when allowed and builds the success result. */
    fun execute(
        engine: ImageEngine,
        request: LoadRequest,
        mappedData: Any,
        options: LoadOptions,
        listener: LoadListener,
        cacheKey: CacheEntryKey?,
        chain: ChainState?,
    ): suspend CoroutineScope.() -> LoadSuccess = {
        val result = engine.execute(request, mappedData, options, listener)

        // Register the component callbacks once a loader is available, otherwise shut down
        val callbacks = engine.callbacks
        synchronized(callbacks) {
            // The whole check runs under the callbacks lock, so concurrent executions cannot both
            // see a null context. If the loader reference has already been cleared, the callbacks
            // are shut down instead.
            val loader = callbacks.loaderRef.get()
            if (loader != null) {
                // A non-null context means registration already happened, so component callbacks
                // are registered at most once per callbacks object.
                if (callbacks.context == null) {
                    val context = loader.settings.context
                    callbacks.context = context
                    context.registerComponentCallbacks(callbacks.componentCallbacks)
                }
            } else {
                callbacks.shutdown()
            }
        }

        val cacheAccess = engine.cacheAccess
        val written = if (cacheKey != null && request.memoryPolicy.writeEnabled && result.image.isShareable()) {
            // Writing happens only when there is a key, the request's memory policy allows writes
            // and the image is shareable. It also needs a memory cache to exist. In any other case
            // written is false and the success result carries a null memory key.
            val cache = cacheAccess.loader.memoryCache()
            if (cache != null) {
                // The sampled flag is always stored, while the disk key is added only when the
                // result has one.
                val extras = LinkedHashMap<String, Any>()
                extras["coil#is_sampled"] = result.isSampled
                val diskCacheKey = result.diskCacheKey
                if (diskCacheKey != null) {
                    extras["coil#disk_cache_key"] = diskCacheKey
                }
                val image = result.image
                // toMap yields a read-only copy, so the stored extras do not share the mutable
                // builder map.
                val frozenExtras = extras.toMap()
                synchronized(cache.lock) {
                    val size = image.size()
                    // A negative size throws IllegalStateException while the lock is held, so
                    // nothing is stored and the whole load fails.
                    check(size >= 0L) { "Image size must be non-negative: $size" }
                    cache.store.put(cacheKey, image, frozenExtras, size)
                }
                true
            } else {
                false
            }
        } else {
            false
        }

        LoadSuccess(
            result.image,
            request,
            result.dataSource,
            if (written) cacheKey else null,
            result.diskCacheKey,
            result.isSampled,
            chain != null && chain.placeholderHit,
        )
    }

    /**
     * Runs [block] as the current mutation of [guard], cancelling a running mutation of
     * lower or equal priority and refusing to start under a higher one.
     */
    fun <R> mutateScoped(
        priority: MutationPriority,
        guard: ScopedMutationGuard,
        block: suspend () -> R,
    ): suspend CoroutineScope.() -> R = {
        val mutation = ScopedMutation(priority, this.coroutineContext[Job]!!)
        while (true) {
            // Compare-and-set loop. If another caller changes currentMutation between the get and
            // the set, the set fails and the priority check is repeated against the fresh value.
            val current = guard.currentMutation.get()
            if (current != null && mutation.priority < current.priority) {
                // Only a strictly higher current priority refuses the new block. With equal
                // priorities the newcomer wins and the old one is cancelled.
                throw CancellationException("Current mutation had a higher priority")
            }
            if (guard.currentMutation.compareAndSet(current, mutation)) {
                // The previous job is cancelled only after the swap succeeds, and this block then
                // waits on the lock until that job releases it.
                current?.job?.cancel()
                break
            }
        }
        guard.lock.withLock {
            try {
                block()
            } finally {
                guard.currentMutation.compareAndSet(mutation, null)
            }
        }
    }

    /** Shows the input prompt dialog. */
    fun promptInput(
        dialogs: DialogQueue?,
        handler: PromptHandler,
    ): suspend CoroutineScope.() -> Unit = {
        if (dialogs != null) {
            val title = resolveText(DialogStrings.promptTitle)
            val message = resolveText(DialogStrings.promptMessage)
            val hint = resolveText(InputStrings.hint)
            val ok = resolveText(ConfirmStrings.ok)
            val submit = resolveText(ActionStrings.submit)
            // The submitted text is passed straight to the handler. Both the ok and submit labels
            // are handed to the dialog.
            dialogs.show(PromptDialog(title, message, hint, ok, submit, { input: String -> handler.onSubmit(input) }))
        }
    }

    /**
     * Emits the value of [block] and emits it again whenever applied state changes touch
     * anything it read and the new value differs from the last one.
     */
    fun <T> observeState(block: () -> T): suspend FlowCollector<T>.() -> Unit = {
        val readSet = TrackedSet()
        val readObserver: (Any) -> Unit = { readSet.add(it) }
        val appliedChanges = Channel<Set<Any>>(Channel.UNLIMITED)
        val applyObserver: (Set<Any>, StateView) -> Unit = { changed, _ -> appliedChanges.trySend(changed) }
        GlobalStates.advanceGlobal(GlobalStates.emptyAction)
        synchronized(GlobalStates.lock) {
            // A new collection with the observer appended is assigned under the lock, so readers
            // never see a partly modified list.
            GlobalStates.applyObservers = GlobalStates.applyObservers + applyObserver
        }
        val handle = ApplyObserverHandle(applyObserver, 0)
        try {
            // Running block inside a nested view with readObserver adds every state it reads to
            // readSet.
            val firstView = GlobalStates.current().nested(readObserver)
            // The previous view is restored and the nested view disposed even if block throws. In
            // that case the exception ends the flow before anything is emitted.
            var lastValue = try {
                val previous = firstView.makeCurrent()
                try {
                    block()
                } finally {
                    StateView.restoreCurrent(previous)
                }
            } finally {
                firstView.dispose()
            }
            // The first value is always emitted, whatever it is.
            emit(lastValue)
            while (true) {
                var found = false
                // This suspends until at least one change set arrives. The inner loop then drains
                // any queued sets with tryReceive, so a burst of applies leads to at most one
                // re-evaluation.
                var changed: Set<Any>? = appliedChanges.receive()
                while (changed != null) {
                    if (!found) {
                        val elements = readSet.elements
                        val metadata = readSet.metadata
                        // metadata holds eight one-byte slots per long, and the last long is not
                        // scanned. For example, with size 3, lastIndex is 1.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            scan@ while (true) {
                                var slot = metadata[i]
                                // Only groups that contain at least one full slot are inspected
                                if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                    // For i below lastIndex, i - lastIndex is negative, its
                                    // inverse shifted right by 31 is 0, and all 8 slots are
                                    // checked. At i equal to lastIndex the expression gives 1, so
                                    // only 7 slots are checked.
                                    val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until groupSize) {
                                        // A low byte under 128 marks a full slot. Its element sits
                                        // at index i*8 + j, for example group 1, slot 2 is element
                                        // 10.
                                        if ((slot and 0xffL) < 128L && elements[(i shl 3) + j] in changed) {
                                            found = true
                                            break@scan
                                        }
                                        slot = slot shr 8
                                    }
                                    // A partial group happens only at lastIndex, so the scan ends
                                    // there.
                                    if (groupSize != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                    }
                    changed = appliedChanges.tryReceive().getOrNull()
                }
                if (found) {
                    // The read set is cleared before re-running, so only states read by the new
                    // run will trigger later re-evaluations.
                    readSet.clear()
                    val view = GlobalStates.current().nested(readObserver)
                    val newValue = try {
                        val previous = view.makeCurrent()
                        try {
                            block()
                        } finally {
                            StateView.restoreCurrent(previous)
                        }
                    } finally {
                        view.dispose()
                    }
                    // Comparison uses equals, so an equal result after a relevant change is not
                    // emitted again.
                    if (newValue != lastValue) {
                        emit(newValue)
                        lastValue = newValue
                    }
                }
            }
        } finally {
            // Disposing the handle in finally removes the apply observer whether the flow is
            // cancelled or fails.
            handle.dispose()
        }
    }

    /** Waits for the map, composes the map content into it and keeps it until cancelled. */
    fun hostMap(
        mapHost: MapHost,
        clickHandlers: MapClickHandlers,
        parent: CompositionParent,
        settings: MapSettings?,
        content: (Any?, Any?) -> Any?,
    ): suspend CoroutineScope.() -> Nothing = {
        val map = suspendCoroutine<MapHandle> { continuation ->
            val callback = MapReadyCallback(continuation)
            // This check runs synchronously inside suspendCoroutine on the calling thread. Calling
            // from any other thread throws at once to the caller, and nothing is requested.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                throw IllegalStateException("getMapAsync() must be called on the main thread")
            }
            val delegates = mapHost.delegates
            val delegate = delegates.delegate
            // With a delegate present the map is requested now. Otherwise the callback is queued
            // in pending, and the coroutine stays suspended until that callback resumes it.
            if (delegate != null) {
                delegate.requestMap(callback)
            } else {
                delegates.pending.add(callback)
            }
        }
        val composition = MapComposition(parent, MapNodeApplier(map, mapHost, clickHandlers))
        try {
            // awaitCancellation never returns, which is why the lambda's type is Nothing. The
            // composition therefore lives until the coroutine is cancelled, and then the finally
            // disposes it.
            composition.setContent(TrackedContent(MapContentBlock(settings, content), true, 704030801))
            awaitCancellation()
        } finally {
            composition.dispose()
        }
    }
}
