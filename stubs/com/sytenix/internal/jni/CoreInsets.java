package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core insets (the core library is not available): the values it was given, kept. */
public class CoreInsets {
    private double mLeft;
    private double mRight;
    private double mTop;
    private double mBottom;

    protected CoreInsets() {
    }

    public CoreInsets(double arg0, double arg1, double arg2, double arg3) {
        this.mLeft = arg0;
        this.mRight = arg1;
        this.mTop = arg2;
        this.mBottom = arg3;
    }

    public double getLeft() {
        return mLeft;
    }

    public double getRight() {
        return mRight;
    }

    public double getTop() {
        return mTop;
    }

    public double getBottom() {
        return mBottom;
    }
}
