package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core cubic Bezier segment (the core library is not available): its four points. */
public class CoreCubicBezierSegment extends CoreSegment {
    private final CorePoint mControlPoint1;
    private final CorePoint mControlPoint2;

    public CoreCubicBezierSegment(CorePoint startPoint, CorePoint controlPoint1, CorePoint controlPoint2,
            CorePoint endPoint, CoreSpatialReference spatialReference) {
        super(startPoint, endPoint, spatialReference);
        this.mControlPoint1 = controlPoint1;
        this.mControlPoint2 = controlPoint2;
    }

    public CorePoint getControlPoint1() {
        return mControlPoint1;
    }

    public CorePoint getControlPoint2() {
        return mControlPoint2;
    }

    @Override
    public boolean isCurve() {
        return true;
    }
}
