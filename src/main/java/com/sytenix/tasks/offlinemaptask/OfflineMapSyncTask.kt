package com.sytenix.tasks.offlinemaptask

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.jni.CoreOfflineMapSyncTask
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.PortalItem
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CancellationException

/**
 * A task that checks for and synchronizes updates of an offline map.
 *
 * @param coreOfflineMapSyncTask CoreOfflineMapSyncTask
 */
public class OfflineMapSyncTask
/**
 * Loading is delegated to the core task. The public wrappers below are built from the core on
 * first read and then reused.
 */
internal constructor(internal val coreOfflineMapSyncTask: CoreOfflineMapSyncTask) : Loadable by
LoadableImplWithCore(coreOfflineMapSyncTask) {

    private var _updateCapabilities: OfflineMapUpdateCapabilities? = null

    public val updateCapabilities: OfflineMapUpdateCapabilities?
        get() {
            // Only a non-null result is cached. While the conversion yields null, every read
            // queries the core again.
            return _updateCapabilities ?: OfflineMapUpdateCapabilities.Factory.convertToPublic(
                coreOfflineMapSyncTask.updateCapabilities
            ).also {
                _updateCapabilities = it
            }
        }

    private lateinit var _portalItems: StateFlow<List<PortalItem>>

    internal val portalItems: StateFlow<List<PortalItem>>
        get() {
            // The isInitialized check builds the flow wrapper only once per task, so all callers
            // share the same flow.
            if (::_portalItems.isInitialized) return _portalItems
            return ObservableListFlow<PortalItem>(coreOfflineMapSyncTask.portalItems).also {
                _portalItems = it
            }
        }

    private lateinit var _map: ArcGISMap

    /**
     * The ArcGISMap associated with this offline map sync task.
     */
    public val map: ArcGISMap
        get() {
            // When the task is created from an ArcGISMap, _map is already set and the caller's own
            // instance is returned.
            if (::_map.isInitialized) return _map
            // The !! throws NullPointerException if the core map has no public wrapper.
            return ArcGISMap.Factory.convertToPublic(coreOfflineMapSyncTask.map)!!.also {
                _map = it
            }
        }

    /**
     * Creates an [OfflineMapSyncTask] from a given ArcGISMap.
     *
     * @param map The ArcGISMap to be offlined.
     */
    public constructor(map: ArcGISMap) : this(CoreOfflineMapSyncTask(map.coreMap)) {
        // This runs after the primary constructor, so the map getter never wraps the core map for
        // this task.
        this._map = map
    }

    /**
     * Checks for updates of a previously generated offline map.
     *
     * @return a Result of an OfflineMapUpdatesInfo instance.
     */
    public suspend fun checkForUpdates(): Result<OfflineMapUpdatesInfo> {
        // Any other exception, including one from the !! conversions, becomes a failed Result
        // instead of being thrown.
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreOfflineMapSyncTask.checkForUpdatesAsync())!!
                .await { coreElement ->
                    OfflineMapUpdatesInfo.Factory.convertToPublic(coreElement.valueAsOfflineMapUpdatesInfo)!!
                }
        }.also { result ->
            // Cancellation is propagated instead of being returned as a failure.
            val throwable = result.exceptionOrNull()
            if (throwable is CancellationException) throw throwable
        }
    }

    /**
     * Creates default sync parameters.
     *
     * @return a Result of OfflineMapSyncParameters instance.
     */
    public suspend fun createDefaultOfflineMapSyncParameters(): Result<OfflineMapSyncParameters> {
        // This follows the same Result and cancellation rules as checkForUpdates.
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreOfflineMapSyncTask.createDefaultOfflineMapSyncParametersAsync()
            )!!.await { coreElement ->
                OfflineMapSyncParameters.Factory.convertToPublic(coreElement.valueAsOfflineMapSyncParameters)!!
            }
        }.also { result ->
            // Cancellation is propagated instead of being returned as a failure.
            val throwable = result.exceptionOrNull()
            if (throwable is CancellationException) throw throwable
        }
    }

    /**
     * Creates a sync job for the given sync parameters.
     *
     * @param parameters Offline map sync parameters that may be obtained from [createDefaultOfflineMapSyncParameters].
     * @return A sync job.
     */
    public fun createOfflineMapSyncJob(parameters: OfflineMapSyncParameters): OfflineMapSyncJob {
        // This method is not wrapped in runCatching, so errors from the core call or the !!
        // conversion reach the caller as exceptions.
        return coreOfflineMapSyncTask.syncOfflineMap(parameters.coreOfflineMapSyncParameters)
            .let { coreJob ->
                OfflineMapSyncJob.Factory.convertToPublic(coreJob)!!
            }
    }

    // A task wrapped from an existing core object has no preset map, so the map getter reads it
    // lazily.
    public object Factory : WrappingFactory<CoreOfflineMapSyncTask, OfflineMapSyncTask>({ coreOfflineMapSyncTask ->
        OfflineMapSyncTask(coreOfflineMapSyncTask)
    })
}
