package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core beacon info (the core library is not available): the values it was given, kept. */
public class CoreBeaconInfo {
    private String mUniqueBeaconId;
    private byte mLastRSSI;
    private CoreDateTime mLastSeen;
    private CoreBeaconIdentifier mIBeaconIdentifier;
    private byte mTxPower;
    private byte mBatteryLevel;
    private CorePoint mPosition;

    public CoreBeaconInfo(String uniqueBeaconId, byte lastRSSI, CoreDateTime lastSeen, CoreBeaconIdentifier iBeaconIdentifier, byte txPower, byte batteryLevel, CorePoint position) {
        this.mUniqueBeaconId = uniqueBeaconId;
        this.mLastRSSI = lastRSSI;
        this.mLastSeen = lastSeen;
        this.mIBeaconIdentifier = iBeaconIdentifier;
        this.mTxPower = txPower;
        this.mBatteryLevel = batteryLevel;
        this.mPosition = position;
    }

    public String getUniqueBeaconId() {
        return mUniqueBeaconId;
    }

    public byte getLastRSSI() {
        return mLastRSSI;
    }

    public CoreDateTime getLastSeen() {
        return mLastSeen;
    }

    public CoreBeaconIdentifier getIBeaconIdentifier() {
        return mIBeaconIdentifier;
    }

    public byte getTxPower() {
        return mTxPower;
    }

    public byte getBatteryLevel() {
        return mBatteryLevel;
    }

    public CorePoint getPosition() {
        return mPosition;
    }
}
