package com.sytenix

import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreDoneLoadingCallbackListener
import com.sytenix.internal.jni.CoreError
import com.sytenix.internal.jni.CoreLoadStatusChangedCallbackListener
import com.sytenix.internal.jni.CoreLoadable
import com.sytenix.internal.kotlinextensions.runCatchingCancellable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow

/**
 * This implementation implements all the functions and properties defined in [Loadable] that
 * rely on the passed in [CoreLoadable].
 *
 * @param coreLoadable The core layer's loadable.
 */
internal open class LoadableImplWithCore(val coreLoadable: CoreLoadable) : Loadable {

    /**
     * Seeded from the core's current status and error, so a wrapper created after loading already
     * began starts from the right state.
     */
    private val _loadStatus = MutableStateFlow(
        LoadStatus.convertToPublic(
            coreLoadable.loadStatus,
            coreLoadable.loadError
        )
    )

    /**
     * A [StateFlow] of the current load status of this object, including any error encountered
     * in the process of loading.
     */
    override val loadStatus: StateFlow<LoadStatus> = _loadStatus.asStateFlow()

    // Held in a field so the callback stays referenced while the core object uses it.
    private val coreLoadStatusChangedCallback = CoreLoadStatusChangedCallbackListener { newLoadStatus ->
        updateStatus(
            LoadStatus.convertToPublic(newLoadStatus, coreLoadable.loadError)
        )
    }

    /**
     * A shared flow that receives the outcome of a load. Emitted with null upon successful
     * load completion or [CoreError] upon load failure.
     */
    private val doneLoadingSharedFlow = MutableSharedFlow<CoreError?>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // Held in a field so the callback stays referenced while the core object uses it.
    private val coreDoneLoadingCallback = CoreDoneLoadingCallbackListener { error ->
        doneLoadingSharedFlow.tryEmit(error)
    }

    /**
     * Property initializers run in declaration order, so both callback fields are already set
     * here; moving this block above them would register uninitialized callbacks.
     */
    init {
        coreLoadable.setLoadStatusChangedCallback(coreLoadStatusChangedCallback)
        coreLoadable.setDoneLoadingCallback(coreDoneLoadingCallback)
    }

    /**
     * Cancels the asynchronous operation of a [load] or [retryLoad] task started with a
     * Loadable object.
     */
    override fun cancelLoad() {
        coreLoadable.cancelLoad()
    }

    /**
     * Tries to load the Loadable, suspending the caller until the load operation completes.
     * If there is an error during the load operation, a [Result.failure] will be returned.
     */
    override suspend fun load(): Result<Unit> = runCatchingCancellable {
        var result: Result<Unit> = Result.success(Unit)
        doneLoadingSharedFlow.resetReplayCache()
        // The collector is launched before the core load starts so an outcome emitted while load()
        // runs is still received. take(1) ends collection after one value, which lets join()
        // return.
        val job = ArcGISEnvironment.scope.launch {
            doneLoadingSharedFlow.take(1).collect { error ->
                result = when (error) {
                    null -> Result.success(Unit)
                    else -> Result.failure(error.convertToPublic())
                }
            }
        }
        coreLoadable.load()
        job.join()
        // Status changes arrive through a separate callback, so this waits until loadStatus is
        // terminal too; callers then see a status that agrees with the returned result.
        loadStatus.first { it.isTerminal() }

        result
    }

    /**
     * Retries the load operation on the Loadable, suspending the caller until the load
     * operation completes. If there is an error during the load operation, a [Result.failure]
     * will be returned.
     */
    override suspend fun retryLoad(): Result<Unit> = runCatchingCancellable {
        var result: Result<Unit> = Result.success(Unit)
        doneLoadingSharedFlow.resetReplayCache()
        // Same ordering as in load(): subscribe first, then start the retry.
        val job = ArcGISEnvironment.scope.launch {
            doneLoadingSharedFlow.take(1).collect { error ->
                result = if (error == null) {
                    Result.success(Unit)
                } else {
                    Result.failure(error.convertToPublic())
                }
            }
        }
        coreLoadable.retryLoad()
        job.join()
        loadStatus.first { it.isTerminal() }

        result
    }

    /**
     * Called from the core status callback; StateFlow drops a value equal to the current one, so
     * repeated statuses are not re-emitted.
     */
    fun updateStatus(newLoadStatus: LoadStatus) {
        _loadStatus.value = newLoadStatus
    }
}
