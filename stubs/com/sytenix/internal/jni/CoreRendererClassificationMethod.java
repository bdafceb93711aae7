package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreRendererClassificationMethod (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreRendererClassificationMethod {
    DEFINEDINTERVAL(0),
    EQUALINTERVAL(1),
    GEOMETRICALINTERVAL(2),
    MANUAL(3),
    NATURALBREAKS(4),
    QUANTILE(5),
    STANDARDDEVIATION(6);

    private final int mValue;

    CoreRendererClassificationMethod(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreRendererClassificationMethod fromValue(int value) {
        for (CoreRendererClassificationMethod v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreRendererClassificationMethod.values()");
    }
}
