/*
 * Keeps rerouting settings in fields; the constructor sets task and parameters, while geometries,
 * strategy and first-stop flag start null or false.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core rerouting parameters (the core library is not available): the values it was given, kept. */
public class CoreReroutingParameters {
    private CoreArcGISFeatureTable mNetworkEdgeGeometries;
    private CoreRouteParameters mRouteParameters;
    private CoreRouteTask mRouteTask;
    private CoreReroutingStrategy mStrategy;
    private boolean mVisitFirstStopOnStart;

    protected CoreReroutingParameters() {
    }

    public CoreReroutingParameters(CoreRouteTask arg0, CoreRouteParameters arg1) {
        this.mRouteTask = arg0;
        this.mRouteParameters = arg1;
    }

    public CoreArcGISFeatureTable getNetworkEdgeGeometries() {
        return mNetworkEdgeGeometries;
    }

    public void setNetworkEdgeGeometries(CoreArcGISFeatureTable value) {
        this.mNetworkEdgeGeometries = value;
    }

    public CoreRouteParameters getRouteParameters() {
        return mRouteParameters;
    }

    public CoreRouteTask getRouteTask() {
        return mRouteTask;
    }

    public CoreReroutingStrategy getStrategy() {
        return mStrategy;
    }

    public void setStrategy(CoreReroutingStrategy value) {
        this.mStrategy = value;
    }

    public boolean getVisitFirstStopOnStart() {
        return mVisitFirstStopOnStart;
    }

    public void setVisitFirstStopOnStart(boolean value) {
        this.mVisitFirstStopOnStart = value;
    }
}
