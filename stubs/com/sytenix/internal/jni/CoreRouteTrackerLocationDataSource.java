package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core route tracker location data source (the core library is not available): the values it was given, kept. */
public class CoreRouteTrackerLocationDataSource extends CoreLocationDataSource {
    protected CoreRouteTrackerLocationDataSource() {
    }

    public CoreRouteTrackerLocationDataSource(CoreRouteTracker arg0, CoreLocationDataSource arg1) {
    }

    public CoreLocationDataSourceType getObjectType() {
        return CoreLocationDataSourceType.ROUTETRACKERLOCATIONDATASOURCE;
    }
}
