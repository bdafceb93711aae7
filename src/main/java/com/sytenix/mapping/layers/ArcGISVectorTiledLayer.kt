package com.sytenix.mapping.layers

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.internal.jni.CoreArcGISVectorTiledLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item
import com.sytenix.mapping.layers.vectortiles.VectorTileCache
import com.sytenix.mapping.layers.vectortiles.VectorTileSourceInfo
import com.sytenix.mapping.layers.vectortiles.VectorTileStyle
import com.sytenix.tasks.exportvectortiles.ItemResourceCache

/** A layer that displays ArcGIS vector tiles from an ArcGIS vector tiled map or image service.
 * To display vector tiles from an ArcGIS services, a `Style URL` is required. A `Style URL` defines the 
 * layout, symbols, and label positions for an ArcGIS vector tiled map or image service.
 */
public class ArcGISVectorTiledLayer internal constructor(
    internal val coreArcGISVectorTiledLayer: CoreArcGISVectorTiledLayer,
    addToCache: Boolean
) : Layer(coreArcGISVectorTiledLayer), ApiKeyResource by ApiKeyResourceImpl(coreArcGISVectorTiledLayer) {

    /**
     * Only an instance built with addToCache set registers itself with Factory against its core
     * layer. All public constructors pass true.
     */
    init {
        if (addToCache) Factory.cache(coreArcGISVectorTiledLayer, this)
    }

    /** Constructor for creating an ArcGIS vector tiled layer from the specified (portal) item. */
    public constructor(item: Item) : this(CoreArcGISVectorTiledLayer(item.coreItem), true) {
        // Keeps the caller's Item instance on the layer.
        _item = item
    }

    /** Constructor for creating an ArcGIS vector tiled layer from the specified URI. */
    public constructor(uri: String) : this(CoreArcGISVectorTiledLayer(uri), true)

    /**
     * Constructor for creating an ArcGIS vector tiled layer from the specified pre-cached vector tile cache.
     * This constructor creates an ArcGIS vector tiled layer with source [info][sourceInfo] from an offline
     * vector tile package. A resource cache can be specified to provide sprites
     * (paths) and labels fonts for rendering the vector tiles.
     *
     * If the [VectorTileCache] has been saved to an ArcGIS Map Service using [Portal],
     * a link to the [VectorTileCache] is shown on the [item][Layer.item] property.
     * You can set this item using [item][Layer.item] to access the item information.
     */
    public constructor(vectorTileCache: VectorTileCache, itemResourceCache: ItemResourceCache? = null) :
            this(CoreArcGISVectorTiledLayer(vectorTileCache.coreVectorTileCache, itemResourceCache?.coreItemResourceCache), true) {
                // Stores the caller's instances so the matching getters return them rather than
                // converting the core values.
                _vectorTileCache = vectorTileCache
                // When no resource cache is given, this stays null. The itemResourceCache getter
                // then falls back to converting the core value on first read.
                _itemResourceCache = itemResourceCache
            }

    /** The source of the layer. */
    public val uri: String?
        get() = coreArcGISVectorTiledLayer.uri

    /** Information about the source of the vector tiles. */
    private var _sourceInfo: VectorTileSourceInfo? = null
    /**
     * The first read converts the core source info and stores the result. Later reads return the
     * stored wrapper without asking the core again.
     */
    public val sourceInfo: VectorTileSourceInfo
        get() {
            return _sourceInfo ?: VectorTileSourceInfo.Factory.convertToPublic(coreArcGISVectorTiledLayer.sourceInfo).also { _sourceInfo = it }
        }

    /** The vector tile cache. */
    private var _vectorTileCache: VectorTileCache? = null
    public val vectorTileCache: VectorTileCache
        get() {
            // This is non-null from the start only when the VectorTileCache constructor was used.
            // Otherwise it is filled on first read.
            return _vectorTileCache ?: VectorTileCache.Factory.convertToPublic(coreArcGISVectorTiledLayer.vectorTileCache).also { _vectorTileCache = it }
        }

    /** The vector tile cache containing item resources (sprites/labels fonts) for the vector tiles. */
    private var _itemResourceCache: ItemResourceCache? = null
    public val itemResourceCache: ItemResourceCache
        get() {
            // The caller's instance is returned when one was passed to the constructor. Otherwise
            // the core value is converted once and stored.
            return _itemResourceCache ?: ItemResourceCache.Factory.convertToPublic(
            coreArcGISVectorTiledLayer.itemResourceCache
            ).also { _itemResourceCache = it }
        }

    /** The vector tile style. */
    private var _style: VectorTileStyle? = null
    public val style: VectorTileStyle
        get() {
            // The style is converted from the core on first read, and the same wrapper is returned
            // afterwards.
            return _style ?: VectorTileStyle.Factory.convertToPublic(coreArcGISVectorTiledLayer.style).also { _style = it }
        }

    /**
     * Creates a new instance of this vector tiled layer with the same data source/uri, uri,
     * cache, style and item resource cache.
     * Uses the item instance, if set separately.
     */
    override fun clone(): ArcGISVectorTiledLayer {
        // The clone is a new core layer converted through Factory. A null conversion result throws
        // NullPointerException.
        return Factory.convertToPublic(coreArcGISVectorTiledLayer.clone())!!
    }

    internal object Factory : WrapperCachingFactory<CoreArcGISVectorTiledLayer, ArcGISVectorTiledLayer>(::ArcGISVectorTiledLayer)
}
