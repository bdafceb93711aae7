/*
 * Wraps a core tiled-image layer and turns its tile traffic into Kotlin flows. At construction the
 * layer registers two core callbacks. Each callback converts the incoming core tile key and emits
 * it on either the request flow or the cancellation flow. The internal setNoDataTile and setTile
 * methods send a response for a key back to the core. Most properties read and write through to
 * the core object, but tileInfo is cached on its first read. The companion holds a default Web
 * Mercator tiling scheme and full extent.
 */
package com.sytenix.mapping.layers

import com.sytenix.arcgisservices.LevelOfDetail
import com.sytenix.arcgisservices.TileKey
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.Point
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.jni.CoreImageTiledLayer
import com.sytenix.internal.jni.CoreTileCallbackListener
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Because the class is sealed, each concrete subclass is in this module, and wrappers are normally
 * built through Factory, which picks the subclass from the core object's layer type.
 */
public sealed class ImageTiledLayer(
    internal val coreImageTiledLayer: CoreImageTiledLayer
) : ImageAdjustmentLayer(coreImageTiledLayer) {

  /**
   * The core clone is wrapped again by Factory, so the clone's Kotlin type follows its reported
   * layer type; !! throws if that type is not one Factory handles.
   */
  override fun clone(): ImageTiledLayer =
    Factory.convertToPublic(coreImageTiledLayer.clone())!!

  /**
   * The attribution text associated with the imagery. This String may contain html.
   */
  override var attribution: String
    get() = super.attribution
    set(value) {
      coreImageTiledLayer.attribution = value
    }

  /**
   * The behavior when no data tiles are encountered.
   */
  public var noDataTileBehavior: NoDataTileBehavior
    get() = NoDataTileBehavior.Factory.convertToPublic(coreImageTiledLayer.noDataTileBehavior)
    set(value) {
      coreImageTiledLayer.noDataTileBehavior = value.coreNoDataTileBehavior
    }

  /**
   * Once this is set, tileInfo returns it and does not read the core again; it is internal, so
   * other code in the module can preset or clear it.
   */
  internal var _tileInfo: TileInfo? = null

  /**
   * The metadata detailing how the map is tiled.
   */
  public val tileInfo: TileInfo
    get() {
      return _tileInfo
        ?: TileInfo.Factory.convertToPublic(coreImageTiledLayer.tileInfo).also {
          _tileInfo = it
        }
    }

  /**
   * SharedFlow to notify when a tile request is cancelled.
   */
  private val _cancelTileRequest: MutableSharedFlow<TileKey> = MutableSharedFlow(
    Int.MAX_VALUE,
    1,
    BufferOverflow.DROP_OLDEST
  )
  /**
   * The private flow keeps every emitted key in its replay cache and uses DROP_OLDEST, so tryEmit
   * from the core callback never suspends, and a collector that subscribes later still receives
   * the keys emitted before it.
   */
  internal val cancelTileRequest: SharedFlow<TileKey> = _cancelTileRequest.asSharedFlow()

  /**
   * Callback for when a tile is cancelled.
   */
  private val cancelTileRequestCallbackListener = CoreTileCallbackListener { coreTileKey ->
    _cancelTileRequest.tryEmit(TileKey.Factory.convertToPublic(coreTileKey)!!)
  }

  /**
   * SharedFlow to notify when a tile request is made.
   */
  private val _tileRequest: MutableSharedFlow<TileKey> = MutableSharedFlow(
    Int.MAX_VALUE,
    1,
    BufferOverflow.DROP_OLDEST
  )
  /**
   * The flow is set up the same way as cancelTileRequest; a key that TileKey.Factory converts to
   * null makes the callback's !! throw inside the core callback.
   */
  internal val tileRequest: SharedFlow<TileKey> = _tileRequest.asSharedFlow()

  /**
   * Callback for when a tile is requested.
   */
  private val tileRequestCallbackListener = CoreTileCallbackListener { coreTileKey ->
    _tileRequest.tryEmit(TileKey.Factory.convertToPublic(coreTileKey)!!)
  }

  /**
   * Initializers and init blocks run in declaration order, so both listeners and flows already
   * exist at this point; if this block came before them, null listeners would be registered.
   */
  init {
    coreImageTiledLayer.setCancelTileRequestCallback(cancelTileRequestCallbackListener)
    coreImageTiledLayer.setTileRequestCallback(tileRequestCallbackListener)
  }

  /**
   * Sets the default tile for the specified [tileKey] to display before the tile
   * is available for display.
   */
  internal fun setNoDataTile(tileKey: TileKey) {
    coreImageTiledLayer.setNoDataTile(tileKey.coreTileKey)
  }

  /**
   * Sets the [data] for the specified [tileKey].
   */
  internal fun setTile(tileKey: TileKey, data: ByteArray) {
    coreImageTiledLayer.setTile(tileKey.coreTileKey, data)
  }

  /**
   * Sets the [userDefinedError] for the specified [tileKey].
   */
  internal fun setTile(tileKey: TileKey, userDefinedError: Any) {
    // Kotlin picks this overload only when the argument's static type is not ByteArray; byte data
    // goes to setTile and anything else goes to setTileWithResponse.
    coreImageTiledLayer.setTileWithResponse(tileKey.coreTileKey, userDefinedError)
  }

  public companion object {
    /**
     * The 24 levels run from 0 to 23, and each level's two values are half those of the level
     * before; for example, level 0 has 156543.03392800014 and level 1 has 78271.51696399994. The
     * origin point and the scheme both use Web Mercator.
     */
    public val defaultTileInfo: TileInfo = TileInfo(
      96,
      TileImageFormat.Png,
      arrayListOf(
        LevelOfDetail(0, 156543.03392800014, 5.91657527591555E08),
        LevelOfDetail(1, 78271.51696399994, 2.95828763795777E08),
        LevelOfDetail(2, 39135.75848200009, 1.47914381897889E08),
        LevelOfDetail(3, 19567.87924099992, 7.3957190948944E07),
        LevelOfDetail(4, 9783.93962049996, 3.6978595474472E07),
        LevelOfDetail(5, 4891.96981024998, 1.8489297737236E07),
        LevelOfDetail(6, 2445.98490512499, 9.244648868618E06),
        LevelOfDetail(7, 1222.992452562495, 4.622324434309E06),
        LevelOfDetail(8, 611.4962262813797, 2.311162217155E06),
        LevelOfDetail(9, 305.74811314055756, 1.155581108577E06),
        LevelOfDetail(10, 152.87405657041106, 577790.554289),
        LevelOfDetail(11, 76.43702828507324, 288895.277144),
        LevelOfDetail(12, 38.21851414253662, 144447.638572),
        LevelOfDetail(13, 19.10925707126831, 72223.819286),
        LevelOfDetail(14, 9.554628535634155, 36111.909643),
        LevelOfDetail(15, 4.77731426794937, 18055.954822),
        LevelOfDetail(16, 2.388657133974685, 9027.977411),
        LevelOfDetail(17, 1.1943285668550503, 4513.988705),
        LevelOfDetail(18, 0.5971642835598172, 2256.994353),
        LevelOfDetail(19, 0.2985821417799086, 1128.497175),
        LevelOfDetail(20, 0.14929107082380833, 564.248588),
        LevelOfDetail(21, 0.07464553541190416, 282.124294),
        LevelOfDetail(22, 0.03732276770595208, 141.062147),
        LevelOfDetail(23, 0.01866138385297604, 70.5310735)
      ),
      Point(
        x = -2.0037508342789244E07,
        y = 2.0037508368847027E07,
        spatialReference = SpatialReference.webMercator()
      ),
      SpatialReference.webMercator(),
      256,
      256
    )

    /**
     * The default full extent for [ImageTiledLayer].
     */
    public val defaultFullExtent: Envelope =
      Envelope(-2.0037508342789244E07, -2.0037471205137063E07, 2.0037285703807656E07, 2.0037471205137063E07, null, null, null, null, SpatialReference.webMercator())
  }

  /**
   * clone and the adjustment-layer factory's IMAGETILEDLAYER branch reach the subclass choice
   * through this object.
   */
  public object Factory : ImageTiledLayerFactory()
}
