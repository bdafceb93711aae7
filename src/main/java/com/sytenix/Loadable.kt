package com.sytenix

import kotlinx.coroutines.flow.StateFlow

/**
 * A class deriving from Loadable allows its owner to load, or otherwise prepare itself for use,
 * and it exposes its load status to users.
 *
 * Loading is initiated by calling [load]. If an attempt to load fails, then the load status is
 * [LoadStatus.FailedToLoad] and [retryLoad] is used to reattempt loading of the object. If load
 * succeeds, the load status is [LoadStatus.Loaded].
 */
public interface Loadable {

    /**
     * Represents the current load status of the loadable object.
     */
    public val loadStatus: StateFlow<LoadStatus>

    /**
     * Initiates asynchronous loading of this loadable instance. If this load operation completes
     * successfully, sets [loadStatus] to [LoadStatus.Loaded]. Otherwise, sets [loadStatus] to
     * [LoadStatus.FailedToLoad].
     */
    public suspend fun load(): Result<Unit>

    /**
     * Restarts (or possibly initially starts) asynchronous loading of this loadable instance.
     * If this operation completes successfully, sets loadStatus to [LoadStatus.Loaded]. Otherwise,
     * sets loadStatus to [LoadStatus.FailedToLoad].
     */
    public suspend fun retryLoad(): Result<Unit>

    /**
     * Cancels loading of this instance.
     */
    public fun cancelLoad()

}
