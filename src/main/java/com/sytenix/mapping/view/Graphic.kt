package com.sytenix.mapping.view

import com.sytenix.geometry.Geometry
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreGraphic
import com.sytenix.internal.platformextensions.createCoreDictionary
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.symbology.Symbol

/**
 * A [Graphic] represents a [Geometry], a [symbol][Symbol], and a set of [attributes] that define
 * the graphic. The [Geometry] describes the Graphic’s location and shape, while the [Symbol]
 * describes how the Graphic should be displayed on the [MapView] or [SceneView].
 *
 */
public class Graphic internal constructor(
  internal val coreGraphic: CoreGraphic,
  addToCache: Boolean
) : GeoElement {
  
  /**
   * Only wrappers created with addToCache are registered against coreGraphic. This lets the
   * caching factory hand back this same instance for that core object.
   */
  init {
    if (addToCache) {
      Factory.cache(coreGraphic, this)
    }
  }
  
  /**
   * Creates a graphic with a geometry, a dictionary of attributes, and a symbol.
   *
   * @param geometry the geometry property of a Graphic
   * @param attributes a Dictionary representing graphic attributes. It maps from an attribute
   *  name (the key) to the attribute data (the value)
   * @param symbol the symbol property of a Graphic
   */
  public constructor(
    geometry: Geometry? = null,
    attributes: Map<String, Any> = emptyMap(),
    symbol: Symbol? = null
  ) : this(
    CoreGraphic(
      geometry?.coreGeometry,
      // the graphic attributes Dictionary must be a variant dictionary with string keys.
      attributes.createCoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT), 
      symbol?.coreSymbol
    ),
    true
  ) {
    // Keeps the caller's symbol instance so the getter returns it as given, instead of wrapping
    // the core symbol again.
    this._symbol = symbol
  }

  /**
   * Creates a graphic with a geometry and symbol.
   *
   * @param geometry the geometry property of a Graphic
   * @param symbol the symbol property of a Graphic
   */
  public constructor(
    geometry: Geometry?, symbol: Symbol?
  ) : this(
    CoreGraphic(geometry?.coreGeometry, symbol?.coreSymbol),
    true
  ) {
    // Keeps the caller's symbol instance here too, for the same reason.
    this._symbol = symbol
  }
  
  /**
   * Built from the core attributes on first read and reused after that. Every later read returns
   * the same map instance.
   */
  private var _attributes: MutableDictionaryImpl<String, Any>? = null
  /**
   * The attributes of the Graphic. It maps from an attribute name (the key) to the attribute data (the value).
   *
   */
  public override val attributes: Map<String, Any>
    get() = _attributes ?: coreGraphic.attributes.convertToPublic<String, Any>().also {
      _attributes = it
    }
  
  /**
   * The geometry of the Graphic.
   *
   */
  public override var geometry: Geometry?
    get() {
      // A non-null cached wrapper is returned as is, without reading the core geometry again.
      return _geometry ?: Geometry.Factory.convertToPublic(
        coreGraphic.geometry
      ).also {
        _geometry = it
      }
    }
    set(value) {
      // Updates the cache and the core graphic together so later reads agree with what was set.
      // Setting null clears both.
      _geometry = value
      coreGraphic.geometry = value?.coreGeometry
    }
  
  private var _geometry: Geometry? = null

  /**
   * The GraphicsOverlay containing this Graphic.
   *
   */
  public val graphicsOverlay: GraphicsOverlay?
    get() = GraphicsOverlay.Factory.convertToPublic(coreGraphic.graphicsOverlay)
  
  /**
   * The Symbol of the Graphic.
   *
   */
  public var symbol: Symbol?
    get() {
      // Like geometry, the wrapper is converted once and then served from _symbol.
      return _symbol ?: Symbol.Factory.convertToPublic(coreGraphic.symbol).also {
        _symbol = it
      }
    }
    set(value) {
      // Both the cache and the core symbol change together. Null removes the symbol from the core
      // graphic.
      _symbol = value
      coreGraphic.symbol = value?.coreSymbol
    }

  private var _symbol : Symbol? = null
  
  /**
   * The z-index of the Graphic.
   *
   */
  public var zIndex: Int
    get() = coreGraphic.zIndex
    set(value) {
      coreGraphic.zIndex = value
    }
  
  /**
   * When true, the feature is selected.
   *
   */
  public var isSelected: Boolean
    get() = coreGraphic.isSelected
    set(value) {
      coreGraphic.isSelected = value
    }
  
  /**
   * Determines whether the Graphic is rendered.
   *
   */
  public var isVisible: Boolean
    get() = coreGraphic.isVisible
    set(value) {
      coreGraphic.isVisible = value
    }

  /**
   * Sets the geometry of this graphic from the given point coordinates and an optional spatial reference.
   *
   * @param x point geometry x
   * @param y point geometry y
   * @param z point geometry z
   * @param m point geometry m
   * @param hasZ if the point geometry has a z value
   * @param hasM if the point geometry has an m value
   * @param spatialReference the spatial reference
   */
  internal fun setPointGeometry(
    x: Double,
    y: Double,
    z: Double,
    m: Double,
    hasZ: Boolean,
    hasM: Boolean,
    spatialReference: SpatialReference?
  ) {
    coreGraphic.setPointGeometry(x, y, z, m, hasZ, hasM, spatialReference?.coreSpatialReference)
    _geometry = null
  }

  internal object Factory : WrapperCachingFactory<CoreGraphic, Graphic>(
    constructor = { coreGraphic, addToCache ->
      Graphic(coreGraphic, addToCache)
    }
  )
  
}
