package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreAreaUnitId (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreAreaUnitId {
    OTHER(0),
    ACRES(109402),
    HECTARES(109401),
    SQUARECENTIMETERS(109451),
    SQUAREDECIMETERS(109450),
    SQUAREFEET(109405),
    SQUAREKILOMETERS(109414),
    SQUAREMETERS(109404),
    SQUAREMILES(109413),
    SQUAREMILLIMETERS(109452),
    SQUAREYARDS(109442);

    private final int mValue;

    CoreAreaUnitId(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreAreaUnitId fromValue(int value) {
        for (CoreAreaUnitId v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreAreaUnitId.values()");
    }
}
