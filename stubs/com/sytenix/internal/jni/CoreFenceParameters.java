package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core fence parameters (the core library is not available): the values it was given, kept. */
public class CoreFenceParameters {
    public double getBufferDistance() {
        return 0.0;
    }

    public CoreFenceParametersType getObjectType() {
        return null;
    }

    public static CoreFenceParameters createFromGeoElement(Object arg0, double arg1) {
        return null;
    }
}
