/*
 * Enumerates animation easing curves, each bound to a consecutive integer code from 0 for LINEAR
 * to 21 for EASEINOUTCIRC. The codes are exchanged with native code through getValue and
 * fromValue.
 */
package com.sytenix.internal.jni;

public enum CoreAnimationCurve {
    LINEAR(0),
    EASEINQUAD(1),
    EASEOUTQUAD(2),
    EASEINOUTQUAD(3),
    EASEINCUBIC(4),
    EASEOUTCUBIC(5),
    EASEINOUTCUBIC(6),
    EASEINQUART(7),
    EASEOUTQUART(8),
    EASEINOUTQUART(9),
    EASEINQUINT(10),
    EASEOUTQUINT(11),
    EASEINOUTQUINT(12),
    EASEINSINE(13),
    EASEOUTSINE(14),
    EASEINOUTSINE(15),
    EASEINEXPO(16),
    EASEOUTEXPO(17),
    EASEINOUTEXPO(18),
    EASEINCIRC(19),
    EASEOUTCIRC(20),
    EASEINOUTCIRC(21);
    
    private final int mValue;

    CoreAnimationCurve(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    /**
     * Finds the constant with the given code by scanning values(). Because the codes are
     * consecutive, 10 returns EASEINQUINT, and any code below 0 or above 21 throws
     * UnsupportedOperationException.
     */
    public static CoreAnimationCurve fromValue(int value) {
        CoreAnimationCurve found = null;
        CoreAnimationCurve[] items = values();
        int length = items.length;
        int i = 0;
        while (true) {
            if (i < length) {
                CoreAnimationCurve item = items[i];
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
        throw new UnsupportedOperationException("Value " + value + " not found in CoreAnimationCurve.values()");
    }
}
