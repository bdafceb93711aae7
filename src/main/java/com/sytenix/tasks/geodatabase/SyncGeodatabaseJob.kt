package com.sytenix.tasks.geodatabase

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.jni.CoreSyncGeodatabaseJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl

/**
 * A job that synchronizes a geodatabase. Its result is the list of [SyncLayerResult]s of the
 * operation.
 *
 */
public class SyncGeodatabaseJob(
    internal val coreSyncGeodatabaseJob: CoreSyncGeodatabaseJob,
    // whether to add this object to the global cache
    addToCache: Boolean
) : Job<List<SyncLayerResult>> by JobImpl(
    coreSyncGeodatabaseJob,
    { coreSyncGeodatabaseJob.result.convertToPublic() }
) {

    private var _geodatabaseDeltaInfo: GeodatabaseDeltaInfo? = null

    init {
        // When true, this wrapper is registered against its core job in the factory cache.
        if (addToCache) {
            Factory.cache(coreSyncGeodatabaseJob, this)
        }
    }

    /**
     * The GeodatabaseDeltaInfo for this job, or null if it is not available.
     *
     */
    public val geodatabaseDeltaInfo: GeodatabaseDeltaInfo?
        get() {
            // The value is converted on first read and then reused. If the conversion yields null,
            // the field stays null and the next read tries again.
            if (_geodatabaseDeltaInfo == null) {
                _geodatabaseDeltaInfo =
                    GeodatabaseDeltaInfo.Factory.convertToPublic(coreSyncGeodatabaseJob.geodatabaseDeltaInfo)
            }

            return _geodatabaseDeltaInfo
        }

    public companion object {

        /**
         * Create a `SyncGeodatabaseJob` from a serialized JSON string.
         *
         * @param json A serialized SyncGeodatabaseJob JSON string.
         * @return The `SyncGeodatabaseJob` instance, or null if deserialization fails.
         */
        public fun fromJsonOrNull(json: String): SyncGeodatabaseJob? {
            return try {
                val deserialized = CoreJob.fromJSON(json)
                // The cast throws if the JSON describes another kind of job. That is caught below,
                // like any parse failure, and yields null.
                JobImpl.Factory.convertToPublic(deserialized) as SyncGeodatabaseJob
            } catch (e: Throwable) {
                // Any Throwable, not only exceptions, becomes null, so callers cannot tell why
                // deserialization failed.
                null
            }
        }
    }

    // Keeps wrappers per core job, so the same core job maps back to one SyncGeodatabaseJob.
    internal object Factory : WrapperCachingFactory<CoreSyncGeodatabaseJob, SyncGeodatabaseJob>(
        ::SyncGeodatabaseJob
    )
}
