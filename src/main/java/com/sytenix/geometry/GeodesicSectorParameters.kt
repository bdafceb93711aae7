package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeodesicSectorParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Parameters for the generation of a geodesic sector geometry.
 *
 * Alternatively, the helper methods createForMultipoint, createForPolygon and createForPolyline may be used to
 * create the GeodesicSectorParameters for the target geometryType with default parameters for the rest.
 */
public class GeodesicSectorParameters internal constructor(
    internal val coreGeodesicSectorParameters: CoreGeodesicSectorParameters
) {

    /**
     * Cached public wrappers of core values. Each setter writes the cache and the core object
     * together so the two never diverge, and each getter fills its cache on first read.
     */
    private var _angularUnit: AngularUnit? = null
    private var _linearUnit: LinearUnit? = null
    private var _center: Point? = null
    /**
     * The angular unit of the parameters. The public constructor defaults it to degrees.
     */
    public var angularUnit: AngularUnit
        get() = _angularUnit ?: AngularUnit.Factory.convertToPublic(coreGeodesicSectorParameters.angularUnit)!!.also { _angularUnit = it }
        set(value) {
            // Updating only the cache would leave the core object, which holds the parameters,
            // with the previous unit.
            _angularUnit = value; coreGeodesicSectorParameters.angularUnit = value.coreAngularUnit
        }

    /**
     * Geodesic sector axis direction. The public constructor defaults it to 0.
     */
    public var axisDirection: Double
        get() = coreGeodesicSectorParameters.axisDirection
        set(value) {
            // Numeric parameters live only in the core object. With no cached copy, a value
            // written here is exactly what the next read returns.
            coreGeodesicSectorParameters.axisDirection = value
        }

    /**
     * Geodesic sector center coordinates as a Point.
     */
    public var center: Point?
        get() = _center
            ?: Point.Factory.convertToPublic(coreGeodesicSectorParameters.center).also { _center = it }
        set(value) {
            // Null clears both the cache and the core center. A null result from the getter's
            // conversion leaves nothing cached, so the conversion runs again on each read.
            _center = value; coreGeodesicSectorParameters.center = value?.corePoint
        }

    /**
     * The type of the output geometry: polygon, polyline or multipoint. The public constructor
     * defaults it to multipoint.
     */
    public val geometryType: GeometryType
        get() = GeometryType.Factory.convertToPublic(coreGeodesicSectorParameters.geometryType)

    /**
     * The linear unit of the parameters. The public constructor defaults it to meters.
     */
    public var linearUnit: LinearUnit
        get() = _linearUnit ?: LinearUnit.Factory.convertToPublic(coreGeodesicSectorParameters.linearUnit)!!.also { _linearUnit = it }
        set(value) {
            // Same paired update as angularUnit. The getter's !! throws NullPointerException
            // whenever the core unit converts to null.
            _linearUnit = value; coreGeodesicSectorParameters.linearUnit = value.coreLinearUnit
        }

    /**
     * The maximum number of points used to generate the output geometry. The public constructor
     * defaults it to 10.
     */
    public var maxPointCount: Long
        get() = coreGeodesicSectorParameters.maxPointCount
        set(value) {
            // Passed straight to the core. With the constructor default this is 10.
            coreGeodesicSectorParameters.maxPointCount = value
        }

    /**
     * The maximum length of a line segment used to generate the output geometry. The public
     * constructor defaults it to 0.
     */
    public var maxSegmentLength: Double
        get() = coreGeodesicSectorParameters.maxSegmentLength
        set(value) {
            // Passed straight to the core. With the constructor default this is 0.
            coreGeodesicSectorParameters.maxSegmentLength = value
        }

    /**
     * The sector angle.
     */
    public var sectorAngle: Double
        get() = coreGeodesicSectorParameters.sectorAngle
        set(value) {
            coreGeodesicSectorParameters.sectorAngle = value
        }

    /**
     * Geodesic sector semi-axis 1 length.
     */
    public var semiAxis1Length: Double
        get() = coreGeodesicSectorParameters.semiAxis1Length
        set(value) {
            coreGeodesicSectorParameters.semiAxis1Length = value
        }

    /**
     * Geodesic sector semi-axis 2 length.
     */
    public var semiAxis2Length: Double
        get() = coreGeodesicSectorParameters.semiAxis2Length
        set(value) {
            coreGeodesicSectorParameters.semiAxis2Length = value
        }

    /**
     * The start direction of the sector.
     */
    public var startDirection: Double
        get() = coreGeodesicSectorParameters.startDirection
        set(value) {
            coreGeodesicSectorParameters.startDirection = value
        }

    /**
     * geometryType is read-only after construction, so these helpers are the shortcut for choosing
     * it. Everything else keeps the constructor defaults: degrees, meters, maxPointCount 10 and
     * zero for the angles, directions and lengths.
     */
    public companion object {
        /**
         * Creates a GeodesicSectorParameters object with a multipoint geometryType and with all
         * other parameters set to their default values.
         */
        public fun createForMultipoint(): GeodesicSectorParameters {
            return GeodesicSectorParameters(geometryType = GeometryType.Multipoint)
        }

        /**
         * Creates a GeodesicSectorParameters object with a polygon geometryType and with all
         * other parameters set to their default values.
         */
        public fun createForPolygon(): GeodesicSectorParameters {
            return GeodesicSectorParameters(geometryType = GeometryType.Polygon)
        }

        /**
         * Creates a GeodesicSectorParameters object with a polyline geometryType and with all
         * other parameters set to their default values.
         */
        public fun createForPolyline(): GeodesicSectorParameters {
            return GeodesicSectorParameters(geometryType = GeometryType.Polyline)
        }
    }

    /**
     * Builds the wrapper around a core object that already exists. Nothing is cached yet, so units
     * and center come from the core on their first read.
     */
    internal object Factory :
        WrappingFactory<CoreGeodesicSectorParameters, GeodesicSectorParameters>(::GeodesicSectorParameters)

    /**
     * Initializes a new GeodesicSectorParameters object.
     *
     * @param axisDirection The direction of the sector axis.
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
        sectorAngle: Double = 0.0,
        /* mandatory */
        semiAxis1Length: Double = 0.0,
        /* mandatory */
        semiAxis2Length: Double = 0.0,
        /* mandatory */
        startDirection: Double = 0.0
    ) : this(
        CoreGeodesicSectorParameters(
            axisDirection,
            angularUnit?.coreAngularUnit,
            center?.corePoint,
            linearUnit?.coreLinearUnit,
            maxPointCount,
            maxSegmentLength,
            geometryType.coreGeometryType,
            sectorAngle,
            semiAxis1Length,
            semiAxis2Length,
            startDirection
        )
    ) {
        /**
         * Keeps the caller's Point so that center returns that same instance rather than a fresh
         * conversion. The units are left uncached and are read from the core later.
         */
        _center = center
    }

}
