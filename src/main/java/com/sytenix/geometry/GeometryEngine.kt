package com.sytenix.geometry

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreGeometryEngine
import com.sytenix.internal.platformextensions.createCoreVector

/**
 * Provides a set of methods in order to perform a variety of geometric
 * operations such as geometry projection, union, and intersect. The work is done by the
 * native core geometry engine.
 */
public object GeometryEngine {


    /**
     * Returns the resulting extent from the two given geometries. The result has the combined
     * extent of the two geometry inputs.
     *
     * Returns `null` if the operation fails.
     */
    public fun combineExtentsOrNull(geometry1: Geometry, geometry2: Geometry): Envelope? = try {
        // The `!!` turns a null conversion into a NullPointerException, which the catch below
        // handles. A null result from the core and a thrown failure therefore both reach the
        // caller as `null`.
        Envelope.Factory.convertToPublic(
            CoreGeometryEngine.combineExtents(
                geometry1.coreGeometry,
                geometry2.coreGeometry
            )
        )!!
    } catch (e: Throwable) {
        // Every Throwable ends here as `null`, including Errors as well as exceptions. No cause is
        // passed on to the caller.
        null
    }

    /**
     * Projects the input geometry to the specified [spatialReference].
     *
     * Returns `null` if the project operation fails.
     */
    @Suppress("UNCHECKED_CAST")
    public fun <T : Geometry> projectOrNull(geometry: T, spatialReference: SpatialReference): T? = try {
        // T is erased at run time, so `as T` checks nothing inside this function. A result of
        // another Geometry subtype would raise ClassCastException only where the caller uses it as
        // T, which is outside this try.
        Geometry.Factory.convertToPublic(
            CoreGeometryEngine.project(
                geometry.coreGeometry,
                spatialReference.coreSpatialReference
            )
        )!! as T
    } catch (e: Throwable) {
        // A failed projection and a null conversion both return `null`, so callers cannot tell
        // them apart.
        null
    }

    /**
     * Returns the resulting extent from the combination of the given
     * geometries. The result has the combined extent of the input geometries.
     *
     * Returns `null` if the operation fails.
     */
    public fun combineExtentsOrNull(geometries: Iterable<Geometry>): Envelope? = try {
        // The Iterable is copied into a core vector of GEOMETRY elements inside the try. A failure
        // while building that vector is caught below as well and reported as `null`.
        Envelope.Factory.convertToPublic(
            CoreGeometryEngine.combineExtentsCollection(
                geometries.createCoreVector(CoreElementType.GEOMETRY)
            )
        )!!
    } catch (e: Throwable) {
        null
    }

    /**
     * Projects the input geometry to the specified [outputSpatialReference], using the given
     * [datumTransformation] if one is provided.
     *
     * Returns `null` if the project operation fails.
     */
    @Suppress("UNCHECKED_CAST")
    public fun <T : Geometry> projectOrNull(
        geometry: T,
        outputSpatialReference: SpatialReference,
        datumTransformation: DatumTransformation?
    ): T? = try {
        // A null datumTransformation reaches the core as null; no default is chosen on this side.
        // The `!!` and unchecked `as T` follow the same rules as the other projectOrNull.
        Geometry.Factory.convertToPublic(
            CoreGeometryEngine.projectWithTransformation(
                geometry.coreGeometry,
                outputSpatialReference.coreSpatialReference,
                datumTransformation?.coreDatumTransformation
            )
        )!! as T
    } catch (e: Throwable) {
        null
    }

    /**
     * Rotates the input geometry by [angle].
     *
     * An optional [origin] can be specified as the center of the rotation.
     */
    public fun rotate(geometry: Geometry, angle: Double, origin: Point? = null): Geometry =
        Geometry.Factory.convertToPublic(
            CoreGeometryEngine.rotate(
                geometry.coreGeometry,
                angle,
                origin?.corePoint
            )
        )!!

    /**
     * Scales the input geometry by [scaleX] and [scaleY].
     *
     * An optional [origin] specifies the center of the scaling.
     */
    public fun scale(
        geometry: Geometry,
        scaleX: Double,
        scaleY: Double,
        origin: Point? = null
    ): Geometry = Geometry.Factory.convertToPublic(
        CoreGeometryEngine.scale(
            geometry.coreGeometry,
            scaleX,
            scaleY,
            origin?.corePoint
        )
    )!!

    /**
     * Returns the planar (Euclidean) area of the geometry.
     */
    public fun area(geometry: Geometry): Double = CoreGeometryEngine.area(geometry.coreGeometry)

    /**
     * Returns a geodetic area of the geometry.
     *
     * @param geometry to measure
     * @param unit the unit of the result
     * @param curveType the geodetic curve type to use.
     */
    public fun areaGeodetic(
        geometry: Geometry,
        unit: AreaUnit?,
        curveType: GeodeticCurveType
    ): Double = CoreGeometryEngine.areaGeodetic(
        geometry.coreGeometry,
        unit?.coreAreaUnit,
        curveType.coreGeodeticCurveType
    )

    /**
     * Returns the topological boundary of this geometry.
     *
     * Returns `null` if the operation fails.
     */
    public fun boundaryOrNull(
        geometry: Geometry
    ): Geometry? = try {
        // Uses the same contract as the other OrNull functions: a null from the core and an
        // exception both become `null`.
        Geometry.Factory.convertToPublic(CoreGeometryEngine.boundary(geometry.coreGeometry))!!
    } catch (e: Throwable) {
        null
    }

    /**
     * Constructs a geodetic buffer of the given geometry at the given distance.
     *
     * Returns `null` if the operation fails.
     *
     * @param geometry to buffer
     * @param distance to buffer. A NaN distance is treated as 0.
     * @param distanceUnit [LinearUnit] of the [distance].
     * @param maxDeviation the maximum allowed deviation.
     * @param curveType the geodetic curve type to use.
     */
    public fun bufferGeodeticOrNull(
        geometry: Geometry,
        distance: Double,
        distanceUnit: LinearUnit?,
        maxDeviation: Double,
        curveType: GeodeticCurveType,
    ): Polygon? = try {
        // A NaN distance is replaced with 0.0 before the call, so NaN never reaches the core.
        // maxDeviation is passed through unchanged, NaN included.
        Polygon.Factory.convertToPublic(
            CoreGeometryEngine.bufferGeodetic(
                geometry.coreGeometry,
                if (distance.isNaN()) 0.0 else distance,
                distanceUnit?.coreLinearUnit,
                maxDeviation,
                curveType.coreGeodeticCurveType
            )
        )!!
    } catch (e: Throwable) {
        null
    }

    /**
     * Constructs a buffer of the given geometry at the given distance.
     *
     * Returns `null` if the operation fails.
     *
     * @param geometry to buffer
     * @param distance to buffer. A NaN distance is treated as 0.
     */
    public fun bufferOrNull(
        geometry: Geometry,
        distance: Double
    ): Polygon? = try {
        // A NaN distance is sent to the core as 0.0. Any other value, including negative or
        // infinite ones, is passed through as given.
        Polygon.Factory.convertToPublic(
            CoreGeometryEngine.buffer(
                geometry.coreGeometry,
                if (distance.isNaN()) 0.0 else distance
            )
        )!!
    } catch (e: Throwable) {
        null
    }

    /**
     * Returns a geometry that is clipped to the given envelope.
     *
     * Returns `null` if the operation fails.
     *
     * @param geometry to clip
     * @param envelope to use as a boundary
     */
    public fun clipOrNull(geometry: Geometry, envelope: Envelope): Geometry? = try {
        // The envelope is passed as its core envelope. Whatever the core throws for a given pair
        // surfaces here only as `null`.
        Geometry.Factory.convertToPublic(
            CoreGeometryEngine.clip(
                geometry.coreGeometry,
                envelope.coreEnvelope
            )
        )!!
    } catch (e: Throwable) {
        null
    }

    /**
     * Returns true if [geometry1] contains [geometry2].
     */
    public fun contains(geometry1: Geometry, geometry2: Geometry): Boolean = CoreGeometryEngine.contains(
        geometry1.coreGeometry,
        geometry2.coreGeometry
    )

    /**
     * Returns the convex hull of the geometry.
     *
     * Returns `null` if the operation fails.
     *
     * @param geometry for which to return the convex hull.
     */
    public fun convexHullOrNull(
        geometry: Geometry
    ): Geometry? = try {
        // The result is converted as a general Geometry, so callers must not assume a particular
        // subtype.
        Geometry.Factory.convertToPublic(
            CoreGeometryEngine.convexHull(
                geometry.coreGeometry
            )
        )!!
    } catch (e: Throwable) {
        null
    }

    /**
     * Returns a [Point] representing a location along a [Polyline] at the
     * provided [distance].
     *
     * Returns `null` if the operation fails.
     *
     * @param polyline along which the point is created
     * @param distance for point creation. A NaN distance is treated as 0.
     */
    public fun createPointAlongOrNull(
        polyline: Polyline,
        distance: Double
    ): Point? = try {
        // For a NaN distance the core receives 0.0. A failure, or a null point from the core,
        // returns `null`.
        Point.Factory.convertToPublic(
            CoreGeometryEngine.createPointAlong(
                polyline.corePolyline,
                if (distance.isNaN()) 0.0 else distance
            )
        )!!
    } catch (e: Throwable) {
        null
    }

    /**
     * Returns the geometry with M values.
     *
     * If [m] is not `null`, the resulting M value will be the value passed in. If [m] is `null`,
     * the M values are removed.
     */
    @Suppress("UNCHECKED_CAST")
    public fun <T : Geometry> createWithM(
        geometry: T,
        m: Double?
    ): T {
        // There is no try in this function. A core failure, or a null conversion through `!!`,
        // propagates as an exception instead of becoming `null`.
        return if (m == null) {
            // A null m means remove M. This function cannot leave existing M values as they are.
            Geometry.Factory.convertToPublic(CoreGeometryEngine.removeM(geometry.coreGeometry))!! as T
        } else {
            Geometry.Factory.convertToPublic(CoreGeometryEngine.setM(geometry.coreGeometry, m))!! as T
        }
    }

    /**
     * Returns the geometry with Z values.
     *
     * If [z] is not `null`, the resulting Z value will be the value passed in. If [z] is `null`,
     * the Z values are removed.
     */
    @Suppress("UNCHECKED_CAST")
    public fun <T : Geometry> createWithZ(
        geometry: T,
        z: Double?
    ): T {
        // This mirrors createWithM for Z: there is no try, and null means the Z values are
        // removed.
        return if (z == null) {
            Geometry.Factory.convertToPublic(CoreGeometryEngine.removeZ(geometry.coreGeometry))!! as T
        } else {
            Geometry.Factory.convertToPublic(CoreGeometryEngine.setZ(geometry.coreGeometry, z))!! as T
        }
    }

    /**
     * Returns the geometry with Z and/or M values.
     *
     * For each of Z and M: if the value is `null`, the dimension is removed; otherwise it is
     * set to the value passed in.
     */
    @Suppress("UNCHECKED_CAST")
    public fun <T : Geometry> createWithZAndM(
        geometry: T,
        z: Double?,
        m: Double?
    ): T {
        // The four branches cover every combination of null and non-null, so the else never runs.
        // It is there because a subject-less when used as an expression must have one. The single
        // conversion, `!!` and unchecked `as T` apply to every branch.
        return Geometry.Factory.convertToPublic(
            when {
                // With both values null, a single core call drops both dimensions.
                z == null && m == null -> CoreGeometryEngine.removeZAndM(geometry.coreGeometry)
                // The inner call strips Z first, and the outer call then sets M on that stripped
                // geometry. The result carries M but no Z, whatever the input had.
                z == null && m != null -> CoreGeometryEngine.setM(
                    CoreGeometryEngine.removeZ(geometry.coreGeometry),
                    m
                )
                // This mirrors the branch above: M is stripped first, then Z is set. The result
                // carries Z but no M.
                z != null && m == null -> CoreGeometryEngine.setZ(
                    CoreGeometryEngine.removeM(geometry.coreGeometry),
                    z
                )
                // With both values given, one core call sets Z and M together.
                z != null && m != null -> CoreGeometryEngine.setZAndM(
                    geometry.coreGeometry,
                    z,
                    m
                )
                else -> throw IllegalArgumentException("Parameters cannot be neither null nor not null")
            }
        )!! as T
    }

    /**
     * Returns true if [geometry1] crosses [geometry2].
     */
    public fun crosses(geometry1: Geometry, geometry2: Geometry): Boolean = CoreGeometryEngine.crosses(
        geometry1.coreGeometry,
        geometry2.coreGeometry
    )

    /**
     * Returns a densified version of the input geometry on a geodetic curve.
     *
     * Returns `null` if the operation fails.
     *
     * @param maxSegmentLength maximum allowed segment length of result
     * @param lengthUnit the unit of [maxSegmentLength].
     * @param curveType the geodetic curve type to use.
     */
    public fun densifyGeodeticOrNull(
        geometry: Geometry,
        maxSegmentLength: Double,
        lengthUnit: LinearUnit?,
        curveType: GeodeticCurveType
    ): Geometry? = try {
        // A null lengthUnit is passed to the core as null. maxSegmentLength is not checked on this
        // side, so zero, negative or NaN values go straight to the core.
        Geometry.Factory.convertToPublic(
            CoreGeometryEngine.densifyGeodetic(
                geometry.coreGeometry,
                maxSegmentLength,
                lengthUnit?.coreLinearUnit,
                curveType.coreGeodeticCurveType
            )
        )!!
    } catch (e: Throwable) {
        null
    }

    /**
     * Returns a densified version of the input geometry.
     *
     * Returns `null` if the operation fails.
     *
     * @param maxSegmentLength maximum allowed segment length of result
     */
    public fun densifyOrNull(geometry: Geometry, maxSegmentLength: Double): Geometry? = try {
        // maxSegmentLength is passed unchecked. Any rejection by the core comes back as `null`.
        Geometry.Factory.convertToPublic(
            CoreGeometryEngine.densify(
                geometry.coreGeometry,
                maxSegmentLength
            )
        )!!
    } catch (e: Throwable) {
        null
    }

    /**
     * Returns the difference of two geometries: the part of [geometry1] that does not
     * overlap with [geometry2].
     *
     * Returns `null` if the operation fails.
     *
     * @param geometry1 the geometry that is modified
     * @param geometry2 the geometry to subtract from geometry1
     */
    public fun differenceOrNull(geometry1: Geometry, geometry2: Geometry): Geometry? = try {
        // Argument order matters here: the result is geometry1 minus geometry2, and swapping the
        // arguments gives the other remainder.
        Geometry.Factory.convertToPublic(
            CoreGeometryEngine.difference(
                geometry1.coreGeometry,
                geometry2.coreGeometry
            )
        )!!
    } catch (e: Throwable) {
        null
    }

    /**
     * Returns true when [geometry1] and [geometry2] do not intersect.
     */
    public fun disjoint(geometry1: Geometry, geometry2: Geometry): Boolean = CoreGeometryEngine.disjoint(
        geometry1.coreGeometry,
        geometry2.coreGeometry
    )

    /**
     * Returns a geodetic distance result between [point1] and [point2].
     *
     * Returns `null` if the operation fails.
     *
     * @param point1 point from which to calculate the geodetic distance to [point2]
     * @param distanceUnit expected distance unit.
     * @param azimuthUnit expected azimuth unit.
     * @param curveType the geodetic curve type to use.
     */
    public fun distanceGeodeticOrNull(
        point1: Point,
        point2: Point,
        distanceUnit: LinearUnit?,
        azimuthUnit: AngularUnit?,
        curveType: GeodeticCurveType
    ): GeodeticDistanceResult? = try {
        // Both distanceUnit and azimuthUnit may be null and are forwarded as null. A null result
        // from the core becomes `null` through `!!` and the catch.
        GeodeticDistanceResult.Factory.convertToPublic(
            CoreGeometryEngine.distanceGeodetic(
                point1.corePoint,
                point2.corePoint,
                distanceUnit?.coreLinearUnit,
                azimuthUnit?.coreAngularUnit,
                curveType.coreGeodeticCurveType
            )
        )!!
    } catch (e: Throwable) {
        null
    }

    /**
     * Returns the distance between the two geometries.
     *
     * Returns `null` if the operation fails.
     *
     * @param geometry1 input geometry 1
     * @param geometry2 input geometry 2
     */
    public fun distanceOrNull(geometry1: Geometry, geometry2: Geometry): Double? = try {
        // The core returns a Double that needs no conversion, so there is no `!!`. Only a thrown
        // exception produces `null`.
        CoreGeometryEngine.distance(
            geometry1.coreGeometry,
            geometry2.coreGeometry
        )
    } catch (e: Throwable) {
        null
    }

    /**
     * Creates a geodesic ellipse from the given [parameters].
     *
     * Returns `null` if the operation fails.
     */
    public fun ellipseGeodesicOrNull(parameters: GeodesicEllipseParameters): Geometry? = try {
        // The parameters object is read through its core counterpart at call time. Any invalid
        // combination surfaces here only as `null`.
        Geometry.Factory.convertToPublic(
            CoreGeometryEngine.ellipseGeodesic(parameters.coreGeodesicEllipseParameters)
        )!!
    } catch (e: Throwable) {
        null
    }

    /**
     * Returns `true` if [geometry1] and [geometry2] are equal.
     *
     * @param geometry1 object to compare
     * @param geometry2 other object to compare
     */
    public fun equals(geometry1: Geometry, geometry2: Geometry): Boolean = CoreGeometryEngine.equals(
        geometry1.coreGeometry,
        geometry2.coreGeometry
    )

    /**
     * Extends the input [polyline] with the [extender] polyline.
     *
     * @param polyline geometry that needs to be extended
     * @param extender geometry that extends the polyline
     * @param extendOptions used to specify the way the [polyline] should be
     * extended
     */
    public fun extend(
        polyline: Polyline,
        extender: Polyline,
        extendOptions: Set<GeometryExtendOptions>
    ): Polyline? = Polyline.Factory.convertToPublic(
        CoreGeometryEngine.extend(
            polyline.corePolyline,
            extender.corePolyline,
            extendOptions.coreGeometryExtendOptions
        )
    )

    /**
     * Calculates where the given [point] falls along the [line], as a fraction of the
     * line's length, within the given [tolerance].
    */
    public fun fractionAlong (
        line: Polyline,
        point: Point,
        tolerance: Double,
    ): Double = CoreGeometryEngine.fractionAlong(
        line.corePolyline,
        point.corePoint,
        tolerance
    )

    /**
     * Generalizes the input geometry.
     *
     * Returns `null` if the operation fails.
     *
     * @param geometry [Geometry] to generalize
     * @param maxDeviation the maximum allowed deviation
     * @param removeDegenerateParts whether to remove degenerate parts
     */
    public fun generalizeOrNull(
        geometry: Geometry,
        maxDeviation: Double,
        removeDegenerateParts: Boolean
    ): Geometry? {
        // The block body with `return try` behaves the same as the expression-bodied OrNull
        // functions.
        return try {
            Geometry.Factory.convertToPublic(
                CoreGeometryEngine.generalize(
                    geometry.coreGeometry,
                    maxDeviation,
                    removeDegenerateParts
                )
            )!!
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Returns the intersection of two geometries.
     *
     * Returns `null` if the operation fails.
     */
    public fun intersectionOrNull(geometry1: Geometry, geometry2: Geometry): Geometry? = try {
        // This returns a single geometry. tryIntersections returns the pieces as a list instead.
        Geometry.Factory.convertToPublic(
            CoreGeometryEngine.intersection(
                geometry1.coreGeometry,
                geometry2.coreGeometry
            )
        )!!
    } catch (e: Throwable) {
        null
    }

    /**
     * Returns true when [geometry1] and [geometry2] intersect.
     */
    public fun intersects(geometry1: Geometry, geometry2: Geometry): Boolean = CoreGeometryEngine.intersects(
        geometry1.coreGeometry,
        geometry2.coreGeometry
    )

    /**
     * Returns true if the geometry is simple.
     *
     * @param geometry to verify
     */
    public fun isSimple(geometry: Geometry): Boolean = CoreGeometryEngine.isSimple(geometry.coreGeometry)

    /**
     * Returns a point where a label can be placed within a polygon.
     *
     * Returns `null` if the operation fails.
     *
     * @param polygon to create the label point for.
     */
    public fun labelPointOrNull(polygon: Polygon): Point? = try {
        // A failure, or a null point from the core, returns `null`.
        Point.Factory.convertToPublic(
            CoreGeometryEngine.labelPoint(
                polygon.corePolygon
            )
        )!!
    } catch (e: Throwable) {
        null
    }

    /**
     * Returns the planar (Euclidean) length of the geometry.
     */
    public fun length(geometry: Geometry): Double = CoreGeometryEngine.length(
        geometry.coreGeometry
    )

    /**
     * Returns the geodetic length of the geometry.
     *
     * @param geometry [Geometry] to measure
     * @param lengthUnit the [LinearUnit] of the result.
     * @param curveType the geodetic curve type to use.
     */
    public fun lengthGeodetic (geometry: Geometry, lengthUnit: LinearUnit?, curveType: GeodeticCurveType): Double = CoreGeometryEngine.lengthGeodetic(
        geometry.coreGeometry,
        lengthUnit?.coreLinearUnit,
        curveType.coreGeodeticCurveType
    )

    /**
     * Moves a geometry by [deltaX] and [deltaY].
     */
    public fun move(geometry: Geometry, deltaX: Double, deltaY: Double): Geometry = Geometry.Factory.convertToPublic(
        CoreGeometryEngine.move(
            geometry.coreGeometry,
            deltaX,
            deltaY
        )
    )!!

    /**
     * Returns the coordinate of the input [geometry] nearest to the given [point].
     */
    public fun nearestCoordinate(
        geometry: Geometry,
        point: Point
    ): ProximityResult? = ProximityResult.Factory.convertToPublic(
        CoreGeometryEngine.nearestCoordinate(
            geometry.coreGeometry,
            point.corePoint
        )
    )

    /**
     * Returns the coordinate of the input [geometry] nearest to the given [point], measured
     * geodetically.
     *
     * @param geometry the geometry to be tested.
     * @param point the point to test.
     * @param maxDeviation the maximum deviation for geodetic densification.
     * @param deviationUnit the linear unit of maxDeviation.
     */
    public fun nearestCoordinateGeodetic(
        geometry: Geometry,
        point: Point,
        maxDeviation: Double,
        deviationUnit: LinearUnit?
    ): ProximityResult? = ProximityResult.Factory.convertToPublic(
        CoreGeometryEngine.nearestCoordinateGeodetic(
            geometry.coreGeometry,
            point.corePoint,
            maxDeviation,
            deviationUnit?.coreLinearUnit
        )
    )

    /**
     * Returns the vertex of the input [geometry] nearest to the given [point].
     */
    public fun nearestVertex(
        geometry: Geometry,
        point: Point
    ): ProximityResult? = ProximityResult.Factory.convertToPublic(
        CoreGeometryEngine.nearestVertex(
            geometry.coreGeometry,
            point.corePoint
        )
    )

    /**
     * Normalizes the longitude of the input geometry to its spatial reference's
     * central meridian.
     */
    public fun normalizeCentralMeridian(geometry: Geometry): Geometry? =
        Geometry.Factory.convertToPublic(CoreGeometryEngine.normalizeCentralMeridian(geometry.coreGeometry))

    /**
     * Returns a geometry offset from the input geometry.
     *
     * Returns `null` if the operation fails.
     *
     * @param geometry the geometry to be offset.
     * @param distance distance to offset the geometry. A NaN distance is treated as 0.
     * @param offsetType how the corner should be offset.
     * @param bevelRatio the bevel ratio.
     * @param flattenError the flatten error.
     */
    public fun offsetOrNull(
        geometry: Geometry,
        distance: Double,
        offsetType: GeometryOffsetType,
        bevelRatio: Double,
        flattenError: Double
    ): Geometry? = try {
        // A NaN distance is sent as 0.0. bevelRatio and flattenError are passed unchanged, NaN
        // included.
        Geometry.Factory.convertToPublic(
            CoreGeometryEngine.offset(
                geometry.coreGeometry,
                if (distance.isNaN()) 0.0 else distance,
                offsetType.coreGeometryOffsetType,
                bevelRatio,
                flattenError
            )
        )!!
    } catch (e: Throwable) {
        null
    }

    /**
     * Returns true when [geometry1] and [geometry2] overlap.
     */
    public fun overlaps(geometry1: Geometry, geometry2: Geometry): Boolean = CoreGeometryEngine.overlaps(
        geometry1.coreGeometry,
        geometry2.coreGeometry
    )

    /**
     * Returns true if the relation between [geometry1] and [geometry2] matches the supplied
     * DE-9IM string.
     *
     * @param geometry1 first geometry to check.
     * @param geometry2 second geometry to check.
     * @param relation DE-9IM matrix string.
     */
    public fun relate(
        geometry1: Geometry,
        geometry2: Geometry,
        relation: String
    ): Boolean = CoreGeometryEngine.relate(
        geometry1.coreGeometry,
        geometry2.coreGeometry,
        relation
    )

    /**
     * Reshapes a multipart geometry using the [reshaper] polyline.
     *
     * @param geometry to reshape
     * @param reshaper the line to use for reshaping the geometry
     */
    public fun reshape(
        geometry: Multipart,
        reshaper: Polyline
    ): Multipart? = Multipart.Factory.convertToPublic(
        CoreGeometryEngine.reshape(
            geometry.coreMultipart,
            reshaper.corePolyline
        )
    )

    /**
     * Creates a geodesic sector from the given [parameters].
     *
     * Returns `null` if the operation fails.
     */
    public fun sectorGeodesicOrNull(parameters: GeodesicSectorParameters): Geometry? = try {
        // Follows the same contract as ellipseGeodesicOrNull: any failure comes back as `null`.
        Geometry.Factory.convertToPublic(
            CoreGeometryEngine.sectorGeodesic(parameters.coreGeodesicSectorParameters)
        )!!
    } catch (e: Throwable) {
        null
    }

    /**
     * Attempts to simplify the input geometry.
     *
     * Returns `null` if the operation fails.
     *
     * @param geometry the geometry to simplify.
     */
    @Suppress("UNCHECKED_CAST")
    public fun <T : Geometry> simplifyOrNull(
        geometry: T
    ): T? = try {
        // The cast to T is unchecked because T is erased. A mismatch would show up at the caller,
        // not inside this try.
        Geometry.Factory.convertToPublic(CoreGeometryEngine.simplify(geometry.coreGeometry))!! as T
    } catch (e: Throwable) {
        null
    }

    /**
     * Returns the symmetric difference of the two geometries: their union minus their
     * intersection.
     *
     * Returns `null` if the operation fails.
     *
     * @param geometry1 the first of the two geometries
     * @param geometry2 the second of the two geometries
     */
    public fun symmetricDifferenceOrNull(geometry1: Geometry, geometry2: Geometry): Geometry? = try {
        // The core receives geometry1 and geometry2 in the order given.
        Geometry.Factory.convertToPublic(
            CoreGeometryEngine.symmetricDifference(
                geometry1.coreGeometry,
                geometry2.coreGeometry
            )
        )!!
    } catch (e: Throwable) {
        null
    }

    /**
     * Returns true when [geometry1] touches [geometry2].
     */
    public fun touches(geometry1: Geometry, geometry2: Geometry): Boolean = CoreGeometryEngine.touches(
        geometry1.coreGeometry,
        geometry2.coreGeometry
    )

    /**
     * Constructs polygons from the boundaries formed by the existing polygons and the new
     * polylines.
     *
     * Returns an empty list if the operation fails.
     *
     * @param existingBoundaries the existing polygons
     * @param newBoundaries the polylines to add to the existing boundaries
     */
    public fun tryAutoComplete(existingBoundaries: Iterable<Polygon>, newBoundaries: Iterable<Polyline>): List<Polygon> = try {
        // Both iterables are built as GEOMETRY vectors inside the try. On failure an empty list is
        // returned, which callers cannot tell apart from a call that produced no polygons.
        CoreGeometryEngine.autoComplete(
            existingBoundaries.createCoreVector(CoreElementType.GEOMETRY),
            newBoundaries.createCoreVector(CoreElementType.GEOMETRY)
        ).convertToPublic()
    } catch (e: Throwable) {
        // The cause of the failure is not kept; an empty list is the only signal.
        emptyList()
    }

    /**
     * Constructs buffers of the given geometries at the specified distances. If [unionResult]
     * is `true`, the results are unioned together.
     *
     * Returns an empty list if the operation fails.
     *
     * @param geometries collection of geometries to buffer
     * @param distances collection of distances to buffer
     * @param unionResult whether the results are unioned together.
     */
    public fun tryBuffer(
        geometries: Iterable<Geometry>,
        distances: Iterable<Double>,
        unionResult: Boolean
    ): List<Polygon> = try {
        // The distances become a FLOAT64 vector with no NaN replacement, unlike bufferOrNull. The
        // cast to List<Polygon> does not check the elements, so a non-Polygon element would fail
        // only when read as a Polygon.
        @Suppress("UNCHECKED_CAST")
        CoreGeometryEngine.bufferCollection(
            geometries.createCoreVector(CoreElementType.GEOMETRY),
            distances.createCoreVector(CoreElementType.FLOAT64),
            unionResult
        ).convertToPublic<Polygon>()
    } catch (e: Throwable) {
        // An empty list covers every failure, including a failure while building either input
        // vector.
        emptyList()
    }

    /**
     * Constructs geodetic buffers of the given geometries at the specified distances.
     *
     * Returns an empty list if the operation fails.
     *
     * @param geometries collection of input geometries to buffer
     * @param distances collection of distances to buffer
     * @param distanceUnit [LinearUnit] for the [distances].
     * @param maxDeviation the maximum allowed deviation.
     * @param curveType the geodetic curve type to use.
     * @param unionResult whether the results are unioned together.
     */
    public fun tryBufferGeodetic(
        geometries: Iterable<Geometry>,
        distances: Iterable<Double>,
        distanceUnit: LinearUnit?,
        maxDeviation: Double,
        curveType: GeodeticCurveType,
        unionResult: Boolean
    ): List<Polygon> = try {
        // This follows tryBuffer: distances go over as FLOAT64 without NaN replacement, a null
        // distanceUnit is passed as null, and the list cast is unchecked.
        @Suppress("UNCHECKED_CAST")
        CoreGeometryEngine.bufferGeodeticCollection(
                geometries.createCoreVector(CoreElementType.GEOMETRY),
                distances.createCoreVector(CoreElementType.FLOAT64),
                distanceUnit?.coreLinearUnit,
                maxDeviation,
                curveType.coreGeodeticCurveType,
                unionResult
        ).convertToPublic<Polygon>()
    } catch (e: Throwable) {
        emptyList()
    }

    /**
     * Creates convex hulls for the given geometries.
     *
     * Returns an empty list if the operation fails.
     *
     * @param geometries collection of geometries on which convex hulls are generated.
     * @param merge whether to group all input [geometries] into a single
     * convex hull.
     */
    public fun tryConvexHull(geometries: Iterable<Geometry>, merge: Boolean): List<Geometry> = try {
        // The merge flag is passed straight to the core. Callers must not assume how many hulls
        // come back.
        CoreGeometryEngine.convexHullCollection(
            geometries.createCoreVector(CoreElementType.GEOMETRY),
            merge
        ).convertToPublic()
    } catch (e: Throwable) {
        emptyList()
    }

    /**
     * Cuts a geometry into pieces along the [cutter] line.
     *
     * Returns an empty list if the operation fails.
     *
     * @param geometry the geometry to cut
     * @param cutter line that is used to cut the geometry
     */
    public fun tryCut(geometry: Geometry, cutter: Polyline): List<Geometry> = try {
        // The pieces are converted as general Geometry, so callers must not assume a particular
        // subtype.
        CoreGeometryEngine.cut(
            geometry.coreGeometry,
            cutter.corePolyline
        ).convertToPublic()
    } catch (e: Throwable) {
        emptyList()
    }

    /**
     * Returns all intersections of two geometries.
     *
     * Returns an empty list if the operation fails.
     *
     * @param geometry1 first geometry.
     * @param geometry2 second geometry.
     */
    public fun tryIntersections(geometry1: Geometry, geometry2: Geometry): List<Geometry> = try {
        // Failure returns an empty list, the same value as two geometries whose intersection
        // produces no pieces.
        CoreGeometryEngine.intersections(
            geometry1.coreGeometry,
            geometry2.coreGeometry
        ).convertToPublic()
    } catch (e: Throwable) {
        emptyList()
    }

    /**
     * Moves the given points geodetically by the specified distance and azimuth.
     *
     * Returns an empty list if the operation fails.
     *
     * @param pointCollection   collection of points to move.
     * @param distance          distance to move a point. A NaN distance is treated as 0.
     * @param distanceUnit      [LinearUnit] of the [distance].
     * @param azimuth           the heading to move the points in.
     * @param azimuthUnit       [AngularUnit] of the [azimuth].
     * @param curveType         type of geodetic curve.
     */
    public fun tryMoveGeodetic(
        pointCollection: Iterable<Point>,
        distance: Double,
        distanceUnit: LinearUnit?,
        azimuth: Double,
        azimuthUnit: AngularUnit?,
        curveType: GeodeticCurveType
    ): List<Point> = try {
        // The points are packed into a GEOMETRY vector. A NaN distance is replaced by 0.0 once for
        // all points, while the azimuth is passed unchanged.
        CoreGeometryEngine.moveGeodetic(
            pointCollection.createCoreVector(
                CoreElementType.GEOMETRY
            ),
            if (distance.isNaN()) 0.0 else distance,
            distanceUnit?.coreLinearUnit,
            azimuth,
            azimuthUnit?.coreAngularUnit,
            curveType.coreGeodeticCurveType
        ).convertToPublic()
    } catch (e: Throwable) {
        // One failure empties the whole result; there are no partial results.
        emptyList()
    }

    /**
     * Returns the union of the two input geometries.
     *
     * @param geometry1 input first geometry
     * @param geometry2 input second geometry
     */
    public fun union(geometry1: Geometry, geometry2: Geometry): Geometry = Geometry.Factory.convertToPublic(
        CoreGeometryEngine.union(
            geometry1.coreGeometry,
            geometry2.coreGeometry
        )
    )!!

    /**
     * Returns the union of the given geometries.
     *
     * Returns `null` if the operation fails.
     *
     * @param geometries collection of Geometry objects
     */
    public fun unionOrNull(geometries: Iterable<Geometry>): Geometry? = try {
        // The vector is built inside the try, so a failure there, or a null union, returns `null`.
        Geometry.Factory.convertToPublic(
            CoreGeometryEngine.unionCollection(
                geometries.createCoreVector(CoreElementType.GEOMETRY)
            )
        )!!
    } catch (e: Throwable) {
        null
    }

    /**
     * Returns true when [geometry1] is within [geometry2].
     */
    public fun within(geometry1: Geometry, geometry2: Geometry): Boolean = CoreGeometryEngine.within(
        geometry1.coreGeometry,
        geometry2.coreGeometry
    )
}
