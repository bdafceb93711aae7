/*
 * Maps the native integer codes for the two add-rasters parameter kinds to enum constants and
 * back. CoreAddRastersParameters.createFromHandle uses it to pick a wrapper class.
 */
package com.sytenix.internal.jni;

public enum CoreAddRastersParametersType {
    ADDRASTERSPARAMETERS(0),
    FRAMECAMERAADDRASTERSPARAMETERS(1);
    
    private final int mValue;

    CoreAddRastersParametersType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    /**
     * Scans values() for the constant whose code equals value; for example, 1 gives
     * FRAMECAMERAADDRASTERSPARAMETERS. A code with no constant, such as 2, throws
     * UnsupportedOperationException instead of returning null.
     */
    public static CoreAddRastersParametersType fromValue(int value) {
        CoreAddRastersParametersType found = null;
        CoreAddRastersParametersType[] items = values();
        int length = items.length;
        int i = 0;
        while (true) {
            if (i < length) {
                CoreAddRastersParametersType item = items[i];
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
        throw new UnsupportedOperationException("Value " + value + " not found in CoreAddRastersParametersType.values()");
    }
}
