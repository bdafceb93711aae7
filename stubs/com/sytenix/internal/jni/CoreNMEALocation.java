/*
 * Nothing here sets any field, so every getter returns the Java default: null for the position,
 * fix type, satellites and accuracy type, and zero for the numbers.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core NMEA location (the core library is not available): the values it was given, kept. */
public class CoreNMEALocation extends CoreLocation {
    private CorePoint mReceivedPosition;
    private CoreNMEAFixType mFixType;
    private double mHdop;
    private double mPdop;
    private double mVdop;
    private double mDgpsAge;
    private int mReferenceStationId;
    private double mGeoidalSeparation;
    private double mHeightAboveGeoid;
    private CoreArray mSatellites;
    private double mMagneticVariation;
    private CoreNMEAAccuracyType mAccuracyType;
    private double mLatitudeError;
    private double mLongitudeError;

    public CorePoint getReceivedPosition() {
        return mReceivedPosition;
    }

    public CoreNMEAFixType getFixType() {
        return mFixType;
    }

    public double getHdop() {
        return mHdop;
    }

    public double getPdop() {
        return mPdop;
    }

    public double getVdop() {
        return mVdop;
    }

    public double getDgpsAge() {
        return mDgpsAge;
    }

    public int getReferenceStationId() {
        return mReferenceStationId;
    }

    public double getGeoidalSeparation() {
        return mGeoidalSeparation;
    }

    public double getHeightAboveGeoid() {
        return mHeightAboveGeoid;
    }

    public CoreArray getSatellites() {
        return mSatellites;
    }

    public double getMagneticVariation() {
        return mMagneticVariation;
    }

    public CoreNMEAAccuracyType getAccuracyType() {
        return mAccuracyType;
    }

    public double getLatitudeError() {
        return mLatitudeError;
    }

    public double getLongitudeError() {
        return mLongitudeError;
    }
}
