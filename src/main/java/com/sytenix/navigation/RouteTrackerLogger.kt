package com.sytenix.navigation

import com.sytenix.geometry.Polygon
import com.sytenix.geometry.Polyline
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreRouteTrackerLogger
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Logs aspects of a [RouteTracker]'s operation to a geodatabase.
 */
public class RouteTrackerLogger internal constructor(internal val coreRouteTrackerLogger: CoreRouteTrackerLogger) {

    /**
     * Binds a new core logger to the tracker's core object, with logging output placed under the
     * given folder path.
     */
    public constructor(routeTracker: RouteTracker, folder: String) : this(
        CoreRouteTrackerLogger(routeTracker.coreRouteTracker, folder)
    )

    /**
     * The path of a navigation geodatabase to use as the baseline for the logging geodatabase.
     */
    internal var baselineDatabasePath: String
        get() = coreRouteTrackerLogger.baselineDatabasePath
        set(newValue) {
            coreRouteTrackerLogger.baselineDatabasePath = newValue
        }

    /**
     * The current buffer of polygons for the logging session.
     */
    internal val featureBuffer: List<Polygon>
        get() = coreRouteTrackerLogger.featureBuffer.convertToPublic()

    /**
     * The current cache of polylines for the logging session.
     */
    internal val featureCache: List<Polyline>
        get() = coreRouteTrackerLogger.featureCache.convertToPublic()

    /**
     * Holds the wrapped spatial reference. It stays null until the first read or write, after
     * which the getter stops asking the core.
     */
    private var _locationsSpatialReference: SpatialReference? = null

    /**
     * The spatial reference to use for locations.
     */
    internal var locationsSpatialReference: SpatialReference
        get() =
            _locationsSpatialReference
                ?: SpatialReference.Factory.convertToPublic(coreRouteTrackerLogger.locationsSpatialReference)!!.also {
                    // The first read wraps the core value once and keeps it, so later reads return
                    // the same object. The !! throws NullPointerException if the conversion yields
                    // null.
                    _locationsSpatialReference = it
                }
        set(newValue) {
            // The cache is updated together with the core value so the getter does not return a
            // stale wrapper after a set.
            _locationsSpatialReference = newValue
            coreRouteTrackerLogger.locationsSpatialReference = newValue.coreSpatialReference
        }

    /**
     * The name of a logging session.
     */
    internal var sessionName: String
        get() = coreRouteTrackerLogger.sessionName
        set(newValue) {
            coreRouteTrackerLogger.sessionName = newValue
        }

    /**
     * Indicates whether the route tracker is waiting to receive a feature-based query result.
     */
    internal val isFeatureQueryInProgress: Boolean
        get() = coreRouteTrackerLogger.isFeatureQueryInProgress

    /**
     * Indicates whether a reroute task is currently in progress.
     */
    internal val isRerouteTaskInProgress: Boolean
        get() = coreRouteTrackerLogger.isRerouteTaskInProgress

    /**
     * Begins logging the current guidance to a geodatabase.
     */
    public fun startGeodatabaseLogging() {
        coreRouteTrackerLogger.startGeodatabaseLogging()
    }

    /**
     * Stops logging the current guidance to a geodatabase.
     */
    public fun stopGeodatabaseLogging() {
        coreRouteTrackerLogger.stopGeodatabaseLogging()
    }

    /**
     * Wraps an existing core logger in a new public object; nothing here caches the result.
     */
    public object Factory : WrappingFactory<CoreRouteTrackerLogger, RouteTrackerLogger>(::RouteTrackerLogger)
}
