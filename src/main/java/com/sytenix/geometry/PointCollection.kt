/*
 * Presents a native point collection as a read-only List<Point>, forwarding size, emptiness,
 * element and index queries to the wrapped core collection. Each Point returned by get comes from
 * Point.Factory, and the spatial reference wrapper is kept after its first non-null lookup.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreImmutablePointCollection
import com.sytenix.internal.wrapping.WrappingFactory

public class PointCollection internal constructor(
  internal val coreImmutablePointCollection: CoreImmutablePointCollection
) : AbstractList<Point>() {

  public object Factory : WrappingFactory<CoreImmutablePointCollection, PointCollection>(
      constructor = ::PointCollection
  )

  /**
   * The search runs in the core on the element's wrapped core point instead of going through the
   * AbstractList equality scan.
   */
  override fun indexOf(element: Point): Int {
    return coreImmutablePointCollection.indexOf(element.corePoint).toInt()
  }

  public override fun get(index: Int): Point {
    return Point.Factory.convertToPublic(coreImmutablePointCollection.getPoint(index))!!
  }

  override val size: Int
    get() = coreImmutablePointCollection.getSize().toInt()

  override fun isEmpty(): Boolean = coreImmutablePointCollection.getIsEmpty()

  // cached wrapper for the spatial reference
  private var _spatialReference: SpatialReference? = null

  public val spatialReference: SpatialReference?
    get() {
      if (_spatialReference != null) return _spatialReference

      _spatialReference = SpatialReference.Factory.convertToPublic(coreImmutablePointCollection.getSpatialReference())
      return _spatialReference
    }
}
