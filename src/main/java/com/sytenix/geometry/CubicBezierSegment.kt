package com.sytenix.geometry

import com.sytenix.internal.jni.CoreCubicBezierSegment
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A segment that represents a cubic Bezier curve, defined by a start point, two control
 * points and an end point.
 */
public class CubicBezierSegment internal constructor(
    internal val coreCubicBezierSegment: CoreCubicBezierSegment
) : Segment(coreCubicBezierSegment) {

  /**
   * Cache for the first control point. It stays uninitialized when an existing core segment is
   * wrapped, so controlPoint1 converts it from the core segment on first read.
   */
  private lateinit var _controlPoint1: Point
  private lateinit var _controlPoint2: Point

  /**
   * Constructs a CubicBezierSegment from the start point, two control
   * points, and an end point.
   */
  public constructor(
    startPoint: Point,
    controlPoint1: Point,
    controlPoint2: Point,
    endPoint: Point,
    spatialReference: SpatialReference? = null
  ) : this(CoreCubicBezierSegment(
    startPoint.corePoint,
    controlPoint1.corePoint,
    controlPoint2.corePoint,
    endPoint.corePoint,
    spatialReference?.coreSpatialReference
  )) {
    // Seeding the caches with the caller's Point instances makes the getters return these same
    // objects instead of converting them from the core segment.
    this._startPoint = startPoint
    this._controlPoint1 = controlPoint1
    this._controlPoint2 = controlPoint2
    this._endPoint = endPoint
    this._spatialReference = spatialReference
  }

  /**
   * The first control Point of the cubic Bezier segment.
   */
  public val controlPoint1: Point
    get() {
      if (this::_controlPoint1.isInitialized) return _controlPoint1
      // The core control point must be non-null or !! throws NullPointerException. It is converted
      // once, and later reads return the cached Point.
      return Point.Factory.convertToPublic(coreCubicBezierSegment.controlPoint1)!!.also { _controlPoint1 = it }
    }

  /**
   * The second control Point of the cubic Bezier segment.
   */
  public val controlPoint2: Point
    get() {
      if (this::_controlPoint2.isInitialized) return _controlPoint2
      return Point.Factory.convertToPublic(coreCubicBezierSegment.controlPoint2)!!.also { _controlPoint2 = it }
    }

  internal object Factory : WrappingFactory<CoreCubicBezierSegment, CubicBezierSegment>(::CubicBezierSegment)
}
