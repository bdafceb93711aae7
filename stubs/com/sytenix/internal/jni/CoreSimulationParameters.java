/*
 * Holds the start time, velocity and both accuracies as given, through plain getters and setters
 * with no range checks.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core location simulation parameters (the core library is not available): the values it was given, kept. */
public class CoreSimulationParameters {
    private CoreDateTime mStartTime;
    private double mVelocity;
    private double mHorizontalAccuracy;
    private double mVerticalAccuracy;

    public CoreSimulationParameters(CoreDateTime startTime, double velocity, double horizontalAccuracy, double verticalAccuracy) {
        this.mStartTime = startTime;
        this.mVelocity = velocity;
        this.mHorizontalAccuracy = horizontalAccuracy;
        this.mVerticalAccuracy = verticalAccuracy;
    }

    public CoreDateTime getStartTime() {
        return mStartTime;
    }

    public void setStartTime(CoreDateTime value) {
        this.mStartTime = value;
    }

    public double getVelocity() {
        return mVelocity;
    }

    public void setVelocity(double value) {
        this.mVelocity = value;
    }

    public double getHorizontalAccuracy() {
        return mHorizontalAccuracy;
    }

    public void setHorizontalAccuracy(double value) {
        this.mHorizontalAccuracy = value;
    }

    public double getVerticalAccuracy() {
        return mVerticalAccuracy;
    }

    public void setVerticalAccuracy(double value) {
        this.mVerticalAccuracy = value;
    }
}
