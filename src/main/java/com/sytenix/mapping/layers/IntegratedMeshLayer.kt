package com.sytenix.mapping.layers

import com.sytenix.geometry.LinearUnit
import com.sytenix.internal.jni.CoreIntegratedMeshLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item

public class IntegratedMeshLayer internal constructor(
    internal val coreIntegratedMeshLayer: CoreIntegratedMeshLayer,
    addToCache: Boolean,
) : Layer(coreIntegratedMeshLayer) {

  /**
   * Registering in Factory's cache lets lookups of this core layer return this same wrapper. The
   * public constructors always pass true.
   */
  init {
    if (addToCache) {
      Factory.cache(coreIntegratedMeshLayer, this)
    }
  }

  /**
   * Creates a IntegratedMeshLayer object from a portal item. An item is a reference
   * to geographical information, maps, services, or other items hosted on a portal.
   *
   * @param item the item from the portal
   */
  public constructor(
    item: Item
  ) : this(
    CoreIntegratedMeshLayer(item.coreItem),
    true
  ) {
    // Keeps the caller's Item on the wrapper after the core layer has been built from its
    // coreItem.
    _item = item
  }

  /**
   * Creates an IntegratedMeshLayer given an online uri.
   *
   * @param uri REST service URL
   */
  public constructor(uri: String) : this(
    CoreIntegratedMeshLayer(uri),
    true
  )

  override fun clone(): IntegratedMeshLayer {
    return Factory.convertToPublic(coreIntegratedMeshLayer.clone())!!
  }

  /**
   * The offset value applied to the base elevation.
   */
  public var altitudeOffset: Double
    get() = coreIntegratedMeshLayer.altitudeOffset
    set(value) {
      coreIntegratedMeshLayer.altitudeOffset = value
    }

  /**
   * Holds the converted unit so reads after the first do not convert it again.
   */
  private var _altitudeUnit: LinearUnit? = null

  /**
   * The unit used to interpret altitude offset value.
   */
  internal var altitudeUnit: LinearUnit
    get() = _altitudeUnit ?: LinearUnit.Factory.convertToPublic(coreIntegratedMeshLayer.altitudeUnit)!!
      .also {
      // The !! asserts that the core layer always reports a convertible altitude unit.
      _altitudeUnit = it
    }
    set(value) {
      // The cache and the core layer are updated together, so the getter returns the unit just
      // set.
      _altitudeUnit = value
      coreIntegratedMeshLayer.altitudeUnit = value.coreLinearUnit
    }

  /**
   * The URI associated with this layer.
   */
  public val uri: String
    get() = coreIntegratedMeshLayer.uri

  /**
   * Construction goes through ::IntegratedMeshLayer, so the factory decides whether each new
   * wrapper is cached.
   */
  public object Factory : WrapperCachingFactory<CoreIntegratedMeshLayer, IntegratedMeshLayer>(
    ::IntegratedMeshLayer
  )
}
