package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core RGB colour (the core library is not available): keeps
 * the four channels and gives them back packed as ARGB, or with red and blue swapped as RGBA.
 */
public class CoreRGBColor extends CoreColor {
    private final short mRed;
    private final short mGreen;
    private final short mBlue;
    private final short mAlpha;

    public CoreRGBColor(short red, short green, short blue, short alpha) {
        this.mRed = red;
        this.mGreen = green;
        this.mBlue = blue;
        this.mAlpha = alpha;
    }

    @Override
    public int getArgb() {
        return (mAlpha & 0xFF) << 24 | (mRed & 0xFF) << 16 | (mGreen & 0xFF) << 8 | (mBlue & 0xFF);
    }

    public long getRGBA() {
        return ((mAlpha & 0xFF) << 24 | (mBlue & 0xFF) << 16 | (mGreen & 0xFF) << 8 | (mRed & 0xFF)) & 0xFFFFFFFFL;
    }
}
