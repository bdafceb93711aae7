/*
 * Wraps a core segment and is the base of the line, elliptic arc and cubic Bezier wrappers;
 * Factory picks the subclass from the runtime type of the core segment. The spatial reference,
 * start point and end point are converted on first read and then kept in fields.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreCubicBezierSegment
import com.sytenix.internal.jni.CoreEllipticArcSegment
import com.sytenix.internal.jni.CoreLineSegment
import com.sytenix.internal.jni.CoreSegment
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * A piece of a part between a start and an end point: a line, an elliptic arc or a cubic Bezier.
 */
public sealed class Segment(internal val coreSegment: CoreSegment) {

    /**
     * If the core gives no spatial reference, null is stored, so each later read asks the core
     * again.
     */
    internal var _spatialReference: SpatialReference? = null
    internal var _startPoint: Point? = null
    internal var _endPoint: Point? = null

    public val spatialReference: SpatialReference?
        get() = _spatialReference
            ?: SpatialReference.Factory.convertToPublic(coreSegment.spatialReference).also { _spatialReference = it }

    public val startPoint: Point
        get() = _startPoint ?: Point.Factory.convertToPublic(coreSegment.startPoint)!!.also { _startPoint = it }

    public val endPoint: Point
        get() = _endPoint ?: Point.Factory.convertToPublic(coreSegment.endPoint)!!.also { _endPoint = it }

    internal object Factory : ArcGISFactory<CoreSegment, Segment>() {
        /**
         * A null core segment gives null, and any other unknown segment type throws
         * IllegalArgumentException.
         */
        override fun convertToPublic(coreObject: CoreSegment?): Segment? = when (coreObject) {
            null -> null
            is CoreLineSegment -> LineSegment.Factory.convertToPublic(coreObject)
            is CoreEllipticArcSegment -> EllipticArcSegment.Factory.convertToPublic(coreObject)
            is CoreCubicBezierSegment -> CubicBezierSegment.Factory.convertToPublic(coreObject)
            else -> throw IllegalArgumentException("Could not convert internal segment $coreObject to public type.")
        }
    }
}
