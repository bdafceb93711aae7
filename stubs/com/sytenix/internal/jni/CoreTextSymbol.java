package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core text symbol (the core library is not available): the values it was given, kept. */
public class CoreTextSymbol extends CoreSymbol {
    private CoreColor mColor = new CoreRGBColor((short) 0, (short) 0, (short) 0, (short) 255);
    private float mSize = 8;
    private CoreFontWeight mFontWeight = CoreFontWeight.NORMAL;
    private CoreHorizontalAlignment mHorizontalAlignment = CoreHorizontalAlignment.CENTER;
    private CoreVerticalAlignment mVerticalAlignment = CoreVerticalAlignment.MIDDLE;

    public CoreTextSymbol() {
    }

    public CoreColor getColor() {
        return mColor;
    }

    public void setColor(CoreColor color) {
        this.mColor = color;
    }

    public float getSize() {
        return mSize;
    }

    public void setSize(float size) {
        this.mSize = size;
    }

    public CoreFontWeight getFontWeight() {
        return mFontWeight;
    }

    public void setFontWeight(CoreFontWeight fontWeight) {
        this.mFontWeight = fontWeight;
    }

    public CoreHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setHorizontalAlignment(CoreHorizontalAlignment horizontalAlignment) {
        this.mHorizontalAlignment = horizontalAlignment;
    }

    public CoreVerticalAlignment getVerticalAlignment() {
        return mVerticalAlignment;
    }

    public void setVerticalAlignment(CoreVerticalAlignment verticalAlignment) {
        this.mVerticalAlignment = verticalAlignment;
    }

    @Override
    public CoreSymbolType getObjectType() {
        return CoreSymbolType.TEXTSYMBOL;
    }

    @Override
    public CoreSymbol clone() {
        CoreTextSymbol copy = new CoreTextSymbol();
        copy.mColor = mColor;
        copy.mSize = mSize;
        copy.mFontWeight = mFontWeight;
        copy.mHorizontalAlignment = mHorizontalAlignment;
        copy.mVerticalAlignment = mVerticalAlignment;
        return copy;
    }
}
