/*
 * Wraps a core envelope as a Geometry; each coordinate is read from the core on every access.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreEnvelope
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A rectangle given by its minimum and maximum coordinates.
 */
public class Envelope internal constructor(internal val coreEnvelope: CoreEnvelope) : Geometry(coreEnvelope) {

    /**
     * The z, m and spatial reference arguments default to null and are passed to the core
     * constructor unchanged.
     */
    public constructor(
        xMin: Double,
        yMin: Double,
        xMax: Double,
        yMax: Double,
        zMin: Double? = null,
        zMax: Double? = null,
        mMin: Double? = null,
        mMax: Double? = null,
        spatialReference: SpatialReference? = null
    ) : this(CoreEnvelope(xMin, yMin, xMax, yMax, zMin, zMax, mMin, mMax, spatialReference?.coreSpatialReference)) {
        // Keeps the caller's spatial reference instance, so spatialReference returns that object
        // instead of converting the core one.
        _spatialReference = spatialReference
    }

    public val xMin: Double
        get() = coreEnvelope.xMin

    public val yMin: Double
        get() = coreEnvelope.yMin

    public val xMax: Double
        get() = coreEnvelope.xMax

    public val yMax: Double
        get() = coreEnvelope.yMax

    /**
     * For example, xMin 2 and xMax 10 give a width of 8.
     */
    public val width: Double
        get() = xMax - xMin

    public val height: Double
        get() = yMax - yMin

    public val center: Point
        get() = Point.Factory.convertToPublic(coreEnvelope.center)!!

    public object Factory : WrappingFactory<CoreEnvelope, Envelope>(::Envelope)
}
