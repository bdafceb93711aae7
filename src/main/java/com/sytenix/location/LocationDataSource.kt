package com.sytenix.location

import com.sytenix.ArcGISEnvironment
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreErrorChangedCallbackListener
import com.sytenix.internal.jni.CoreLocationDataSource
import com.sytenix.internal.jni.CoreLocationDataSourceHeadingChangedCallbackListener
import com.sytenix.internal.jni.CoreLocationDataSourceLocationChangedCallbackListener
import com.sytenix.internal.jni.CoreLocationDataSourceStatusChangedCallbackListener
import com.sytenix.internal.jni.CoreStartCallbackCallbackListener
import com.sytenix.internal.jni.CoreStopCallbackCallbackListener
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * A source of location data.
 *
 * Once instantiated, the location data source must be started by calling the LocationDataSource.start
 * method.
 * Once the location data source has started, it can be stopped by calling LocationDataSource.stop.
 */
public sealed class LocationDataSource(
    /**
     * The core location data source.
     */
    internal val coreLocationDataSource: CoreLocationDataSource
) {

    /**
     * The latest error reported by the location data source.
     */
    private val _error = MutableStateFlow(coreLocationDataSource.error?.convertToPublic())
    public val error: StateFlow<Throwable?> = _error.asStateFlow()

    private val errorChangedCallbackListener = CoreErrorChangedCallbackListener {
        // set the latest error
        _error.value = it?.convertToPublic()
    }

    /**
     * The status of the location data source.
     */
    private val _status = MutableStateFlow(
        LocationDataSourceStatus.Factory.convertToPublic(coreLocationDataSource.status)
    )
    public val status: StateFlow<LocationDataSourceStatus> = _status.asStateFlow()

    private val statusChangedCallbackListener = CoreLocationDataSourceStatusChangedCallbackListener {
        // set the latest status
        _status.value = LocationDataSourceStatus.Factory.convertToPublic(it)
    }

    /**
     * The type of the location data source.
     */
    internal val objectType: LocationDataSourceType
        get() = LocationDataSourceType.Factory.convertToPublic(coreLocationDataSource.objectType)

    internal val userDefinedFailure: Any?
        get() = coreLocationDataSource.userDefinedFailure

    /**
     * Heading changes reported by the location data source.
     */
    private val _headingChanged = MutableSharedFlow<Double>(
        1,
        1,
        BufferOverflow.DROP_OLDEST
    )
    public val headingChanged: SharedFlow<Double> = _headingChanged.asSharedFlow()

    private val headingChangedCallbackListener = CoreLocationDataSourceHeadingChangedCallbackListener {
        _headingChanged.tryEmit(it)
    }

    private val locationDataSourceStartCallbackListener = CoreStartCallbackCallbackListener {
        // The core callback returns at once. onStart runs later on ArcGISEnvironment.scope, and
        // the core learns the outcome only through handleStart.
        ArcGISEnvironment.scope.launch {
            // a failed result or a thrown exception from onStart fails the start request
            coreLocationDataSource.handleStart(
                runCatching {
                    onStart()
                }.getOrElse { Result.failure(it) }.exceptionOrNull()
            )
        }
    }

    private val locationDataSourceStopCallbackListener = CoreStopCallbackCallbackListener {
        // handleStop runs only after onStop completes. Any exception from onStop is discarded, and
        // the stop is still reported.
        ArcGISEnvironment.scope.launch {
            runCatching {
                onStop()
            }
            coreLocationDataSource.handleStop()
        }
    }

    /**
     * Location changes reported by the location data source.
     */
    private val _locationChanged = MutableSharedFlow<Location>(
        1,
        1,
        BufferOverflow.DROP_OLDEST
    )
    public open val locationChanged: SharedFlow<Location> = _locationChanged.asSharedFlow()

    private val locationChangedCallbackListener = CoreLocationDataSourceLocationChangedCallbackListener {
        // The core is expected to pass a non-null location; a null conversion result throws here,
        // inside the callback.
        _locationChanged.tryEmit(Location.Factory.convertToPublic(it)!!)
    }

    /**
     * This block comes after every listener and flow property, so all of them are initialized
     * before the core can invoke a callback. Moving it above them would register uninitialized
     * listeners.
     */
    init {
        // set the error callback listener
        coreLocationDataSource.setErrorChangedCallback(errorChangedCallbackListener)
        // set the status callback listener
        coreLocationDataSource.setStatusChangedCallback(statusChangedCallbackListener)
        // set the heading callback listener
        coreLocationDataSource.setHeadingChangedCallback(headingChangedCallbackListener)
        // set the start and stop callback listeners
        coreLocationDataSource.setLocationDataSourceStartCallback(locationDataSourceStartCallbackListener)
        coreLocationDataSource.setLocationDataSourceStopCallback(locationDataSourceStopCallbackListener)
        coreLocationDataSource.setLocationChangedCallback(locationChangedCallbackListener)
    }

    /**
     * Starts the location data source. A [CancellationException] is rethrown; any other
     * failure is returned as a failed [Result].
     *
     * Override the [onStart] method to change the Kotlin-level implementation of the start call.
     */
    public suspend fun start(): Result<Unit> {
        // runCatching also catches CancellationException. Rethrowing it keeps coroutine
        // cancellation working instead of turning it into a failed Result.
        return runCatching<Unit> {
            CoreTaskWrapper.Factory.convertToPublic(coreLocationDataSource.startAsync())!!.await()
        }.onFailure {
            if (it is CancellationException) throw it
        }
    }

    /**
     * A callback invoked when the core location data source requests a start.
     *
     * If this method returns a failed [Result] or throws an exception, the start request will also fail.
     */
    public abstract suspend fun onStart(): Result<Unit>

    /**
     * Stops the location data source. A [CancellationException] is rethrown; any other
     * failure is returned as a failed [Result].
     *
     * Override the [onStop] method to change the Kotlin-level implementation of the stop call.
     */
    public suspend fun stop(): Result<Unit> {
        // Same cancellation handling as start.
        return runCatching<Unit> {
            CoreTaskWrapper.Factory.convertToPublic(coreLocationDataSource.stopAsync())!!.await()
        }.onFailure {
            if (it is CancellationException) throw it
        }
    }

    /**
     * A callback invoked when the core location data source requests a stop.
     *
     * An exception thrown by this method is ignored; the stop is reported to the core location
     * data source in any case.
     */
    public abstract suspend fun onStop()

    internal fun updateHeading(heading: Double) = coreLocationDataSource.updateHeading(heading)
    internal fun updateLocation(location: Location) = coreLocationDataSource.updateLocation(location.coreLocation)

    internal object Factory : LocationDataSourceFactory()
}
