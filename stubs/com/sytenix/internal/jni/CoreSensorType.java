package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreSensorType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreSensorType {
    GPS(0),
    IBEACON(1),
    MAGNETOMETER(2),
    ACCELEROMETER(3),
    GYROSCOPE(4),
    WIFI(5),
    APPLEIPS(6);

    private final int mValue;

    CoreSensorType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreSensorType fromValue(int value) {
        for (CoreSensorType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreSensorType.values()");
    }
}
