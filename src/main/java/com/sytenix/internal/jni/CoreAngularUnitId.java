/*
 * Maps angular unit constants to the integer codes exchanged with native code. OTHER is 0, and the
 * named units use codes 9101 through 9105.
 */
package com.sytenix.internal.jni;

public enum CoreAngularUnitId {
    OTHER(0),
    RADIANS(9101),
    DEGREES(9102),
    MINUTES(9103),
    SECONDS(9104),
    GRADS(9105);
    
    private final int mValue;

    CoreAngularUnitId(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    /**
     * Looks up a constant by code; 9102 returns DEGREES. Any code not listed, such as 9106, throws
     * UnsupportedOperationException rather than mapping to OTHER.
     */
    public static CoreAngularUnitId fromValue(int value) {
        CoreAngularUnitId found = null;
        CoreAngularUnitId[] items = values();
        int length = items.length;
        int i = 0;
        while (true) {
            if (i < length) {
                CoreAngularUnitId item = items[i];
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
        throw new UnsupportedOperationException("Value " + value + " not found in CoreAngularUnitId.values()");
    }
}
