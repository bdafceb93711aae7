package com.sytenix.tasks.offlinemaptask

import com.sytenix.data.FeatureEditResult
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreOfflineMapSyncLayerResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a layer's synchronization result.
 */
public class OfflineMapSyncLayerResult internal constructor(
    internal val coreOfflineMapSyncLayerResult: CoreOfflineMapSyncLayerResult
) {
    /**
     * Information about any feature editing errors that occurred during the synchronization.
     */
    public val editErrors: List<FeatureEditResult>
        get() = coreOfflineMapSyncLayerResult.editErrors.convertToPublic()

    /**
     * If an error occurred during the synchronization, this will be the error.
     */
    private var _error: Throwable? = null
    /**
     * Only a non-null error is kept. While the core reports no error, every read asks the core
     * again. Once an error is found, the same Throwable instance is returned.
     */
    public val error: Throwable?
        get() = _error
            ?: coreOfflineMapSyncLayerResult.error?.convertToPublic()
                .also { _error = it }

    /**
     * Whether there are any errors.
     */
    public val hasErrors: Boolean
        get() = coreOfflineMapSyncLayerResult.hasErrors

    /**
     * This maps a core layer result to the public type, as used for the values of the sync result
     * dictionaries.
     */
    internal object Factory : WrappingFactory<CoreOfflineMapSyncLayerResult, OfflineMapSyncLayerResult>(::OfflineMapSyncLayerResult)
}
