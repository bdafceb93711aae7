package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreJobType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreJobType {
    UNKNOWN(-1),
    DOWNLOADPREPLANNEDOFFLINEMAPJOB(0),
    ESTIMATETILECACHESIZEJOB(1),
    EXPORTTILECACHEJOB(2),
    EXPORTVECTORTILESJOB(3),
    GENERATEGEODATABASEJOB(4),
    GENERATEOFFLINEMAPJOB(5),
    GEOPROCESSINGJOB(6),
    OFFLINEMAPSYNCJOB(7),
    SYNCGEODATABASEJOB(8),
    UTILITYNETWORKVALIDATIONJOB(9);

    private final int mValue;

    CoreJobType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreJobType fromValue(int value) {
        for (CoreJobType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreJobType.values()");
    }
}
