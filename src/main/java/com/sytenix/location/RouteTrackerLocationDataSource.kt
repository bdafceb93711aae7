package com.sytenix.location

import com.sytenix.internal.jni.CoreRouteTrackerLocationDataSource
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.navigation.RouteTracker

/**
 * A location data source that provides locations through a [RouteTracker], using an underlying location
 * data source.
 *
 * @see Location
 * @see RouteTracker
 */
public class RouteTrackerLocationDataSource internal constructor(
    internal val coreRouteTrackerLocationDataSource: CoreRouteTrackerLocationDataSource,
    addToCache: Boolean
) : LocationDataSource(coreRouteTrackerLocationDataSource) {

    /**
     * Location data source that was passed to constructor.
     */
    private var _locationDataSource: LocationDataSource? = null

    init {
        // Init runs inside the primary constructor, so caching happens before the public
        // constructor body runs. Each construction path controls it through the flag.
        if (addToCache) Factory.cache(coreRouteTrackerLocationDataSource, this)
    }

    /**
     * Initializes a new RouteTrackerLocationDataSource.
     *
     * @param routeTracker route tracker to provide locations from
     * @param locationDataSource underlying location data source ([SystemLocationDataSource] is used by default).
     */
    public constructor(
        routeTracker: RouteTracker,
        locationDataSource: LocationDataSource = SystemLocationDataSource()
    ) : this(
        CoreRouteTrackerLocationDataSource(
            routeTracker.coreRouteTracker,
            locationDataSource.coreLocationDataSource
        ),
        true
    ) {
        // Keeps the wrapper of the underlying source reachable for as long as this data source
        // lives. The default SystemLocationDataSource is a new instance for each call.
        _locationDataSource = locationDataSource
    }


    internal object Factory : WrapperCachingFactory<
        CoreRouteTrackerLocationDataSource,
            RouteTrackerLocationDataSource>(
        ::RouteTrackerLocationDataSource
    )

    override suspend fun onStart(): Result<Unit> {
        // This function is no-op.
        return Result.success(Unit)
    }

    override suspend fun onStop() {
        // This function is no-op.
    }
}
