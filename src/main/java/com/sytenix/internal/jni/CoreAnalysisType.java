/*
 * Enumerates the analysis kinds that native code can report; CoreAnalysis uses their integer codes
 * to pick a wrapper subclass.
 */
package com.sytenix.internal.jni;

public enum CoreAnalysisType {
    /**
     * UNKNOWN uses -1 and no constant uses 0, so a native code of 0 is not found and fromValue
     * throws.
     */
    UNKNOWN(-1),
    LOCATIONVIEWSHED(1),
    LOCATIONLINEOFSIGHT(2),
    GEOELEMENTVIEWSHED(3),
    GEOELEMENTLINEOFSIGHT(4),
    LOCATIONDISTANCEMEASUREMENT(5);
    
    private final int mValue;

    CoreAnalysisType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    /**
     * Scans values() for a matching code; for example, 3 returns GEOELEMENTVIEWSHED.
     */
    public static CoreAnalysisType fromValue(int value) {
        CoreAnalysisType found = null;
        CoreAnalysisType[] items = values();
        int length = items.length;
        int i = 0;
        while (true) {
            if (i < length) {
                CoreAnalysisType item = items[i];
                if (value != item.mValue) {
                    i++;
                } else {
                    found = item;
                    break;
                }
            } else {
                break;
            }
        }
        if (found != null) {
            return found;
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreAnalysisType.values()");
    }
}
