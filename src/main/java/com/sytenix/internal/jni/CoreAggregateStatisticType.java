/*
 * Lists the statistic kinds an aggregate field can compute, each tied to the integer code
 * exchanged with native code through getValue and fromValue.
 */
package com.sytenix.internal.jni;

public enum CoreAggregateStatisticType {
    COUNT(0),
    AVERAGE(1),
    MAX(2),
    MIN(3),
    MODE(4),
    STANDARDDEVIATION(5),
    SUM(6),
    VARIANCE(7);
    
    private final int mValue;

    CoreAggregateStatisticType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    /**
     * Returns the matching constant by scanning values() in order; for example, 5 gives
     * STANDARDDEVIATION. A code outside 0 to 7 throws UnsupportedOperationException.
     */
    public static CoreAggregateStatisticType fromValue(int value) {
        CoreAggregateStatisticType found = null;
        CoreAggregateStatisticType[] items = values();
        int length = items.length;
        int i = 0;
        while (true) {
            if (i < length) {
                CoreAggregateStatisticType item = items[i];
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
        throw new UnsupportedOperationException("Value " + value + " not found in CoreAggregateStatisticType.values()");
    }
}
