package com.sytenix.geometry

import com.sytenix.internal.jni.CoreEllipticArcSegment
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A segment that represents an Elliptical Arc.
 */
public class EllipticArcSegment internal constructor(
  internal val coreEllipticArcSegment: CoreEllipticArcSegment
) : Segment(coreEllipticArcSegment) {

  /**
   * Cache for the center point. The center-based constructor sets it; otherwise centerPoint
   * converts it from the core segment on first read.
   */
  private lateinit var _centerPoint: Point

  /**
   * Constructs an EllipticArcSegment from a center Point, rotation angle, semi-major axis,
   * minor to major ratio, start angle and central angle.
   */
  public constructor(
    centerPoint: Point,
    rotationAngle: Double,
    semiMajorAxis: Double,
    minorMajorRatio: Double,
    startAngle: Double,
    centralAngle: Double,
    spatialReference: SpatialReference? = null
  ) : this(CoreEllipticArcSegment(
    centerPoint.corePoint,
    rotationAngle,
    semiMajorAxis,
    minorMajorRatio,
    startAngle,
    centralAngle,
    spatialReference?.coreSpatialReference
  )) {
    // The caller's center Point is kept, so centerPoint returns that same object. Start and end
    // points are not seeded here and are read from the core segment.
    this._centerPoint = centerPoint
    this._spatialReference = spatialReference
  }

  /**
   * Constructs an EllipticArcSegment from a start Point, an end Point, an axis rotation,
   * a flag indicating an exterior or interior central angle, a flag indicating
   * a counterclockwise or clockwise arc traversal, a semi-major axis, and a minor to
   * major ratio.
   */
  public constructor(
    startPoint: Point,
    endPoint: Point,
    rotationAngle: Double,
    isMinor: Boolean,
    isCounterClockwise: Boolean,
    semiMajorAxis: Double,
    minorMajorRatio: Double,
    spatialReference: SpatialReference? = null
  ) : this(CoreEllipticArcSegment(
    startPoint.corePoint,
    endPoint.corePoint,
    rotationAngle,
    isMinor,
    isCounterClockwise,
    semiMajorAxis,
    minorMajorRatio,
    spatialReference?.coreSpatialReference
  )) {
    // This form seeds the start and end points but not the center. The center is converted from
    // the core segment on first access.
    this._startPoint = startPoint
    this._endPoint = endPoint
    this._spatialReference = spatialReference
  }

  /**
   * The center Point.
   */
  public val centerPoint: Point
    get() {
      if (this::_centerPoint.isInitialized) return _centerPoint
      // The center is converted once and cached. The core center must be non-null or !! throws
      // NullPointerException.
      return Point.Factory.convertToPublic(coreEllipticArcSegment.centerPoint)!!.also { _centerPoint = it }
    }

  /**
   * The central angle of the given arc.
   */
  public val centralAngle: Double
    get() = coreEllipticArcSegment.centralAngle

  /**
   * End angle of the arc.
   */
  public val endAngle: Double
    get() = coreEllipticArcSegment.endAngle

  /**
   * MinorMajorRatio of the ellipse.
   */
  public val minorMajorRatio: Double
    get() = coreEllipticArcSegment.minorMajorRatio

  /**
   * RotationAngle of the arc.
   */
  public val rotationAngle: Double
    get() = coreEllipticArcSegment.rotationAngle

  /**
   * Semi-major axis of the ellipse.
   */
  public val semiMajorAxis: Double
    get() = coreEllipticArcSegment.semiMajorAxis

  /**
   * Semi-minor axis of the ellipse.
   */
  public val semiMinorAxis : Double
    get() = coreEllipticArcSegment.semiMinorAxis

  /**
   * Start angle of the arc.
   */
  public val startAngle : Double
    get() = coreEllipticArcSegment.startAngle

  /**
   * True if elliptic arc segment is circular.
   */
  public val isCircular: Boolean
    get() = coreEllipticArcSegment.isCircular

  /**
   * True if elliptic arc segment is counterclockwise.
   */
  public val isCounterClockwise: Boolean
    get() = coreEllipticArcSegment.isCounterClockwise

  /**
   * Both creators assert with !! that the core produced a segment, so a null result throws instead
   * of being returned. The wrapped result has no seeded caches.
   */
  public companion object {
    /**
     * Creates an EllipticArcSegment as a circular segment from a
     * center Point, a radius, a start angle, and a central angle.
     */
    public fun createCircularEllipticArc(
      centerPoint: Point,
      radius: Double,
      startAngle: Double,
      centralAngle: Double,
      spatialReference: SpatialReference? = null
    ): EllipticArcSegment = EllipticArcSegment.Factory.convertToPublic(CoreEllipticArcSegment.createCircularEllipticArcWithCenterRadiusAndAngles(
      centerPoint.corePoint,
      radius,
      startAngle,
      centralAngle,
      spatialReference?.coreSpatialReference
    ))!!

    /**
     * Creates a EllipticArcSegment as a circular segment from a start Point, an
     * end Point, and a third Point on the arc.
     */
    public fun createCircularEllipticArc(
      startPoint: Point,
      endPoint: Point,
      interiorPoint: Point,
      spatialReference: SpatialReference? = null
    ): EllipticArcSegment = EllipticArcSegment.Factory.convertToPublic(CoreEllipticArcSegment.createCircularEllipticArcWithStartEndAndInterior(
      startPoint.corePoint,
      endPoint.corePoint,
      interiorPoint.corePoint,
      spatialReference?.coreSpatialReference
    ))!!
  }

  /**
   * This factory wraps an existing core segment without seeding any cache, so each point getter
   * converts its value from the core segment on first access.
   */
  internal object Factory : WrappingFactory<CoreEllipticArcSegment, EllipticArcSegment>(::EllipticArcSegment)
}
