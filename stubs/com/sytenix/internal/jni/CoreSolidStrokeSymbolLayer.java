package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core solid stroke symbol layer (the core library is not available): its kind and the values it was given, kept. */
public class CoreSolidStrokeSymbolLayer extends CoreStrokeSymbolLayer {
    private double mWidth;
    private CoreColor mColor;

    public CoreSolidStrokeSymbolLayer(double width, CoreColor color) {
        this.mWidth = width;
        this.mColor = color;
    }

    public double getWidth() {
        return mWidth;
    }

    public CoreColor getColor() {
        return mColor;
    }

    @Override
    public CoreSymbolLayerType getObjectType() {
        return CoreSymbolLayerType.SOLIDSTROKESYMBOLLAYER;
    }
}
