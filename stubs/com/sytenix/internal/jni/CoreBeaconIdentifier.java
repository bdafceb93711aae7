package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core iBeacon identifier (the core library is not available): the values it was given, kept. */
public class CoreBeaconIdentifier {
    private CoreGUID mUuid;
    private int mMajor;
    private int mMinor;

    public CoreBeaconIdentifier(CoreGUID uuid, int major, int minor) {
        this.mUuid = uuid;
        this.mMajor = major;
        this.mMinor = minor;
    }

    public CoreGUID getUuid() {
        return mUuid;
    }

    public int getMajor() {
        return mMajor;
    }

    public int getMinor() {
        return mMinor;
    }
}
