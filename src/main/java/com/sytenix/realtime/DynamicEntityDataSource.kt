package com.sytenix.realtime

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.geometry.Geometry
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreConnectionRequestedCallbackListener
import com.sytenix.internal.jni.CoreConnectionStatusChangedCallbackListener
import com.sytenix.internal.jni.CoreDisconnectionRequestedCallbackListener
import com.sytenix.internal.jni.CoreDynamicEntityDataSource
import com.sytenix.internal.jni.CoreDynamicEntityObservationPurgedCallbackListener
import com.sytenix.internal.jni.CoreDynamicEntityObservationReceivedCallbackListener
import com.sytenix.internal.jni.CoreDynamicEntityPurgedCallbackListener
import com.sytenix.internal.jni.CoreDynamicEntityReceivedCallbackListener
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreLoadRequestedCallbackListener
import com.sytenix.internal.platformextensions.createCoreDictionary
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.CancellationException

/**
 * A data source that provides dynamic entities from a real-time data stream.
 */
public sealed class DynamicEntityDataSource (
    internal val coreDynamicEntityDataSource: CoreDynamicEntityDataSource
) : Loadable {

  /**
   * Factory for the DynamicEntityDataSource.
   */
  internal object Factory : DynamicEntityDataSourceFactory()

  /**
   * A delegate to handle the implementation of the `Loadable` interface.
   *
   * @see [Loadable]
   */
  private val loadableImpl: LoadableImplWithCore = LoadableImplWithCore(coreDynamicEntityDataSource)

  /**
   * Seeds the flow from the core's current status, so collectors see a value before any change
   * callback fires. connectionError has no backing field and reads the core on each access, so it
   * can be used here before its declaration.
   */
  private val _connectionStatus: MutableStateFlow<ConnectionStatus> =
    MutableStateFlow(coreDynamicEntityDataSource.connectionStatus.toConnectionStatusWithError(connectionError))

  /** The status of the connection. */
  public val connectionStatus: StateFlow<ConnectionStatus> = _connectionStatus.asStateFlow()

  /**
   * Indicates that the data source has requested to connect to the real time service.
   */
  private val _connectionRequestedEvent: MutableSharedFlow<Unit> =
    MutableSharedFlow(extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.DROP_OLDEST)

  /**
   * Internal, so only this module collects connection requests; subscribe before connecting or
   * earlier requests are not seen.
   */
  internal val connectionRequestedEvent: SharedFlow<Unit> = _connectionRequestedEvent.asSharedFlow()

  /**
   * Indicates that the data source has requested to disconnect from the real time service.
   */
  private val _disconnectionRequestedEvent: MutableSharedFlow<Unit> =
    MutableSharedFlow(extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.DROP_OLDEST)

  internal val disconnectionRequestedEvent: SharedFlow<Unit> = _disconnectionRequestedEvent.asSharedFlow()

  /**
   * An observation was purged from memory.
   *
   * @see [DynamicEntityDataSourcePurgeOptions]
   */
  private val _dynamicEntityObservationPurgedEvent: MutableSharedFlow<DynamicEntityObservationInfo> =
    MutableSharedFlow(extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.DROP_OLDEST)

  /**
   * An observation was purged from memory.
   *
   * @see [DynamicEntityDataSourcePurgeOptions]
   */
  public val dynamicEntityObservationPurgedEvent: SharedFlow<DynamicEntityObservationInfo> =
    _dynamicEntityObservationPurgedEvent.asSharedFlow()

  /**
   * An observation was received in the data source.
   */
  private val _dynamicEntityObservationReceivedEvent: MutableSharedFlow<DynamicEntityObservationInfo> =
    MutableSharedFlow(extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.DROP_OLDEST)

  /**
   * An observation was received in the data source.
   */
  public val dynamicEntityObservationReceivedEvent: SharedFlow<DynamicEntityObservationInfo> =
    _dynamicEntityObservationReceivedEvent.asSharedFlow()

  /**
   * A dynamic entity was purged from memory.
   *
   * @see [DynamicEntityDataSourcePurgeOptions]
   */
  private val _dynamicEntityPurgedEvent: MutableSharedFlow<DynamicEntityInfo> =
    MutableSharedFlow(extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.DROP_OLDEST)

  /**
   * A dynamic entity was purged from memory.
   *
   * @see [DynamicEntityDataSourcePurgeOptions]
   */
  public val dynamicEntityPurgedEvent: SharedFlow<DynamicEntityInfo> = _dynamicEntityPurgedEvent.asSharedFlow()

  /**
   * A dynamic entity was received in the data source.
   */
  private val _dynamicEntityReceivedEvent: MutableSharedFlow<DynamicEntityInfo> =
    MutableSharedFlow(extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.DROP_OLDEST)

  /**
   * A dynamic entity was received in the data source.
   */
  public val dynamicEntityReceivedEvent: SharedFlow<DynamicEntityInfo> = _dynamicEntityReceivedEvent.asSharedFlow()

  /**
   * Load has been requested by the data source.
   */
  private val _loadRequestedEvent: MutableSharedFlow<Unit> =
    MutableSharedFlow(extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.DROP_OLDEST)

  internal val loadRequestedEvent: SharedFlow<Unit> = _loadRequestedEvent.asSharedFlow()

  /**
   * Listens for connection status change events.
   */
  private val connectionStatusChangedEventCallbackListener =
    CoreConnectionStatusChangedCallbackListener { status ->
      val updatedStatus = status.toConnectionStatusWithError(connectionError)
      // The error is read from the core when the callback runs, not captured with the status.
      // StateFlow ignores a value equal to the current one, so repeating the same status does not
      // notify collectors again.
      _connectionStatus.value = updatedStatus
    }

  /**
   * Listens for connection requested events.
   */
  private val connectionRequestedEventCallbackListener = CoreConnectionRequestedCallbackListener {
    // With a buffer of Int.MAX_VALUE and DROP_OLDEST, tryEmit never suspends and never returns
    // false. Because replay is 0, an event raised while nobody is collecting is not kept for later
    // collectors.
    _connectionRequestedEvent.tryEmit(Unit)
  }

  /**
   * Listens for disconnection requested events.
   */
  private val disconnectionRequestedEventCallbackListener = CoreDisconnectionRequestedCallbackListener {
    _disconnectionRequestedEvent.tryEmit(Unit)
  }

  /**
   * Listens for dynamic entity observation purged events.
   */
  private val dynamicEntityObservationPurgedEventCallbackListener =
    CoreDynamicEntityObservationPurgedCallbackListener { info ->
      _dynamicEntityObservationPurgedEvent.tryEmit(DynamicEntityObservationInfo.Factory.convertToPublic(info)!!)
    }

  /**
   * Listens for dynamic entity observation received events.
   */
  private val dynamicEntityObservationReceivedEventCallbackListener =
    CoreDynamicEntityObservationReceivedCallbackListener { info ->
      _dynamicEntityObservationReceivedEvent.tryEmit(DynamicEntityObservationInfo.Factory.convertToPublic(info)!!)
    }

  /**
   * Listens for dynamic entity purged events.
   */
  private val dynamicEntityPurgedEventCallbackListener = CoreDynamicEntityPurgedCallbackListener { info ->
    _dynamicEntityPurgedEvent.tryEmit(DynamicEntityInfo.Factory.convertToPublic(info)!!)
  }

  /**
   * Listens for dynamic entity received events.
   */
  private val dynamicEntityReceivedEventCallbackListener = CoreDynamicEntityReceivedCallbackListener { info ->
    _dynamicEntityReceivedEvent.tryEmit(DynamicEntityInfo.Factory.convertToPublic(info)!!)
  }

  /**
   * Listens for load requested events.
   */
  private val loadRequestedEventCallbackListener = CoreLoadRequestedCallbackListener {
    _loadRequestedEvent.tryEmit(Unit)
  }

  /**
   * Property initializers and init blocks run in textual order, so every listener above is already
   * built when it is registered here. Moving this block above those declarations would register
   * null listeners. The listeners are held in fields so they live as long as this object.
   */
  init {
    coreDynamicEntityDataSource.setConnectionStatusChangedEventCallback(
      connectionStatusChangedEventCallbackListener
    )
    coreDynamicEntityDataSource.setConnectionRequestedEventCallback(connectionRequestedEventCallbackListener)
    coreDynamicEntityDataSource.setDisconnectionRequestedEventCallback(
      disconnectionRequestedEventCallbackListener
    )
    coreDynamicEntityDataSource.setDynamicEntityObservationPurgedEventCallback(
      dynamicEntityObservationPurgedEventCallbackListener
    )
    coreDynamicEntityDataSource.setDynamicEntityObservationReceivedEventCallback(
      dynamicEntityObservationReceivedEventCallbackListener
    )
    coreDynamicEntityDataSource.setDynamicEntityPurgedEventCallback(dynamicEntityPurgedEventCallbackListener)
    coreDynamicEntityDataSource.setDynamicEntityReceivedEventCallback(
      dynamicEntityReceivedEventCallbackListener
    )
    coreDynamicEntityDataSource.setLoadRequestedEventCallback(loadRequestedEventCallbackListener)
  }

  /**
   * Sets the connection status and associated connection error on the dynamic entity data source.
   *
   * @param connectionStatus the new connection status to set
   * @param connectionErrorStatusCode the status code in case the [connectionStatus] is failed
   */
  internal fun setConnectionStatusAndError(connectionStatus: ConnectionStatus, connectionErrorStatusCode: Int) {
    // Only Failed and Connecting carry an error. Failed passes its own error and Connecting passes
    // the error of the previous attempt; every other status sends null.
    val connectionError = when (connectionStatus) {
      is ConnectionStatus.Failed -> connectionStatus.connectionError
      is ConnectionStatus.Connecting -> connectionStatus.previousConnectionError
      else -> null
    }
    coreDynamicEntityDataSource.setConnectionStatusAndError(
      connectionStatus.coreConnectionStatus,
      connectionErrorStatusCode,
      connectionError
    )
  }

  /**
   * Sets the connection status and associated connection error on the dynamic entity data source.
   *
   * @param connectionStatus the new connection status to set
   * @param shouldReconnect whether the data source will attempt to reconnect automatically
   */
  internal fun setConnectionStatusAndError(connectionStatus: ConnectionStatus, shouldReconnect: Boolean) {
    // Same error selection as the overload above; this overload passes the reconnect flag instead
    // of a status code.
    val connectionError = when (connectionStatus) {
      is ConnectionStatus.Failed -> connectionStatus.connectionError
      is ConnectionStatus.Connecting -> connectionStatus.previousConnectionError
      else -> null
    }
    coreDynamicEntityDataSource.setConnectionStatusAndErrorWithReconnect(
      connectionStatus.coreConnectionStatus,
      connectionError,
      shouldReconnect
    )
  }

  /**
   * The current connection error, which may be returned from the core layer as a CoreError.
   */
  private val connectionError: Throwable?
    get() = coreDynamicEntityDataSource.connectionError?.convertToPublic()

  /**
   * The dynamic entity data source type.
   */
  internal val objectType: DynamicEntityDataSourceType
    get() = DynamicEntityDataSourceType.Factory.convertToPublic(coreDynamicEntityDataSource.objectType)

  /**
   * The options that define how dynamic entity observations are purged.
   */
  private lateinit var _purgeOptions: DynamicEntityDataSourcePurgeOptions
  public val purgeOptions: DynamicEntityDataSourcePurgeOptions
    get() {
      // Converted once on first read and cached, so every later read returns the same object and
      // the core is not asked again.
      if (!::_purgeOptions.isInitialized) {
        // Throws if the core yields no purge options; the property is non-null.
        _purgeOptions =
          DynamicEntityDataSourcePurgeOptions.Factory.convertToPublic(coreDynamicEntityDataSource.purgeOptions)!!
      }
      return _purgeOptions
    }

  /**
   * The interval at which the data source attempts to reconnect when it fails to maintain connection to the real-time data stream.
   */
  public var reconnectionInterval: Double
    get() = coreDynamicEntityDataSource.reconnectionInterval
    set(newDuration) {
      coreDynamicEntityDataSource.reconnectionInterval = newDuration
    }


  /**
   * The maximum number of reconnection attempts.
   */
  public fun setMaximumReconnectionAttempts(value: Int) {
    coreDynamicEntityDataSource.maximumReconnectionAttempts = value
  }

  /**
   * The maximum number of reconnection attempts.
   */
  public fun getMaximumReconnectionAttempts(): Int {
    return coreDynamicEntityDataSource.getMaximumReconnectionAttempts()
  }


  /**
   * Adds an observation with the specified [geometry] and [attributes] to the real-time data source.
   */
  public fun addObservation(geometry: Geometry?, attributes: Map<String, Any>) {
    // A null geometry is passed to the core as null. Attribute keys become string elements and
    // values become variant elements.
    coreDynamicEntityDataSource.addObservation(
      geometry?.coreGeometry,
      attributes.createCoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT)
    )
  }

  /**
   * Cancels the loading operation.
   */
  override fun cancelLoad() {
    loadableImpl.cancelLoad()
  }

  /**
   * Connects the data source to the real-time data stream.
   */
  public suspend fun connect(): Result<Unit> {
    // runCatching also catches CancellationException, so it is rethrown below; otherwise a
    // cancelled caller would get a failed Result and keep running.
    val result = runCatching {
      // A null from convertToPublic throws inside runCatching, so the caller gets a failed Result
      // rather than an uncaught exception.
      val wrapper = CoreTaskWrapper.Factory.convertToPublic(coreDynamicEntityDataSource.connectAsync())!!
      wrapper.await<Unit>()
      // Discards the awaited value so the block yields Unit and the result is Result<Unit>.
      Unit
    }
    // cancellation is not reported as a failed result
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    // Any other exception stays in the returned Result.
    return result
  }

  /**
   * Deletes the entity with the specified [entityId] from the data source.
   */
  public suspend fun deleteEntity(entityId: String): Result<Unit> {
    val result = runCatching {
      val wrapper = CoreTaskWrapper.Factory.convertToPublic(coreDynamicEntityDataSource.deleteEntityAsync(entityId))!!
      wrapper.await<Unit>()
      Unit
    }
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    return result
  }

  /**
   * Disconnects the data source from the real-time data stream.
   */
  public suspend fun disconnect(): Result<Unit> {
    val result = runCatching {
      val wrapper = CoreTaskWrapper.Factory.convertToPublic(coreDynamicEntityDataSource.disconnectAsync())!!
      wrapper.await<Unit>()
      Unit
    }
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    return result
  }

  /**
   * Queries cached dynamic entity observations from the data source based on the specified [parameters].
   */
  public suspend fun queryDynamicEntities(parameters: DynamicEntityQueryParameters): Result<DynamicEntityQueryResult> {
    val result = runCatching {
      val wrapper = CoreTaskWrapper.Factory.convertToPublic(
        coreDynamicEntityDataSource.queryDynamicEntitiesAsync(parameters.coreDynamicEntityQueryParameters)
      )!!
      // The lambda turns the core element into the public query result.
      wrapper.await { coreElement: CoreElement ->
        DynamicEntityQueryResult.Factory.convertToPublic(coreElement.valueAsDynamicEntityQueryResult)!!
      }
    }
    // Same rule as connect: cancellation propagates and only real failures are returned in the
    // Result.
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    return result
  }

  /**
   * Removes all observations from the data source.
   */
  public suspend fun purgeAll(): Result<Unit> {
    val result = runCatching {
      val wrapper = CoreTaskWrapper.Factory.convertToPublic(coreDynamicEntityDataSource.purgeAllAsync())!!
      wrapper.await<Unit>()
      Unit
    }
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    return result
  }

  /**
   * The current status of the asynchronous load operation.
   */
  override val loadStatus: StateFlow<LoadStatus> by loadableImpl::loadStatus

  /**
   * Loads the data source. The returned result holds the error if the data source failed to load.
   */
  override suspend fun load(): Result<Unit> = loadableImpl.load()

  /**
   * A `Loadable` class will call this after it reaches the `LoadStatus.NotLoaded` or
   * `LoadStatus.FailedToLoad` status to retry loading the class.
   */
  override suspend fun retryLoad(): Result<Unit> = loadableImpl.retryLoad()

  /**
   * Passes the data source info and a user defined error to the core data source.
   */
  internal fun setLoadInfoAndError(
    dynamicEntityDataSourceInfo: DynamicEntityDataSourceInfo?,
    userDefinedError: Any?
  ) {
    // Either argument may be null; a null info is forwarded as null.
    coreDynamicEntityDataSource.setLoadInfoAndError(
      dynamicEntityDataSourceInfo?.coreDynamicEntityDataSourceInfo,
      userDefinedError
    )
  }
}
