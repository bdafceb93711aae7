package com.sytenix.tasks.offlinemaptask

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.geometry.Geometry
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreEnsureOnlineMapHasRequestHandlerCallbackListener
import com.sytenix.internal.jni.CoreOfflineMapTask
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.PortalItem
import com.sytenix.internal.coreextensions.convertToPublic
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.util.concurrent.CancellationException

/**
 * A task for working with offline maps.  Use this task to take a web map
 * or portal item and generate an offline map.
 */
public class OfflineMapTask(
  internal val coreOfflineMapTask: CoreOfflineMapTask
) : Loadable {

  /**
   * Creates an offline map task with the given online map. When used in conjuction with the
   * [GenerateOfflineMapJob], it takes the  given online map and creates an offline version for local
   * use.
   */
  public constructor(onlineMap: ArcGISMap) : this(CoreOfflineMapTask(onlineMap.coreMap)) {
    // A secondary constructor body runs after all property initializers, so the null initializer
    // of _onlineMap cannot overwrite the map cached here.
    _onlineMap = onlineMap
  }

  /**
   * Creates an offline map task with the given portal item. When used in conjuction with the
   * [GenerateOfflineMapJob], it takes the web map associated with the given portal item and creates
   * an offline version for local use.
   */
  public constructor(portalItem: PortalItem) : this(CoreOfflineMapTask(portalItem.corePortalItem)) {
    // This runs after the null initializer of _portalItem, so the given item stays cached and the
    // getter returns this same instance.
    _portalItem = portalItem
  }

  private val loadableImpl: LoadableImplWithCore =
    LoadableImplWithCore(coreOfflineMapTask)

  /**
   * Only the last event is replayed to collectors that subscribe later, and DROP_OLDEST means tryEmit
   * always succeeds instead of failing when the buffer is full.
   */
  private val _ensureOnlineMapHasRequestHandler =
    MutableSharedFlow<Unit>(1, 1, BufferOverflow.DROP_OLDEST)

  /**
   * Flow that emits an event when handling request for ensuring online map has request handler.
   */
  internal val ensureOnlineMapHasRequestHandler: SharedFlow<Unit> = _ensureOnlineMapHasRequestHandler.asSharedFlow()

  private val ensureOnlineMapHasRequestHandlerCallbackListener = CoreEnsureOnlineMapHasRequestHandlerCallbackListener {
    // The core callback is not a coroutine, so the non-suspending tryEmit is used; with
    // DROP_OLDEST it never reports a full buffer.
    _ensureOnlineMapHasRequestHandler.tryEmit(Unit)
  }

  /**
   * This block must stay below the listener property: properties and init blocks run in
   * declaration order, so registering earlier would hand the core task an uninitialized listener.
   */
  init {
    coreOfflineMapTask.setEnsureOnlineMapHasRequestHandlerCallback(
      ensureOnlineMapHasRequestHandlerCallbackListener
    );
  }

  override fun cancelLoad() {
    loadableImpl.cancelLoad()
  }

  /**
   * Creates a [DownloadPreplannedOfflineMapParameters] with the given [preplannedMapArea].  The
   * parameters allows you to create a [DownloadPreplannedOfflineMapJob] that takes a preplanned map
   * area and generates the map for use offline.
   *
   * @param preplannedMapArea for which the parameters will be created
   * @see [createDownloadPreplannedOfflineMapJob]
   */
  public suspend fun createDefaultDownloadPreplannedOfflineMapParameters(
    preplannedMapArea: PreplannedMapArea
  ): Result<DownloadPreplannedOfflineMapParameters> {
    // runCatching also traps CancellationException; onFailure rethrows it so the calling coroutine
    // is cancelled instead of receiving a failed Result. Other errors, including a null from a !!
    // conversion, become the failure value.
    return runCatching {
      @Suppress("USELESS_CAST")
      CoreTaskWrapper.Factory.convertToPublic(
        coreOfflineMapTask.createDefaultDownloadPreplannedOfflineMapParametersAsync(
          preplannedMapArea.corePreplannedMapArea
        )
      )!!.await { coreElement ->
        DownloadPreplannedOfflineMapParameters.Factory.convertToPublic(
          coreElement.valueAsDownloadPreplannedOfflineMapParameters
        )!!
      } as DownloadPreplannedOfflineMapParameters
    }.onFailure { e ->
      if (e is CancellationException) throw e
    }
  }

  /**
   * This creates a [GenerateOfflineMapParameters] that is used to generate offline map parameters.
   *
   * This takes an area of interest and a range of scales as input to run this task. These values
   * help with the generation of the [GenerateOfflineMapParameters] object.
   *
   * @param areaOfInterest to take the map offline for
   * @param minScale to use when selecting layers and layer features to take offline
   * @param maxScale to use when selecting layers and layer features to take offline
   */
  public suspend fun createDefaultGenerateOfflineMapParameters(
    areaOfInterest: Geometry,
    minScale: Double = 0.0,
    maxScale: Double = 0.0,
  ): Result<GenerateOfflineMapParameters> {
    return runCatching {
      @Suppress("USELESS_CAST")
      CoreTaskWrapper.Factory.convertToPublic(
        coreOfflineMapTask.createDefaultGenerateOfflineMapParametersWithAreaOfInterestMinScaleMaxScaleAsync(
          areaOfInterest.coreGeometry,
          minScale,
          maxScale
        )
      )!!.await { coreElement ->
        GenerateOfflineMapParameters.Factory.convertToPublic(
          coreElement.valueAsGenerateOfflineMapParameters
        )!!
      } as GenerateOfflineMapParameters
    }.onFailure { e ->
      if (e is CancellationException) throw e
    }
  }

  /**
   * Creates a [DownloadPreplannedOfflineMapJob] which when started, downloads the given parameters
   * to the provided directory.
   *
   * Creates a job to take a preplanned map area based on [DownloadPreplannedOfflineMapParameters] for
   * use offline.
   *
   * @param parameters for the job.
   * @param downloadDirectoryPath of the directory where the job will download the resulting content
   * package.
   */
  public fun createDownloadPreplannedOfflineMapJob(
    parameters: DownloadPreplannedOfflineMapParameters,
    downloadDirectoryPath: String
  ): DownloadPreplannedOfflineMapJob {
    // This is not wrapped in a Result, so a null from the factory surfaces directly as a
    // NullPointerException to the caller.
    return DownloadPreplannedOfflineMapJob.Factory.convertToPublic(
      coreOfflineMapTask.downloadPreplannedOfflineMapWithParameters(
        parameters.coreDownloadPreplannedOfflineMapParameters,
        downloadDirectoryPath
      )
    )!!
  }

  /**
   * Creates a [GenerateOfflineMapJob] which when started, generates an offline map with the given
   * parameters.
   *
   * @param parameters for the job. See [createDefaultGenerateOfflineMapParameters]
   * @param downloadDirectoryPath on the device where the result mobile map package will be saved.
   * @param overrides optional overrides applied to the parameters
   */
  public fun createGenerateOfflineMapJob(
    parameters: GenerateOfflineMapParameters,
    downloadDirectoryPath: String,
    overrides: GenerateOfflineMapParameterOverrides? = null
  ): GenerateOfflineMapJob {
    // return the generateOfflineMap job with given override, or without override
    return overrides?.let {
      // The !! makes this branch non-null, so the plain generateOfflineMap call below runs only
      // when overrides is null, never as a fallback after this call.
      GenerateOfflineMapJob.Factory.convertToPublic(
        coreOfflineMapTask.generateOfflineMapWithParametersDownloadDirectoryParameterOverrides(
          parameters.coreGenerateOfflineMapParameters,
          downloadDirectoryPath,
          it.coreGenerateOfflineMapParameterOverrides
        )
      )!!
    } ?: GenerateOfflineMapJob.Factory.convertToPublic(
      coreOfflineMapTask.generateOfflineMap(
        parameters.coreGenerateOfflineMapParameters,
        downloadDirectoryPath
      )
    )!!
  }

  /**
   * Creates a [GenerateOfflineMapParameterOverrides] for an [OfflineMapTask] from existing
   * [GenerateOfflineMapParameters].
   *
   * @param parameters for which override are generated
   */
  public suspend fun createGenerateOfflineMapParameterOverrides(
    parameters: GenerateOfflineMapParameters
  ): Result<GenerateOfflineMapParameterOverrides> {
    // Rethrowing CancellationException here keeps cancellation propagating; only other failures
    // are returned in the Result.
    return runCatching {
      CoreTaskWrapper.Factory.convertToPublic(
        coreOfflineMapTask.createGenerateOfflineMapParameterOverridesAsync(
          parameters.coreGenerateOfflineMapParameters
        )
      )!!.await { coreElement ->
        GenerateOfflineMapParameterOverrides.Factory.convertToPublic(
          coreElement.valueAsGenerateOfflineMapParameterOverrides
        )!!
      }
    }.onFailure { e ->
      if (e is CancellationException) throw e
    }
  }

  override val loadStatus: StateFlow<LoadStatus> get() = loadableImpl.loadStatus

  /**
   * Returns an [OfflineMapCapabilities] object for the offline map based on the given parameters.
   *
   * @param parameters to create [OfflineMapCapabilities] with
   */
  public suspend fun getOfflineMapCapabilities(
    parameters: GenerateOfflineMapParameters
  ): Result<OfflineMapCapabilities> {
    // Same pattern as the other async calls: failures become the Result, cancellation is rethrown.
    return runCatching {
      CoreTaskWrapper.Factory.convertToPublic(
        coreOfflineMapTask.getOfflineMapCapabilitiesAsync(parameters.coreGenerateOfflineMapParameters)
      )!!.await { coreElement ->
        OfflineMapCapabilities.Factory.convertToPublic(coreElement.valueAsOfflineMapCapabilities)!!
      }
    }.onFailure { e ->
      if (e is CancellationException) {
        throw e
      }
    }
  }

  /**
   * Returns the online map instance from the task.
   *
   * @see [portalItem]
   */
  public val onlineMap: ArcGISMap?
    get() = _onlineMap ?: ArcGISMap.Factory.convertToPublic(coreOfflineMapTask.onlineMap)
      .also { _onlineMap = it }

  /**
   * When the task is built from a CoreOfflineMapTask alone, as Factory does, this starts null and
   * the onlineMap getter fills it from the core task on first read. If that conversion yields
   * null, nothing is cached and the core task is asked again on the next read.
   */
  private var _onlineMap: ArcGISMap? = null

  /**
   * Returns the portal item instance from the task.
   */
  public val portalItem: PortalItem?
    get() = _portalItem ?: PortalItem.Factory.convertToPublic(coreOfflineMapTask.portalItem)
      .also { _portalItem = it }

  /**
   * Same lazy caching as _onlineMap: filled by the PortalItem constructor or by the first read of
   * portalItem, and left null while the core task has no portal item.
   */
  private var _portalItem: PortalItem? = null

  /**
   * Retrieves the preplanned map areas associated with this offline map task's
   * [ArcGISMap] or [PortalItem].
   *
   * @return a [Result] containing a list of [PreplannedMapArea] objects
   */
  public suspend fun getPreplannedMapAreas(): Result<List<PreplannedMapArea>> {
    return runCatching {
      // The await block returns an untyped list, so the element type cannot be checked at run
      // time; a wrong element type would only fail where an item is read.
      @Suppress("UNCHECKED_CAST")
      CoreTaskWrapper.Factory.convertToPublic(coreOfflineMapTask.getPreplannedMapAreasAsync())!!
        .await { coreElement -> coreElement.convertToPublic<List<PreplannedMapArea>>() }
    }.onFailure { e ->
      if (e is CancellationException) throw e
    }
  }

  /**
   * Loads this offline map task. On completion, the [loadStatus] property will be set to
   * [LoadStatus.Loaded] if the resource successfully loads. Otherwise, the [loadStatus] property
   * will be set to [LoadStatus.FailedToLoad].
   */
  override suspend fun load(): Result<Unit> = loadableImpl.load()

  /**
   * Retries loading this offline map task.
   *
   * @see load
   */
  override suspend fun retryLoad(): Result<Unit>  = loadableImpl.retryLoad()

  /**
   *  The factory for creating the [OfflineMapTask] wrapping a [CoreOfflineMapTask].
   */
  public object Factory : WrappingFactory<CoreOfflineMapTask, OfflineMapTask>(::OfflineMapTask)
}
