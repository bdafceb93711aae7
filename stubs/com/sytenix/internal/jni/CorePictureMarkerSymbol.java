package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core picture marker symbol (the core library is not available): the values it was given, kept. */
public class CorePictureMarkerSymbol extends CoreSymbol {
    private CoreImage mImage;
    private float mOffsetY;

    public CorePictureMarkerSymbol(CoreImage image) {
        this.mImage = image;
    }

    public CoreImage getImage() {
        return mImage;
    }

    public float getOffsetY() {
        return mOffsetY;
    }

    public void setOffsetY(float offsetY) {
        this.mOffsetY = offsetY;
    }

    @Override
    public CoreSymbolType getObjectType() {
        return CoreSymbolType.PICTUREMARKERSYMBOL;
    }

    @Override
    public CoreSymbol clone() {
        CorePictureMarkerSymbol copy = new CorePictureMarkerSymbol(mImage);
        copy.mOffsetY = mOffsetY;
        return copy;
    }
}
