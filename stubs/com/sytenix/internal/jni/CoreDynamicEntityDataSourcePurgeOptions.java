package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core dynamic entity data source purge options (the core library is not available): the values it was given, kept. */
public class CoreDynamicEntityDataSourcePurgeOptions {
    private double mMaximumDuration = 0;
    private long mMaximumObservations = 0;
    private int mMaximumObservationsPerTrack = 0;

    public CoreDynamicEntityDataSourcePurgeOptions() {
    }

    public double getMaximumDuration() {
        return mMaximumDuration;
    }

    public void setMaximumDuration(double value) {
        this.mMaximumDuration = value;
    }

    public long getMaximumObservations() {
        return mMaximumObservations;
    }

    public void setMaximumObservations(long value) {
        this.mMaximumObservations = value;
    }

    public int getMaximumObservationsPerTrack() {
        return mMaximumObservationsPerTrack;
    }

    public void setMaximumObservationsPerTrack(int value) {
        this.mMaximumObservationsPerTrack = value;
    }
}
