/*
 * Wraps a native part as a read-only list of its segments and adds a second list view over the
 * part's points. Every element, size and index query is forwarded to the wrapped core part.
 * Results are turned into public objects through the matching Factory objects. The start point,
 * end point and spatial reference wrappers are kept in private fields after the first successful
 * lookup.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreImmutablePart
import com.sytenix.internal.wrapping.WrappingFactory

public class Part internal constructor (
  internal val coreImmutablePart: CoreImmutablePart
) : AbstractList<Segment>() {

  public object Factory : WrappingFactory<CoreImmutablePart, Part>(
      constructor = ::Part
  )

  // cached wrappers for the end points and the spatial reference
  private var _endPoint: Point? = null
  private var _spatialReference: SpatialReference? = null
  private var _startPoint: Point? = null

  /**
   * This view stores no points of its own: its size and elements are read through pointCount and
   * getPoint on every access, so it always matches the wrapped part.
   */
  public val points: Iterable<Point> = object : AbstractList<Point>() {
      override val size: Int
        get() = pointCount
      override fun get(index: Int): Point = getPoint(index)
    }

  override fun get(index: Int): Segment = Segment.Factory.convertToPublic(coreImmutablePart.getSegment(index))!!

  override val size: Int
    get() = coreImmutablePart.getSegmentCount().toInt()

  override fun isEmpty(): Boolean = coreImmutablePart.getIsEmpty()

  public val segmentCount: Int
    get() = coreImmutablePart.getSegmentCount().toInt()

  /**
   * This method and the three index mappings below it return -1 when the core throws
   * IndexOutOfBoundsException. Any other exception still reaches the caller.
   */
  public fun getEndPointIndexFromSegmentIndex(segmentIndex: Int): Int = try {
    coreImmutablePart.getEndPointIndexFromSegmentIndex(segmentIndex).toInt()
  } catch (e: IndexOutOfBoundsException) {
    -1
  }

  public fun getStartPointIndexFromSegmentIndex(segmentIndex: Int): Int = try {
    coreImmutablePart.getStartPointIndexFromSegmentIndex(segmentIndex).toInt()
  } catch (e: IndexOutOfBoundsException) {
    -1
  }

  public fun getSegmentIndexFromEndPointIndex(pointIndex: Int): Int = try {
    coreImmutablePart.getSegmentIndexFromEndPointIndex(pointIndex).toInt()
  } catch (e: IndexOutOfBoundsException) {
    -1
  }

  public fun getSegmentIndexFromStartPointIndex(pointIndex: Int): Int = try {
    coreImmutablePart.getSegmentIndexFromStartPointIndex(pointIndex).toInt()
  } catch (e: IndexOutOfBoundsException) {
    -1
  }

  public val hasCurves: Boolean
    get() = coreImmutablePart.getHasCurves()

  public fun getPoint(pointIndex: Int): Point {
    return Point.Factory.convertToPublic(coreImmutablePart.getPoint(pointIndex))!!
  }

  public val startPoint: Point?
    get() {
      val point = _startPoint
      // A null conversion result is not cached, so a part with no start point asks the core again
      // on every access; endPoint behaves the same way.
      return point ?: Point.Factory.convertToPublic(coreImmutablePart.getStartPoint()).also { _startPoint = it }
    }

  public val endPoint: Point?
    get() {
      val point = _endPoint
      return point ?: Point.Factory.convertToPublic(coreImmutablePart.getEndPoint()).also { _endPoint = it }
    }

  public val pointCount: Int
    get() = coreImmutablePart.getPointCount().toInt()

  public val spatialReference: SpatialReference?
    get() {
      // The wrapper is cached only once it is non-null, so a part without a spatial reference
      // queries the core on each read.
      if (_spatialReference != null) return _spatialReference

      _spatialReference = SpatialReference.Factory.convertToPublic(coreImmutablePart.getSpatialReference())
      return _spatialReference
    }
}
