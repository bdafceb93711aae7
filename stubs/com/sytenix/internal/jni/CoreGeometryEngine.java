/*
 * Projects geometries between WKID 4326 and 3857 with the spherical Mercator formulas on a 6378137
 * m radius. project returns the input unchanged when its reference is null or equals the target;
 * otherwise it picks a direction and passes the geometry to transform. transform converts a point,
 * an envelope's two corners only, each point of a multipoint, or each part of a polygon or
 * polyline, rebuilt through a builder that opens a new part before adding that part's points. For
 * example, longitude 180 gives x = π × 6378137 ≈ 20037508.34, and latitude 0 gives y = 0. Extents
 * merge by smaller minimums and larger maximums, keep the first envelope's spatial reference and
 * drop z and m ranges, and an empty collection gives null. Any other pair of references, or a
 * non-null datum transformation, throws UnsupportedOperationException, and equals defers to
 * geometry1.equals.
 */
package com.sytenix.internal.jni;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map SDK's native core geometry engine (the core library is not available).
 * It does what the map needs to place things: projecting between WGS 84 (4326) and Web Mercator
 * (3857), combining extents and comparing geometries. Every other operation is the real engine's
 * work and fails with UnsupportedOperationException.
 */
public final class CoreGeometryEngine {
    private static final double EARTH_RADIUS = 6378137.0;

    private CoreGeometryEngine() {
    }

    private static UnsupportedOperationException unavailable(String operation) {
        return new UnsupportedOperationException(operation + " is not part of the geometry engine stand-in.");
    }

    private static CoreEnvelope combine(CoreEnvelope a, CoreEnvelope b) {
        return new CoreEnvelope(Math.min(a.getXMin(), b.getXMin()), Math.min(a.getYMin(), b.getYMin()),
                Math.max(a.getXMax(), b.getXMax()), Math.max(a.getYMax(), b.getYMax()), null, null, null, null,
                a.getSpatialReference());
    }

    private static CorePoint transformPoint(CorePoint p, CoreSpatialReference to, boolean toMercator) {
        double x;
        double y;
        if (toMercator) {
            x = Math.toRadians(p.getX()) * EARTH_RADIUS;
            y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(p.getY()) / 2)) * EARTH_RADIUS;
        } else {
            x = Math.toDegrees(p.getX() / EARTH_RADIUS);
            y = Math.toDegrees(2 * Math.atan(Math.exp(p.getY() / EARTH_RADIUS)) - Math.PI / 2);
        }
        return CorePoint.createWithZMSpatialReference(x, y, p.getZ(), p.getM(), to);
    }

    private static CoreGeometry transform(CoreGeometry geometry, CoreSpatialReference to, boolean toMercator) {
        if (geometry instanceof CorePoint) {
            return transformPoint((CorePoint) geometry, to, toMercator);
        }
        if (geometry instanceof CoreEnvelope) {
            CoreEnvelope e = (CoreEnvelope) geometry;
            CorePoint min = transformPoint(new CorePoint(e.getXMin(), e.getYMin(), null), to, toMercator);
            CorePoint max = transformPoint(new CorePoint(e.getXMax(), e.getYMax(), null), to, toMercator);
            return new CoreEnvelope(min.getX(), min.getY(), max.getX(), max.getY(), null, null, null, null, to);
        }
        if (geometry instanceof CoreMultipoint) {
            List<CorePoint> points = new ArrayList<>();
            for (CorePoint p : ((CoreMultipoint) geometry).pointList()) {
                points.add(transformPoint(p, to, toMercator));
            }
            return new CoreMultipoint(points, to);
        }
        CoreMultipart multipart = (CoreMultipart) geometry;
        CoreMultipartBuilder builder = multipart instanceof CorePolygon ? new CorePolygonBuilder(to) : new CorePolylineBuilder(to);
        for (CoreImmutablePart part : multipart.getParts().parts()) {
            builder.getParts().insertPart(builder.getParts().getSize(), new CoreMutablePart(to));
            for (CorePoint p : part.points()) {
                builder.addPoint(transformPoint(p, to, toMercator));
            }
        }
        return builder.toGeometry();
    }

    public static CoreEnvelope combineExtents(CoreGeometry geometry1, CoreGeometry geometry2) {
        return combine(geometry1.getExtent(), geometry2.getExtent());
    }

    public static CoreGeometry project(CoreGeometry geometry, CoreSpatialReference spatialReference) {
        CoreSpatialReference from = geometry.getSpatialReference();
        if (from == null || from.equals(spatialReference)) {
            return geometry;
        }
        if (from.getWkid() == CoreSpatialReference.WGS84 && spatialReference.getWkid() == CoreSpatialReference.WEB_MERCATOR) {
            return transform(geometry, spatialReference, true);
        }
        if (from.getWkid() == CoreSpatialReference.WEB_MERCATOR && spatialReference.getWkid() == CoreSpatialReference.WGS84) {
            return transform(geometry, spatialReference, false);
        }
        throw unavailable("project from " + from.getWkid() + " to " + spatialReference.getWkid());
    }

    public static CoreEnvelope combineExtentsCollection(CoreVector geometries) {
        CoreEnvelope result = null;
        for (long i = 0; i < geometries.getSize(); i++) {
            CoreEnvelope extent = geometries.at(i).getValueAsGeometry().getExtent();
            result = result == null ? extent : combine(result, extent);
        }
        return result;
    }

    public static CoreGeometry projectWithTransformation(CoreGeometry geometry, CoreSpatialReference spatialReference, CoreDatumTransformation datumTransformation) {
        if (datumTransformation != null) {
            throw unavailable("projectWithTransformation");
        }
        return project(geometry, spatialReference);
    }

    public static CoreGeometry rotate(CoreGeometry geometry, double angle, CorePoint origin) {
        throw unavailable("rotate");
    }

    public static CoreGeometry scale(CoreGeometry geometry, double scaleX, double scaleY, CorePoint origin) {
        throw unavailable("scale");
    }

    public static double area(CoreGeometry geometry) {
        throw unavailable("area");
    }

    public static double areaGeodetic(CoreGeometry geometry, CoreAreaUnit unit, CoreGeodeticCurveType curveType) {
        throw unavailable("areaGeodetic");
    }

    public static CoreGeometry boundary(CoreGeometry geometry) {
        throw unavailable("boundary");
    }

    public static CorePolygon bufferGeodetic(CoreGeometry geometry, double distance, CoreLinearUnit distanceUnit, double maxDeviation, CoreGeodeticCurveType curveType) {
        throw unavailable("bufferGeodetic");
    }

    public static CorePolygon buffer(CoreGeometry geometry, double distance) {
        throw unavailable("buffer");
    }

    public static CoreGeometry clip(CoreGeometry geometry, CoreEnvelope envelope) {
        throw unavailable("clip");
    }

    public static boolean contains(CoreGeometry geometry1, CoreGeometry geometry2) {
        throw unavailable("contains");
    }

    public static CoreGeometry convexHull(CoreGeometry geometry) {
        throw unavailable("convexHull");
    }

    public static CorePoint createPointAlong(CorePolyline polyline, double distance) {
        throw unavailable("createPointAlong");
    }

    public static CoreGeometry removeM(CoreGeometry geometry) {
        throw unavailable("removeM");
    }

    public static CoreGeometry setM(CoreGeometry geometry, double m) {
        throw unavailable("setM");
    }

    public static CoreGeometry removeZ(CoreGeometry geometry) {
        throw unavailable("removeZ");
    }

    public static CoreGeometry setZ(CoreGeometry geometry, double z) {
        throw unavailable("setZ");
    }

    public static CoreGeometry removeZAndM(CoreGeometry geometry) {
        throw unavailable("removeZAndM");
    }

    public static CoreGeometry setZAndM(CoreGeometry geometry, double z, double m) {
        throw unavailable("setZAndM");
    }

    public static boolean crosses(CoreGeometry geometry1, CoreGeometry geometry2) {
        throw unavailable("crosses");
    }

    public static CoreGeometry densifyGeodetic(CoreGeometry geometry, double maxSegmentLength, CoreLinearUnit lengthUnit, CoreGeodeticCurveType curveType) {
        throw unavailable("densifyGeodetic");
    }

    public static CoreGeometry densify(CoreGeometry geometry, double maxSegmentLength) {
        throw unavailable("densify");
    }

    public static CoreGeometry difference(CoreGeometry geometry1, CoreGeometry geometry2) {
        throw unavailable("difference");
    }

    public static boolean disjoint(CoreGeometry geometry1, CoreGeometry geometry2) {
        throw unavailable("disjoint");
    }

    public static CoreGeodeticDistanceResult distanceGeodetic(CorePoint point1, CorePoint point2, CoreLinearUnit distanceUnit, CoreAngularUnit azimuthUnit, CoreGeodeticCurveType curveType) {
        throw unavailable("distanceGeodetic");
    }

    public static double distance(CoreGeometry geometry1, CoreGeometry geometry2) {
        throw unavailable("distance");
    }

    public static CoreGeometry ellipseGeodesic(CoreGeodesicEllipseParameters parameters) {
        throw unavailable("ellipseGeodesic");
    }

    public static boolean equals(CoreGeometry geometry1, CoreGeometry geometry2) {
        return geometry1.equals(geometry2);
    }

    public static CorePolyline extend(CorePolyline polyline, CorePolyline extender, int extendOptions) {
        throw unavailable("extend");
    }

    public static double fractionAlong(CorePolyline line, CorePoint point, double tolerance) {
        throw unavailable("fractionAlong");
    }

    public static CoreGeometry generalize(CoreGeometry geometry, double maxDeviation, boolean removeDegenerateParts) {
        throw unavailable("generalize");
    }

    public static CoreGeometry intersection(CoreGeometry geometry1, CoreGeometry geometry2) {
        throw unavailable("intersection");
    }

    public static boolean intersects(CoreGeometry geometry1, CoreGeometry geometry2) {
        throw unavailable("intersects");
    }

    public static boolean isSimple(CoreGeometry geometry) {
        throw unavailable("isSimple");
    }

    public static CorePoint labelPoint(CorePolygon polygon) {
        throw unavailable("labelPoint");
    }

    public static double length(CoreGeometry geometry) {
        throw unavailable("length");
    }

    public static double lengthGeodetic(CoreGeometry geometry, CoreLinearUnit lengthUnit, CoreGeodeticCurveType curveType) {
        throw unavailable("lengthGeodetic");
    }

    public static CoreGeometry move(CoreGeometry geometry, double deltaX, double deltaY) {
        throw unavailable("move");
    }

    public static CoreProximityResult nearestCoordinate(CoreGeometry geometry, CorePoint point) {
        throw unavailable("nearestCoordinate");
    }

    public static CoreProximityResult nearestCoordinateGeodetic(CoreGeometry geometry, CorePoint point, double maxDeviation, CoreLinearUnit deviationUnit) {
        throw unavailable("nearestCoordinateGeodetic");
    }

    public static CoreProximityResult nearestVertex(CoreGeometry geometry, CorePoint point) {
        throw unavailable("nearestVertex");
    }

    public static CoreGeometry normalizeCentralMeridian(CoreGeometry geometry) {
        throw unavailable("normalizeCentralMeridian");
    }

    public static CoreGeometry offset(CoreGeometry geometry, double distance, CoreGeometryOffsetType offsetType, double bevelRatio, double flattenError) {
        throw unavailable("offset");
    }

    public static boolean overlaps(CoreGeometry geometry1, CoreGeometry geometry2) {
        throw unavailable("overlaps");
    }

    public static boolean relate(CoreGeometry geometry1, CoreGeometry geometry2, String relation) {
        throw unavailable("relate");
    }

    public static CoreMultipart reshape(CoreMultipart geometry, CorePolyline reshaper) {
        throw unavailable("reshape");
    }

    public static CoreGeometry sectorGeodesic(CoreGeodesicSectorParameters parameters) {
        throw unavailable("sectorGeodesic");
    }

    public static CoreGeometry simplify(CoreGeometry geometry) {
        throw unavailable("simplify");
    }

    public static CoreGeometry symmetricDifference(CoreGeometry geometry1, CoreGeometry geometry2) {
        throw unavailable("symmetricDifference");
    }

    public static boolean touches(CoreGeometry geometry1, CoreGeometry geometry2) {
        throw unavailable("touches");
    }

    public static CoreArray autoComplete(CoreVector existingBoundaries, CoreVector newBoundaries) {
        throw unavailable("autoComplete");
    }

    public static CoreArray bufferCollection(CoreVector geometries, CoreVector distances, boolean unionResult) {
        throw unavailable("bufferCollection");
    }

    public static CoreArray bufferGeodeticCollection(CoreVector geometries, CoreVector distances, CoreLinearUnit distanceUnit, double maxDeviation, CoreGeodeticCurveType curveType, boolean unionResult) {
        throw unavailable("bufferGeodeticCollection");
    }

    public static CoreArray convexHullCollection(CoreVector geometries, boolean merge) {
        throw unavailable("convexHullCollection");
    }

    public static CoreArray cut(CoreGeometry geometry, CorePolyline cutter) {
        throw unavailable("cut");
    }

    public static CoreArray intersections(CoreGeometry geometry1, CoreGeometry geometry2) {
        throw unavailable("intersections");
    }

    public static CoreArray moveGeodetic(CoreVector points, double distance, CoreLinearUnit distanceUnit, double azimuth, CoreAngularUnit azimuthUnit, CoreGeodeticCurveType curveType) {
        throw unavailable("moveGeodetic");
    }

    public static CoreGeometry union(CoreGeometry geometry1, CoreGeometry geometry2) {
        throw unavailable("union");
    }

    public static CoreGeometry unionCollection(CoreVector geometries) {
        throw unavailable("unionCollection");
    }

    public static boolean within(CoreGeometry geometry1, CoreGeometry geometry2) {
        throw unavailable("within");
    }
}
