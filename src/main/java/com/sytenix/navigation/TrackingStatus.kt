package com.sytenix.navigation

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreTrackingStatus
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.location.Location
import com.sytenix.tasks.networkanalysis.RouteResult

/**
 * Provides access to the navigation information for the current state.
 */
public class TrackingStatus internal constructor(
    internal val coreTrackingStatus: CoreTrackingStatus,
    addToCache: Boolean
) {

    /**
     * When addToCache is true, this wrapper is registered against its core object in the Factory
     * cache. That lets later conversions of the same core status return this instance instead of a
     * new one.
     */
    init {
        if (addToCache) {
            Factory.cache(coreTrackingStatus, this)
        }
    }

    /**
     * The index of the current maneuver.
     */
    public val currentManeuverIndex: Int
        get() = coreTrackingStatus.currentManeuverIndex

    /**
     * Each lazily wrapped member has its own backing field. Reading one property never forces
     * conversion of the others.
     */
    private var _destinationProgress: TrackingProgress? = null

    /**
     * Tracking information between the calculated location on the route and the final destination.
     */
    public val destinationProgress: TrackingProgress
        get() =
            _destinationProgress ?: TrackingProgress.Factory.convertToPublic(coreTrackingStatus.destinationProgress)!!.also {
                _destinationProgress = it
            }

    /**
     * The [DestinationStatus] of the next stop.
     */
    public val destinationStatus: DestinationStatus
        get() = DestinationStatus.Factory.convertToPublic(coreTrackingStatus.destinationStatus)

    /**
     * Cached after the first read, so repeated UI reads of displayLocation reuse one Location
     * object.
     */
    private var _displayLocation: Location? = null

    /**
     * The location to display to the user as they traverse the current [RouteResult].
     */
    public val displayLocation: Location
        get() = _displayLocation ?: Location.Factory.convertToPublic(coreTrackingStatus.displayLocation)!!.also {
            _displayLocation = it
        }

    /**
     * The location matched to the current [RouteResult] as the calculated location.
     */
    private var _locationOnRoute: Location? = null
    /**
     * Kept apart from displayLocation because the core exposes the two locations as separate
     * values.
     */
    public val locationOnRoute: Location
        get() =
            _locationOnRoute ?: Location.Factory.convertToPublic(coreTrackingStatus.locationOnRoute)!!.also {
                _locationOnRoute = it
            }

    private var _maneuverProgress: TrackingProgress? = null

    /**
     * Tracking information between the calculated location on the route and the end of the current maneuver.
     */
    public val maneuverProgress: TrackingProgress
        get() =
            _maneuverProgress ?: TrackingProgress.Factory.convertToPublic(coreTrackingStatus.maneuverProgress)!!.also {
                _maneuverProgress = it
            }

    /**
     * The number of destinations remaining in the current route.
     */
    public val remainingDestinationCount: Int
        get() = coreTrackingStatus.remainingDestinationCount

    /**
     * Like destinationProgress and maneuverProgress, this is converted once and then reused. The
     * !! throws NullPointerException on a null conversion.
     */
    private var _routeProgress: TrackingProgress? = null

    /**
     * Tracking information between the calculated location on the route and the end of the [RouteResult].
     */
    public val routeProgress: TrackingProgress
        get() =
            _routeProgress ?: TrackingProgress.Factory.convertToPublic(coreTrackingStatus.routeProgress)!!.also {
                _routeProgress = it
            }

    /**
     * Null until the first read. The core route result is then wrapped once and the same
     * RouteResult is returned from then on.
     */
    private var _routeResult: RouteResult? = null

    /**
     * The latest [RouteResult].
     */
    public val routeResult: RouteResult
        get() = _routeResult ?: RouteResult.Factory.convertToPublic(coreTrackingStatus.routeResult)!!.also {
            _routeResult = it
        }

    /**
     * A list of stop indexes for all stops at the next destination.
     */
    public val stopIndexesAtNextDestination: List<Int>
        get() = coreTrackingStatus.stopIndexesAtNextDestination.convertToPublic()

    /**
     * true if the tracker is approaching the final destination.
     */
    public val isApproachingFinalDestination: Boolean
        get() = coreTrackingStatus.approachingFinalDestination

    /**
     * true if a route is being calculated.
     */
    public val isCalculatingRoute: Boolean
        get() = coreTrackingStatus.isRouteCalculating

    /**
     * true if the last update is on the route.
     */
    public val isOnRoute: Boolean
        get() = coreTrackingStatus.isOnRoute

    /**
     * Caching factory. Its constructor reference supplies the addToCache flag that the init block
     * checks.
     */
    internal object Factory : WrapperCachingFactory<CoreTrackingStatus, TrackingStatus>(::TrackingStatus)
}
