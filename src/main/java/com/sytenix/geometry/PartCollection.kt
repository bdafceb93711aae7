/*
 * Presents a native part collection as a read-only List<Part>, forwarding size, emptiness, element
 * and index queries to the wrapped core collection. Each Part returned by get comes from
 * Part.Factory, and the spatial reference wrapper is kept after its first non-null lookup.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreImmutablePartCollection
import com.sytenix.internal.wrapping.WrappingFactory

public class PartCollection internal constructor(
  internal val coreImmutablePartCollection: CoreImmutablePartCollection
) : AbstractList<Part>() {

  public object Factory : WrappingFactory<CoreImmutablePartCollection, PartCollection>(
      constructor = ::PartCollection
  )

  /**
   * The search runs in the core on the element's wrapped core part instead of going through the
   * AbstractList equality scan.
   */
  override fun indexOf(element: Part): Int {
    return coreImmutablePartCollection.indexOf(element.coreImmutablePart).toInt()
  }

  public override fun get(index: Int): Part {
    return Part.Factory.convertToPublic(coreImmutablePartCollection.getPart(index))!!
  }

  override val size: Int
    get() = coreImmutablePartCollection.getSize().toInt()

  override fun isEmpty(): Boolean = coreImmutablePartCollection.getIsEmpty()

  // cached wrapper for the spatial reference
  private var _spatialReference: SpatialReference? = null

  public val spatialReference: SpatialReference?
    get() {
      if (_spatialReference != null) return _spatialReference

      _spatialReference = SpatialReference.Factory.convertToPublic(coreImmutablePartCollection.getSpatialReference())
      return _spatialReference
    }
}
