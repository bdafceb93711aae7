package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreFormInputType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreFormInputType {
    BARCODESCANNERFORMINPUT(0),
    COMBOBOXFORMINPUT(1),
    DATETIMEPICKERFORMINPUT(2),
    RADIOBUTTONSFORMINPUT(3),
    SWITCHFORMINPUT(4),
    TEXTAREAFORMINPUT(5),
    TEXTBOXFORMINPUT(6),
    UNSUPPORTEDFORMINPUT(7);

    private final int mValue;

    CoreFormInputType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreFormInputType fromValue(int value) {
        for (CoreFormInputType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreFormInputType.values()");
    }
}
