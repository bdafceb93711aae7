package com.sytenix

import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreError
import com.sytenix.internal.jni.CoreLoadStatus

/**
 * Represents the load status of an object that implements [Loadable].
 */
public sealed class LoadStatus(internal val coreLoadStatus: CoreLoadStatus) {

    /**
     * Indicates the object has not been loaded.
     */
    public object NotLoaded : LoadStatus(CoreLoadStatus.NOTLOADED)

    /**
     * Indicates the object is in the process of loading.
     */
    public object Loading : LoadStatus(CoreLoadStatus.LOADING)

    /**
     * Indicates the object has successfully loaded.
     */
    public object Loaded : LoadStatus(CoreLoadStatus.LOADED)

    /**
     * Indicates the object failed to load.
     */
    public data class FailedToLoad(
        /**
         * Error encountered while attempting to load.
         */
        val error: Throwable
    ) : LoadStatus(CoreLoadStatus.FAILEDTOLOAD)

    /**
     * Returns true if the load status is final (i.e. [Loaded] or [FailedToLoad]).
     */
    public fun isTerminal(): Boolean =
        (this.coreLoadStatus == CoreLoadStatus.LOADED ||
            this.coreLoadStatus == CoreLoadStatus.FAILEDTOLOAD)

    public companion object {

        public fun convertToPublic(coreLoadStatus: CoreLoadStatus, error: CoreError?): LoadStatus {
            // A non-null error always wins: the result is FailedToLoad whatever coreLoadStatus
            // says.
            return if (error != null) {
                FailedToLoad(error.convertToPublic())
            } else {
                when (coreLoadStatus) {
                    CoreLoadStatus.LOADING -> Loading
                    CoreLoadStatus.LOADED -> Loaded
                    // UNKNOWN has no public counterpart, so it is reported as NotLoaded.
                    CoreLoadStatus.NOTLOADED, CoreLoadStatus.UNKNOWN -> NotLoaded
                    else -> {
                        // Reached by FAILEDTOLOAD with a null error, because FailedToLoad cannot
                        // be built without an error.
                        throw IllegalStateException(
                            "error cannot be null when load status is FailedToLoad"
                        )
                    }
                }
            }
        }
    }

    @Suppress("RedundantOverride")
    override fun toString(): String {
        // FailedToLoad is a data class with its own generated toString, so this branch only keeps
        // the when exhaustive.
        return when (this) {
            is NotLoaded -> "NotLoaded"
            is Loaded -> "Loaded"
            is Loading -> "Loading"
            is FailedToLoad -> toString()
        }
    }
}
