package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core symbol anchor (the core library is not available): the values it was given, kept. */
public class CoreSymbolAnchor {
    private double mX;
    private double mY;
    private CoreSymbolAnchorPlacementMode mPlacementMode;

    public CoreSymbolAnchor(double x, double y, CoreSymbolAnchorPlacementMode placementMode) {
        this.mX = x;
        this.mY = y;
        this.mPlacementMode = placementMode;
    }

    public double getX() {
        return mX;
    }

    public double getY() {
        return mY;
    }

    public CoreSymbolAnchorPlacementMode getPlacementMode() {
        return mPlacementMode;
    }
}
