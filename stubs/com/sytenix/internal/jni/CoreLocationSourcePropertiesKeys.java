package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core location source properties keys (the core library is not available): the values it was given, kept. */
public class CoreLocationSourcePropertiesKeys {
    public static String getPositionSource() {
        return null;
    }

    public static String getSatelliteCount() {
        return null;
    }

    public static String getFloor() {
        return null;
    }

    public static String getFloorLevelId() {
        return null;
    }

    public static String getTransmitterCount() {
        return null;
    }
}
