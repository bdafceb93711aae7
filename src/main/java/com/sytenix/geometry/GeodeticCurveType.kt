package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeodeticCurveType

/**
 * Geodetic curve type
 */
public sealed class GeodeticCurveType(internal val coreGeodeticCurveType: CoreGeodeticCurveType) {
   
    /**
     * The shortest path on the surface of a spheroid between 2 points.
     */
    public object Geodesic : GeodeticCurveType(CoreGeodeticCurveType.GEODESIC)

    /**
     * A path between two points along a constant azimuth. A spiral shape on the
     * globe that approaches the poles.
     */
    public object Loxodrome : GeodeticCurveType(CoreGeodeticCurveType.LOXODROME)

    /**
     * Refers to an ellipse having the same center as the spheroid with one or two
     * semi axes equal in length to those of the spheroid.
     */
    public object GreatElliptic : GeodeticCurveType(CoreGeodeticCurveType.GREATELLIPTIC)

    /**
     * The arc formed by the intersection of a plane and the spheroid where the plane
     * is perpendicular to the spheroid.
     */
    public object NormalSection : GeodeticCurveType(CoreGeodeticCurveType.NORMALSECTION)

    /**
     * A spherical type curve that provides lines that typically end up close to the
     * shortest path.
     */
    public object ShapePreserving : GeodeticCurveType(CoreGeodeticCurveType.SHAPEPRESERVING)

    /**
     * Maps each core enum value back to its singleton object, so converted values compare equal by
     * identity with the public objects.
     */
    internal object Factory {
        fun convertToPublic(coreGeodeticCurveType: CoreGeodeticCurveType): GeodeticCurveType {
            // Any core value not listed here throws IllegalArgumentException instead of falling
            // back to a default curve type.
            return when (coreGeodeticCurveType) {
                CoreGeodeticCurveType.GEODESIC -> Geodesic
                CoreGeodeticCurveType.GREATELLIPTIC -> GreatElliptic
                CoreGeodeticCurveType.LOXODROME -> Loxodrome
                CoreGeodeticCurveType.NORMALSECTION -> NormalSection
                CoreGeodeticCurveType.SHAPEPRESERVING -> ShapePreserving
                else -> throw IllegalArgumentException("Could not convert internal CoreGeodeticCurveType enum value to public type.")
            }
        }
    }
}
