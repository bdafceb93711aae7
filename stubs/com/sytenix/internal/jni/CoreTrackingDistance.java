package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core tracking distance (the core library is not available): the values it was given, kept. */
public class CoreTrackingDistance {
    private String mDisplayText;
    private CoreLinearUnit mDisplayTextUnits;
    private double mDistance;

    public CoreTrackingDistance(String displayText, CoreLinearUnit displayTextUnits, double distance) {
        this.mDisplayText = displayText;
        this.mDisplayTextUnits = displayTextUnits;
        this.mDistance = distance;
    }

    public String getDisplayText() {
        return mDisplayText;
    }

    public CoreLinearUnit getDisplayTextUnits() {
        return mDisplayTextUnits;
    }

    public double getDistance() {
        return mDistance;
    }
}
