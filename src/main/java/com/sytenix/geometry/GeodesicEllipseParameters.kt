package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeodesicEllipseParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Parameters for the generation of a geodesic ellipse geometry.
 *
 * Alternatively, the helper methods createForMultipoint, createForPolygon and createForPolyline may be used to
 * create the GeodesicEllipseParameters for the target geometryType with default parameters for the rest.
 */
public class GeodesicEllipseParameters internal constructor(
    internal val coreGeodesicEllipseParameters: CoreGeodesicEllipseParameters
) {
    /**
     * These caches make repeated reads return the same public objects instead of converting the
     * core value each time. Every setter writes both the cache and the core object, so the two
     * always agree.
     */
    private var _angularUnit: AngularUnit? = null
    private var _linearUnit: LinearUnit? = null
    private var _center: Point? = null


    /**
     * The angular unit of the parameters. The public constructor defaults it to degrees.
     */
    public var angularUnit: AngularUnit
        get() = _angularUnit ?: AngularUnit.Factory.convertToPublic(coreGeodesicEllipseParameters.angularUnit)!!.also { _angularUnit = it }
        set(value) {
            // Cache and core are updated together. Setting only the cache would leave the core
            // object, which holds the parameters, on the old unit.
            _angularUnit = value; coreGeodesicEllipseParameters.angularUnit = value.coreAngularUnit
        }

    /**
     * Geodesic ellipse axis direction. The public constructor defaults it to 0.
     */
    public var axisDirection: Double
        get() = coreGeodesicEllipseParameters.axisDirection
        set(value) {
            // Plain numbers are not cached. Reads and writes go straight to the core object, so
            // there is no copy to fall out of step.
            coreGeodesicEllipseParameters.axisDirection = value
        }

    /**
     * Geodesic ellipse center coordinates as a Point.
     */
    public var center: Point?
        get() = _center
            ?: Point.Factory.convertToPublic(coreGeodesicEllipseParameters.center).also { _center = it }
        set(value) {
            // Setting null clears both the cache and the core center. If the getter's conversion
            // yields null, the elvis check finds nothing cached and converts again on every read.
            _center = value; coreGeodesicEllipseParameters.center = value?.corePoint
        }

    /**
     * The type of the output geometry: polygon, polyline or multipoint. The public constructor
     * defaults it to multipoint.
     */
    public val geometryType: GeometryType
        get() = GeometryType.Factory.convertToPublic(coreGeodesicEllipseParameters.geometryType)

    /**
     * The linear unit of the parameters. The public constructor defaults it to meters.
     */
    public var linearUnit: LinearUnit
        get() = _linearUnit ?: LinearUnit.Factory.convertToPublic(coreGeodesicEllipseParameters.linearUnit)!!.also { _linearUnit = it }
        set(value) {
            // Kept in step with the core the same way as angularUnit. The getter's !! throws
            // NullPointerException whenever the core unit converts to null.
            _linearUnit = value; coreGeodesicEllipseParameters.linearUnit = value.coreLinearUnit
        }

    /**
     * The maximum number of points used to generate the output geometry. The public constructor
     * defaults it to 10.
     */
    public var maxPointCount: Long
        get() = coreGeodesicEllipseParameters.maxPointCount
        set(value) {
            coreGeodesicEllipseParameters.maxPointCount = value
        }

    /**
     * The maximum length of a line segment used to generate the output geometry. The public
     * constructor defaults it to 0.
     */
    public var maxSegmentLength: Double
        get() = coreGeodesicEllipseParameters.maxSegmentLength
        set(value) {
            coreGeodesicEllipseParameters.maxSegmentLength = value
        }

    /**
     * Geodesic ellipse semi-axis 1 length.
     */
    public var semiAxis1Length: Double
        get() = coreGeodesicEllipseParameters.semiAxis1Length
        set(value) {
            coreGeodesicEllipseParameters.semiAxis1Length = value
        }

    /**
     * Geodesic ellipse semi-axis 2 length.
     */
    public var semiAxis2Length: Double
        get() = coreGeodesicEllipseParameters.semiAxis2Length
        set(value) {
            coreGeodesicEllipseParameters.semiAxis2Length = value
        }

    /**
     * geometryType has no setter, so it can only be chosen at construction. These helpers choose
     * it and leave every other parameter at the constructor defaults: degrees, meters,
     * maxPointCount 10 and zero for the rest.
     */
    public companion object {

        /**
         * Creates a GeodesicEllipseParameters object with a multipoint geometryType and with all
         * other parameters set to their default values.
         */
        public fun createForMultipoint(): GeodesicEllipseParameters {
            return GeodesicEllipseParameters(geometryType = GeometryType.Multipoint)
        }

        /**
         * Creates a GeodesicEllipseParameters object with a polygon geometryType and with all
         * other parameters set to their default values.
         */
        public fun createForPolygon(): GeodesicEllipseParameters {
            return GeodesicEllipseParameters(geometryType = GeometryType.Polygon)
        }

        /**
         * Creates a GeodesicEllipseParameters object with a polyline geometryType and with all
         * other parameters set to their default values.
         */
        public fun createForPolyline(): GeodesicEllipseParameters {
            return GeodesicEllipseParameters(geometryType = GeometryType.Polyline)
        }
    }

    /**
     * Wraps an existing core object through the internal constructor. Its caches start empty, so
     * units and center are converted from the core on first read.
     */
    internal object Factory :
        WrappingFactory<CoreGeodesicEllipseParameters, GeodesicEllipseParameters>(::GeodesicEllipseParameters)

    /**
     * Initializes a new GeodesicEllipseParameters object
     *
     * @param axisDirection The direction of the ellipse axis.
     */
    public constructor(
        /* mandatory */
        axisDirection: Double = 0.0,
        /* optional */
        angularUnit: AngularUnit? = AngularUnit.degrees,
        /* mandatory */
        center: Point? = null,
        /* optional */
        linearUnit: LinearUnit? = LinearUnit.meters,
        /* optional */
        maxPointCount: Long = 10,
        /* optional */
        maxSegmentLength: Double = 0.0,
        /* optional */
        geometryType: GeometryType = GeometryType.Multipoint,
        /* mandatory */
        semiAxis1Length: Double = 0.0,
        /* mandatory */
        semiAxis2Length: Double = 0.0
    ) : this(
        CoreGeodesicEllipseParameters(
            axisDirection,
            angularUnit?.coreAngularUnit,
            center?.corePoint,
            linearUnit?.coreLinearUnit,
            maxPointCount,
            maxSegmentLength,
            geometryType.coreGeometryType,
            semiAxis1Length,
            semiAxis2Length
        )
    ) {
        /**
         * Caches the caller's Point so that center returns that same instance. The units are not
         * cached here and are converted from the core on first read.
         */
        _center = center
    }
}
