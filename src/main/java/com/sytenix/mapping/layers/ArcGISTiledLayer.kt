package com.sytenix.mapping.layers

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.arcgisservices.ArcGISMapServiceInfo
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.jni.CoreArcGISTiledLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item
import kotlinx.coroutines.flow.StateFlow

/** A layer that displays the content of an ArcGIS tiled layer that is part of an ArcGIS Map or Image Service.
 * The content is drawn using a sequence of tile images from the specified URI.
 * Each tile is a small image, typically 256 x 256 pixels,
 * and a set of tiles for different resolutions are provided as part of the service itself.
 * This layer supports access to tiles using the ArcGIS Map Service REST API and
 * Open Geospatial Consortium (OGC) Web Map Tile Service (WMTS)
 * specification.
 */
class ArcGISTiledLayer internal constructor(
    internal val coreArcGISTiledLayer: CoreArcGISTiledLayer,
    addToCache: Boolean
) :
    ImageTiledLayer(coreArcGISTiledLayer), ApiKeyResource by ApiKeyResourceImpl(coreArcGISTiledLayer),
    Refreshable by RefreshableImpl(coreArcGISTiledLayer) {

    /**
     * Only an instance built with addToCache set registers itself with Factory against its core
     * object. Every public constructor passes true.
     */
    init {
        if (addToCache) Factory.cache(coreArcGISTiledLayer, this)
    }

    /**
     * Constructor for creating an ArcGIS tiled layer from the specified (portal) item.
     */
    constructor(item: Item) : this(CoreArcGISTiledLayer(item.coreItem), true) {
        // Setting the field makes the layer hold the caller's Item instance.
        _item = item
    }

    /**
     * Constructor for creating an ArcGIS tiled layer from the specified tile cache.
     * If the TPKX tile cache has been saved to an ArcGIS Map Service using [com.sytenix.portal.Portal],
     * a link to the TPKX is shown on the [item][com.sytenix.mapping.layers.Layer.item] property.
     * You can set this item using [com.sytenix.mapping.layers.Layer.item] to access the item information.
     *
     * @param tileCache the tile cache
     */
    constructor(tileCache: TileCache) : this(CoreArcGISTiledLayer(tileCache.coreTileCache), true) {
        // Because the field is set here, the tileCache getter returns the caller's instance
        // instead of converting the core tile cache.
        _tileCache = tileCache
    }

    /**
     * Constructor for creating an ArcGIS tiled layer from a URI (data source).
     *
     * @param uri the URI of the layer source
     */
    constructor(uri: String) : this(CoreArcGISTiledLayer(uri), true)

    /** The map service info. */
    private var _mapServiceInfo: ArcGISMapServiceInfo? = null
    /**
     * The first read converts the core map service info and stores it. Later reads return that
     * stored wrapper without consulting the core again.
     */
    val mapServiceInfo: ArcGISMapServiceInfo
        get() {
            return _mapServiceInfo
                ?: ArcGISMapServiceInfo.Factory.convertToPublic(coreArcGISTiledLayer.mapServiceInfo)
                    .also { _mapServiceInfo = it }
        }

    /** The ArcGIS tiled sublayers. */
    private var _tiledSublayers: StateFlow<List<ArcGISSublayer>>? = null
    /**
     * A single list wrapper is built over the core sublayer list on first read and reused
     * afterwards.
     */
    val tiledSublayers: StateFlow<List<ArcGISSublayer>>
        get() {

            return _tiledSublayers
                ?: ObservableListFlow<ArcGISSublayer>(coreArcGISTiledLayer.tiledSublayers)
                    .also { _tiledSublayers = it }
        }

    /** The source of the layer. */
    val uri: String?
        get() = coreArcGISTiledLayer.uri

    /** The tile cache. */
    private var _tileCache: TileCache? = null
    /**
     * The stored value wins when it is non-null. It is set here on first read or by the TileCache
     * constructor.
     */
    val tileCache: TileCache
        get() {
            return _tileCache ?: TileCache.Factory.convertToPublic(coreArcGISTiledLayer.tileCache)
                .also { _tileCache = it }
        }

    /**
     * Creates a new instance of this tiled layer with the same data source/uri, map service info,
     * item tile cache, transparent background setting, visibility, opacity and refresh interval.
     * Uses the item instance, if set separately.
     */
    override fun clone(): ArcGISTiledLayer {
        // The clone is a distinct core object converted through Factory. A null result throws
        // NullPointerException.
        return Factory.convertToPublic(coreArcGISTiledLayer.clone())!!
    }

    internal companion object {
        /**
         * Creates an ArcGIS Tiled Layer, if possible, from a JSON string representation of the layer.
         *
         * @param json JSON representation of the ArcGIS Tiled Layer.
         * @return the ArcGIS Tiled Layer or null if it could not be created
         */
        internal fun fromJsonOrNull(json: String): ArcGISTiledLayer? {
            // runCatching turns any exception from parsing or conversion into null, so invalid
            // JSON never throws to the caller.
            return runCatching { Factory.convertToPublic(CoreArcGISTiledLayer.fromJSON(json)) }.getOrNull()
        }
    }

    internal object Factory :
        WrapperCachingFactory<CoreArcGISTiledLayer, ArcGISTiledLayer>(
            ::ArcGISTiledLayer
        )

}
