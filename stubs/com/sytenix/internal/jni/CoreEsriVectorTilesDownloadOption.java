package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreEsriVectorTilesDownloadOption (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreEsriVectorTilesDownloadOption {
    USEORIGINALSERVICE(0),
    USEREDUCEDFONTSSERVICE(1);

    private final int mValue;

    CoreEsriVectorTilesDownloadOption(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreEsriVectorTilesDownloadOption fromValue(int value) {
        for (CoreEsriVectorTilesDownloadOption v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreEsriVectorTilesDownloadOption.values()");
    }
}
