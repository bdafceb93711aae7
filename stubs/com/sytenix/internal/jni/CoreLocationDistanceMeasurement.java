package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core location distance measurement (the core library is not
 * available): the two locations and the unit system are kept; there is no scene to measure in, so
 * no distance is given.
 */
public class CoreLocationDistanceMeasurement extends CoreAnalysis {
    private CorePoint mStartLocation;
    private CorePoint mEndLocation;
    private CoreUnitSystem mUnitSystem = CoreUnitSystem.METRIC;
    private CoreMeasurementChangedCallbackListener mMeasurementChanged;

    public CoreLocationDistanceMeasurement(CorePoint startLocation, CorePoint endLocation) {
        super(CoreAnalysisType.LOCATIONDISTANCEMEASUREMENT);
        this.mStartLocation = startLocation;
        this.mEndLocation = endLocation;
    }

    public CorePoint getStartLocation() {
        return mStartLocation;
    }

    public void setStartLocation(CorePoint value) {
        this.mStartLocation = value;
    }

    public CorePoint getEndLocation() {
        return mEndLocation;
    }

    public void setEndLocation(CorePoint value) {
        this.mEndLocation = value;
    }

    public CoreUnitSystem getUnitSystem() {
        return mUnitSystem;
    }

    public void setUnitSystem(CoreUnitSystem value) {
        this.mUnitSystem = value;
    }

    public CoreDistance getDirectDistance() {
        return null;
    }

    public CoreDistance getHorizontalDistance() {
        return null;
    }

    public CoreDistance getVerticalDistance() {
        return null;
    }

    public void setMeasurementChangedCallback(CoreMeasurementChangedCallbackListener listener) {
        this.mMeasurementChanged = listener;
    }
}
