/*
 * Wraps a core line segment as a Segment. It can be built from 3D coordinates, from 2D
 * coordinates, from two points, or from a start point plus an angle and a length. Each secondary
 * constructor builds the core segment first and then stores its wrapper arguments in fields that
 * LineSegment inherits.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreLineSegment
import com.sytenix.internal.wrapping.WrappingFactory

public class LineSegment(internal val coreLineSegment: CoreLineSegment) : Segment(coreLineSegment) {

  constructor(
    xStart: Double,
    yStart: Double,
    zStart: Double,
    xEnd: Double,
    yEnd: Double,
    zEnd: Double,
    spatialReference: SpatialReference? = null) : this(
    CoreLineSegment(
      xStart,
      yStart,
      zStart,
      xEnd,
      yEnd,
      zEnd,
      spatialReference?.coreSpatialReference)
  ) {
    // Stores the same reference that was given to the core, so a null argument leaves this null.
    _spatialReference = spatialReference
  }

  constructor(
    xStart: Double,
    yStart: Double,
    xEnd: Double,
    yEnd: Double,
    spatialReference: SpatialReference? = null) : this(
    CoreLineSegment(
      xStart,
      yStart,
      xEnd,
      yEnd,
      spatialReference?.coreSpatialReference)
  ) {
    _spatialReference = spatialReference
  }

  constructor(
    startPoint: Point,
    endPoint: Point,
    spatialReference: SpatialReference? = null) : this(
    CoreLineSegment(startPoint.corePoint, endPoint.corePoint, spatialReference?.coreSpatialReference)
  ) {
    // Keeps the caller's Point wrappers alongside the core segment that was built from their core
    // points.
    _startPoint = startPoint
    _endPoint = endPoint
    _spatialReference = spatialReference
  }

  internal object Factory : WrappingFactory<CoreLineSegment, LineSegment>(::LineSegment) {
  }

  public companion object {
    /**
     * The require checks throw IllegalArgumentException before the core is called.
     */
    public fun createLineAtAngleFromStartPoint(startPoint: Point, angleRadians: Double, length: Double): LineSegment {
      require(!startPoint.isEmpty) { "startPoint must not be empty." }
      // Rejects NaN and both infinities; zero or negative values pass these checks.
      require(!angleRadians.isInfinite() && !angleRadians.isNaN()) { "angleRadians must be finite." }
      require(!length.isInfinite() && !length.isNaN()) { "length must be finite." }

      // If conversion returns null, the non-null assertion throws NullPointerException.
      return Factory.convertToPublic(
        CoreLineSegment.createLineAtAngleFromStartPoint(
          startPoint.corePoint, angleRadians, length
        )
      )!!
    }
  }
}
