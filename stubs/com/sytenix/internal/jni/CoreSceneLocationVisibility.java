package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreSceneLocationVisibility (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreSceneLocationVisibility {
    VISIBLE(0),
    HIDDENBYBASESURFACE(1),
    HIDDENBYELEVATION(2),
    NOTONSCREEN(3);

    private final int mValue;

    CoreSceneLocationVisibility(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreSceneLocationVisibility fromValue(int value) {
        for (CoreSceneLocationVisibility v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreSceneLocationVisibility.values()");
    }
}
