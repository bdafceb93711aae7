package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreUtilityContainerSplitPolicy (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreUtilityContainerSplitPolicy {
    DONOTSPLITCONTENT(0),
    NONE(1),
    SPLITCONTENT(2);

    private final int mValue;

    CoreUtilityContainerSplitPolicy(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreUtilityContainerSplitPolicy fromValue(int value) {
        for (CoreUtilityContainerSplitPolicy v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityContainerSplitPolicy.values()");
    }
}
