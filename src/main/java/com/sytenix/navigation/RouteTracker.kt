package com.sytenix.navigation

import com.sytenix.ResourceProvider
import com.sytenix.Resourceable
import com.sytenix.ResourceableImpl
import com.sytenix.UnitSystem
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreError
import com.sytenix.internal.jni.CoreNewVoiceGuidanceCallbackListener
import com.sytenix.internal.jni.CoreRerouteCompletedCallbackListener
import com.sytenix.internal.jni.CoreRerouteStartedCallbackListener
import com.sytenix.internal.jni.CoreRouteTracker
import com.sytenix.internal.jni.CoreSpeechEngineReadyCallbackListener
import com.sytenix.internal.jni.CoreTrackingStatus
import com.sytenix.internal.jni.CoreTrackingStatusChangedCallbackListener
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.location.Location
import com.sytenix.tasks.networkanalysis.RouteResult

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import java.util.concurrent.CancellationException

/**
 * Tracks a route from a [RouteResult] and reports the [trackingStatus], new voice guidance and
 * rerouting events.
 */
public class RouteTracker internal constructor(
    internal val coreRouteTracker: CoreRouteTracker
) : Resourceable by ResourceableImpl(coreRouteTracker) {

    /**
     * @param routeResult The [RouteResult] that contains the route to track.
     * @param routeIndex The index of the route within the [RouteResult].
     * @param skipCoincidentStops Indicates whether or not coincident stops are skipped.
     */
    public constructor(
        routeResult: RouteResult,
        routeIndex: Int,
        skipCoincidentStops: Boolean
    ) : this(
        CoreRouteTracker(routeResult.coreRouteResult, routeIndex, skipCoincidentStops)
    )

    /**
     * Backing state for [trackingStatus].
     */
    private val _trackingStatus: MutableStateFlow<TrackingStatus?> =
        MutableStateFlow(TrackingStatus.Factory.convertToPublic(coreRouteTracker.trackingStatus))

    /**
     * The first value is the core tracker's status at construction and may be null. As a StateFlow
     * it keeps only the latest value, so a slow collector can miss intermediate statuses, and an
     * update equal to the current value is not re-emitted.
     */
    public val trackingStatus: StateFlow<TrackingStatus?> = _trackingStatus.asStateFlow()

    /** The [CoreTrackingStatusChangedCallbackListener]. */
    private val trackingStatusChangedCallbackListener = CoreTrackingStatusChangedCallbackListener { coreTrackingStatus ->
        _trackingStatus.value = TrackingStatus.Factory.convertToPublic(coreTrackingStatus)
    }

    /**
     * Emits new [VoiceGuidance] whenever the route tracker produces it.
     */
    private val _newVoiceGuidance =
        MutableSharedFlow<VoiceGuidance>(extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * There is no replay and the extra buffer is unbounded with DROP_OLDEST, so tryEmit never
     * suspends or fails. Guidance emitted while nobody is collecting is discarded, and late
     * collectors see only later events.
     */
    public val newVoiceGuidance: SharedFlow<VoiceGuidance> = _newVoiceGuidance.asSharedFlow()

    /** The [CoreNewVoiceGuidanceCallbackListener]. */
    private val newVoiceGuidanceCallbackListener = CoreNewVoiceGuidanceCallbackListener { coreVoiceGuidance ->
        _newVoiceGuidance.tryEmit(
            VoiceGuidance.Factory.convertToPublic(coreVoiceGuidance)!!
        )
    }

    /**
     * Emits the result of each completed reroute: the new [TrackingStatus], or the error that made
     * the reroute fail.
     */
    private val _rerouteCompleted =
        MutableSharedFlow<Result<TrackingStatus>>(extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Errors arrive as Result.failure values rather than thrown exceptions, so one failed reroute
     * does not end collection. As with the other event flows, results emitted before anyone
     * collects are lost.
     */
    public val rerouteCompleted: SharedFlow<Result<TrackingStatus>> = _rerouteCompleted.asSharedFlow()

    /** The [CoreRerouteCompletedCallbackListener]. */
    private val rerouteCompletedCallbackListener =
        CoreRerouteCompletedCallbackListener { coreTrackingStatus: CoreTrackingStatus, coreError: CoreError? ->
            if (coreError != null) {
                _rerouteCompleted.tryEmit(Result.failure(coreError.convertToPublic()))
            } else {
                // A success result must carry a status. A null conversion throws inside the
                // callback instead of emitting.
                _rerouteCompleted.tryEmit(Result.success(TrackingStatus.Factory.convertToPublic(coreTrackingStatus)!!))
            }
        }

    /**
     * Emits whenever the route tracker starts rerouting.
     */
    private val _rerouteStarted =
        MutableSharedFlow<Unit>(extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Only collectors already active when a reroute starts receive this signal.
     */
    public val rerouteStarted: SharedFlow<Unit> = _rerouteStarted.asSharedFlow()

    /** The [CoreRerouteStartedCallbackListener]. */
    private val rerouteStartedCallbackListener = CoreRerouteStartedCallbackListener {
        _rerouteStarted.tryEmit(Unit)
    }

    /**
     * The predicate used by [speechEngineReadyCallbackListener]. By default the speech engine is
     * always reported as ready.
     */
    private var isSpeechEngineReady: () -> Boolean = { true }

    /**
     * Sets the predicate the route tracker calls to check whether or not the speech engine is ready.
     *
     * @param speechEngineReady the speech engine ready predicate
     */
    public fun setSpeechEngineReadyCallback(speechEngineReady: () -> Boolean) {
        // The predicate is read each time the core asks, so a replacement applies from the next
        // query on.
        isSpeechEngineReady = speechEngineReady
    }

    /**
     * The [CoreSpeechEngineReadyCallbackListener]. It answers with the value of [isSpeechEngineReady].
     */
    private val speechEngineReadyCallbackListener = CoreSpeechEngineReadyCallbackListener { element ->
        element.setValue(getCoreElementFromSpeechEngineReadyStatus())
    }

    /**
     * Wraps the result of [isSpeechEngineReady] in a [CoreElement].
     */
    private fun getCoreElementFromSpeechEngineReadyStatus(): CoreElement =
        CoreElement.fromBool(isSpeechEngineReady())

    // Registers the callbacks and the resource provider with the core route tracker.
    init {
        // This init block must stay below the listener properties. Kotlin runs initializers in
        // textual order, so if it moved above them, null listeners would be registered.
        coreRouteTracker.setTrackingStatusChangedCallback(trackingStatusChangedCallbackListener)
        coreRouteTracker.setNewVoiceGuidanceCallback(newVoiceGuidanceCallbackListener)
        coreRouteTracker.setRerouteCompletedCallback(rerouteCompletedCallbackListener)
        coreRouteTracker.setRerouteStartedCallback(rerouteStartedCallbackListener)
        coreRouteTracker.setSpeechEngineReadyCallback(speechEngineReadyCallbackListener)
        coreRouteTracker.setResourceProvider(ResourceProvider.coreResourceProvider)
    }

    /**
     * Cancels rerouting that is in progress.
     */
    public fun cancelRerouting() {
        coreRouteTracker.cancelRerouting()
    }

    /**
     * Indicates whether or not rerouting is enabled on the route tracker.
     */
    public val isReroutingEnabled: Boolean
        get() = coreRouteTracker.isReroutingEnabled

    /**
     * The unit system used for [VoiceGuidance].
     */
    public var voiceGuidanceUnitSystem: UnitSystem
        get() = UnitSystem.Factory.convertToPublic(coreRouteTracker.voiceGuidanceUnitSystem)
        set(value) {
            // The new unit system applies to guidance produced after this assignment.
            coreRouteTracker.voiceGuidanceUnitSystem = value.coreUnitSystem
        }

    /**
     * Indicates whether or not coincident stops are skipped.
     */
    public val skipCoincidentStops: Boolean
        get() = coreRouteTracker.skipCoincidentStops

    /**
     * Disables rerouting on the route tracker.
     */
    public fun disableRerouting() {
        coreRouteTracker.disableRerouting()
    }

    /**
     * Enables rerouting on the route tracker with the given parameters.
     *
     * @param parameters to be used when rerouting.
     */
    public suspend fun enableRerouting(parameters: ReroutingParameters): Result<Unit> = runCatching<Unit> {
        // If wrapping the core task yields null, the !! throws NullPointerException, which
        // runCatching returns as a failure.
        coreRouteTracker
            .enableReroutingAsync(parameters.coreReroutingParameters)
            .let { CoreTaskWrapper.Factory.convertToPublic(it) }!!
            .await()
    }.also { result ->
        val exception = result.exceptionOrNull()
        // runCatching also catches coroutine cancellation. Rethrowing it lets a cancelled caller
        // stop instead of getting a failed Result. kotlinx.coroutines' CancellationException is
        // this same java.util.concurrent class, so the check matches it.
        if (exception is CancellationException) throw exception
    }

    /**
     * Generates [VoiceGuidance] from the route tracker's current state.
     */
    public fun generateVoiceGuidance(): VoiceGuidance? =
        VoiceGuidance.Factory.convertToPublic(coreRouteTracker.generateVoiceGuidance())

    /**
     * Switches the route tracker to the next destination.
     */
    public suspend fun switchToNextDestination(): Result<Unit> = runCatching<Unit> {
        coreRouteTracker
            .switchToNextDestinationAsync()
            .let { CoreTaskWrapper.Factory.convertToPublic(it) }!!
            .await()
    }.also { result ->
        val exception = result.exceptionOrNull()
        // Cancellation is rethrown here too, so it is never reported as a failed Result.
        if (exception is CancellationException) throw exception
    }

    /**
     * Updates the route tracker with a new [location].
     */
    public suspend fun trackLocation(location: Location): Result<Unit> = runCatching<Unit> {
        coreRouteTracker
            .trackLocationAsync(location.coreLocation)
            .let { CoreTaskWrapper.Factory.convertToPublic(it) }!!
            .await()
    }.also { result ->
        val exception = result.exceptionOrNull()
        // Cancellation is rethrown so that cancelling the caller's scope still stops tracking.
        if (exception is CancellationException) throw exception
    }

    /**
     * Replaces the tracked route with the route at [routeIndex] in [routeResult].
     *
     * @param routeResult The new route result.
     * @param routeIndex The index of the route within [routeResult].
     */
    internal suspend fun updateRouteResult(
        routeResult: RouteResult,
        routeIndex: Int
    ): Result<Unit> = runCatching<Unit> {
        coreRouteTracker
            .updateRouteResultAsync(routeResult.coreRouteResult, routeIndex)
            .let { CoreTaskWrapper.Factory.convertToPublic(it) }!!
            .await()
    }.also { result ->
        val exception = result.exceptionOrNull()
        // Cancellation is rethrown here as in the public suspend methods.
        if (exception is CancellationException) throw exception
    }

    /**
     * This lets core route trackers be wrapped through the internal constructor, which registers
     * the callbacks again on each new wrapper.
     */
    internal object Factory : WrappingFactory<CoreRouteTracker, RouteTracker>(::RouteTracker)
}
