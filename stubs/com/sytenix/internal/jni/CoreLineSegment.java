package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core straight segment (the core library is not available). */
public class CoreLineSegment extends CoreSegment {
    public CoreLineSegment(double xStart, double yStart, double zStart, double xEnd, double yEnd, double zEnd,
            CoreSpatialReference spatialReference) {
        this(new CorePoint(xStart, yStart, zStart, spatialReference), new CorePoint(xEnd, yEnd, zEnd, spatialReference),
                spatialReference);
    }

    public CoreLineSegment(double xStart, double yStart, double xEnd, double yEnd, CoreSpatialReference spatialReference) {
        this(new CorePoint(xStart, yStart, spatialReference), new CorePoint(xEnd, yEnd, spatialReference), spatialReference);
    }

    public CoreLineSegment(CorePoint startPoint, CorePoint endPoint, CoreSpatialReference spatialReference) {
        super(startPoint, endPoint, spatialReference != null ? spatialReference : startPoint.getSpatialReference());
    }

    /** The segment of the given length leaving the start point at the given angle (radians, from the x axis). */
    public static CoreLineSegment createLineAtAngleFromStartPoint(CorePoint startPoint, double angleRadians, double length) {
        CorePoint end = new CorePoint(startPoint.getX() + length * Math.cos(angleRadians),
                startPoint.getY() + length * Math.sin(angleRadians), startPoint.getSpatialReference());
        return new CoreLineSegment(startPoint, end, startPoint.getSpatialReference());
    }
}
