package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core NMEA satellite info (the core library is not available): the values it was given, kept. */
public class CoreNMEASatelliteInfo {
    private double mAzimuth;
    private double mElevation;
    private int mId;
    private boolean mInUse;
    private int mSnr;
    private CoreNMEAGNSSSystem mSystem;

    public CoreNMEASatelliteInfo(double azimuth, double elevation, int id, boolean inUse, int snr, CoreNMEAGNSSSystem system) {
        this.mAzimuth = azimuth;
        this.mElevation = elevation;
        this.mId = id;
        this.mInUse = inUse;
        this.mSnr = snr;
        this.mSystem = system;
    }

    public double getAzimuth() {
        return mAzimuth;
    }

    public double getElevation() {
        return mElevation;
    }

    public int getId() {
        return mId;
    }

    public boolean getInUse() {
        return mInUse;
    }

    public int getSnr() {
        return mSnr;
    }

    public CoreNMEAGNSSSystem getSystem() {
        return mSystem;
    }
}
