package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreUtilityAttributeComparisonOperator (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreUtilityAttributeComparisonOperator {
    DOESNOTINCLUDEANY(0),
    DOESNOTINCLUDETHEVALUES(1),
    EQUAL(2),
    GREATERTHAN(3),
    GREATERTHANEQUAL(4),
    INCLUDESANY(5),
    INCLUDESTHEVALUES(6),
    LESSTHAN(7),
    LESSTHANEQUAL(8),
    NOTEQUAL(9);

    private final int mValue;

    CoreUtilityAttributeComparisonOperator(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static CoreUtilityAttributeComparisonOperator fromValue(int value) {
        for (CoreUtilityAttributeComparisonOperator e : values()) {
            if (e.mValue == value) {
                return e;
            }
        }
        return null;
    }
}
