package com.sytenix.mapping

import android.graphics.drawable.BitmapDrawable
import com.sytenix.ArcGISEnvironment
import com.sytenix.Color
import com.sytenix.LoadStatus
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.EnvelopeBuilder
import com.sytenix.geometry.GeometryEngine
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreMap
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.runIfEditingAllowed
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import com.sytenix.location.IndoorPositioningDefinition
import com.sytenix.portal.Portal
import com.sytenix.portal.PortalFolder
import com.sytenix.portal.PortalItemContentParameters
import com.sytenix.portal.PortalItemType
import com.sytenix.utilitynetworks.UtilityNamedTraceConfiguration
import com.sytenix.utilitynetworks.UtilityNetwork
import java.util.concurrent.CancellationException

/**
 * A map that can be serialized to JSON and saved to a portal as a web map.
 */
public class ArcGISMap internal constructor(
    internal val coreMap: CoreMap,
    addToCache: Boolean
) : GeoModel(coreMap), JsonSerializable by JsonSerializableImpl(coreMap) {

    /**
     * Public constructors pass true so that a later Factory.convertToPublic on this coreMap
     * returns this same wrapper instead of creating a second one.
     */
    init {
        if (addToCache) {
            Factory.cache(coreMap, this)
        }
    }

    /**
     * Creates a new instance of ArcGISMap with the specified basemap.
     *
     * @param basemap the basemap to display
     */
    public constructor(basemap: Basemap) : this(CoreMap(basemap.coreBasemap), true)

    /**
     * Create a new instance of the ArcGISMap using a BasemapStyle value.
     *
     * @param basemapStyle The Basemap Style to use for this map.
     */
    public constructor(basemapStyle: BasemapStyle) : this(CoreMap(basemapStyle.coreBasemapStyle), true)

    /**
     * Creates a new instance of ArcGISMap with the specified item.
     *
     * @param item the item
     */
    public constructor(item: Item) : this(CoreMap(item.coreItem), true) {
        _item = item
    }

    /**
     * Creates a new instance of ArcGISMap with the specified spatial reference.
     *
     * @param spatialReference the spatial reference of the map
     */
    public constructor(spatialReference: SpatialReference? = null) :
        this(CoreMap(spatialReference?.coreSpatialReference), true) {
        _spatialReference = spatialReference
    }

    /**
     * Create a new instance of the ArcGISMap from a URI.
     *
     * @param uri   The URI of the map
     */
    public constructor(uri: String) : this(CoreMap(uri), true)

    /**
     * The background color of the map.
     */
    public var backgroundColor: Color?
        get() = Color.Factory.convertToPublic(coreMap.backgroundColor)
        set(value) {
            coreMap.backgroundColor = value?.coreColor
        }

    /**
     * Settings for controlling the extent and zoom level of offline map areas.
     */
    public val offlineSettings: OfflineSettings?
        get() = _offlineSettings ?: OfflineSettings.Factory.convertToPublic(coreMap.offlineSettings).also {
            _offlineSettings = it
        }
    private var _offlineSettings: OfflineSettings? = null

    /**
     * Gets the URI of the ArcGISMap.
     */
    public val uri: String
        get() = coreMap.uri

    /**
     * The collection of UtilityNetworks of the map.
     */
    public val utilityNetworks: List<UtilityNetwork>
        get() {
            // The list is wrapped once on first read; later reads return that same list object.
            if (!::_utilityNetworks.isInitialized) {
                _utilityNetworks = coreMap.utilityNetworks.convertToPublic<UtilityNetwork>()
            }
            return _utilityNetworks
        }
    private lateinit var _utilityNetworks: MutableListImpl<UtilityNetwork>

    /**
     * Gets the indoor positioning definition of the map.
     */
    public val indoorPositioningDefinition: IndoorPositioningDefinition?
        get() = _indoorPositioningDefinition ?: IndoorPositioningDefinition.Factory.convertToPublic(coreMap.indoorPositioningDefinition).also {
            _indoorPositioningDefinition = it
        }
    private var _indoorPositioningDefinition: IndoorPositioningDefinition? = null

    /**
     * The maximum extent of the map.
     */
    public var maxExtent: Envelope?
        get() = _maxExtent ?: Envelope.Factory.convertToPublic(coreMap.maxExtent).also {
            _maxExtent = it
        }
        set(value) {
            _maxExtent = value
            coreMap.maxExtent = value?.coreEnvelope
        }
    private var _maxExtent: Envelope? = null

    /**
     * The maximum scale of the map, or null if it is not set.
     */
    public var maxScale: Double?
        get() = if (!coreMap.maxScale.lte(0.0) && !coreMap.maxScale.isNaN()) coreMap.maxScale else null
        set(value) {
            // null, NaN and negative values reset the scale to zero
            coreMap.maxScale = if (value != null && !value.isNaN() && !(value < 0.0)) value else 0.0
        }

    /**
     * The minimum scale of the map, or null if it is not set.
     */
    public var minScale: Double?
        get() = if (!coreMap.minScale.lte(0.0) && !coreMap.minScale.isNaN()) coreMap.minScale else null
        set(value) {
            // null, NaN and negative values reset the scale to zero
            coreMap.minScale = if (value != null && !value.isNaN() && !(value < 0.0)) value else 0.0
        }

    /**
     * The scale that will be used, along with the DPI of the device, to define real
     * world scale.
     */
    public var referenceScale: Double
        get() = coreMap.referenceScale
        set(value) {
            // Unlike minScale and maxScale, the value is passed through unfiltered, so NaN and
            // negative values reach the core.
            coreMap.referenceScale = value
        }

    /**
     * The source type of the map.
     */
    internal val sourceType: MapSourceType
        get() = MapSourceType.Factory.convertToPublic(coreMap.sourceType)

    /**
     * Unknown (JSON) properties not defined by this ArcGISMap.
     */
    public val unknownJson: Map<String, Any?>
        get() {
            // Built on first read only; later changes on the core side are not reflected in the
            // cached dictionary.
            if (!::_unknownJson.isInitialized) {
                val unknownJSON = coreMap.unknownJSON
                _unknownJson = unknownJSON.convertToPublic()
            }
            return _unknownJson
        }

    /** The cached version of [ArcGISMap.unknownJson]. */
    private lateinit var _unknownJson: MutableDictionaryImpl<String, Any?>

    /**
     * JSON properties that exist in the ArcGISMap, but are explicitly not supported.
     */
    public val unsupportedJson: Map<String, Any?>
        get() {
            if (!::_unsupportedJson.isInitialized) {
                val unsupportedJSON = coreMap.unsupportedJSON
                _unsupportedJson = unsupportedJSON.convertToPublic()
            }
            return _unsupportedJson
        }

    /** The cached version of [ArcGISMap.unsupportedJson]. */
    private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any?>

    /**
     * Returns true if this ArcGISMap can be saved to the Web Map format without forcing it.
     */
    internal fun canSaveWithoutForce(): Boolean {
        return coreMap.canSaveWithoutForce()
    }

    /**
     * Make a copy of the ArcGISMap.
     *
     * @return a new ArcGISMap instance that wraps a clone of the CoreMap
     */
    override fun clone(): ArcGISMap {
        // The clone is a new CoreMap, so the factory wraps it in a new ArcGISMap rather than
        // returning this one.
        return Factory.convertToPublic(coreMap.clone())!!
    }

    /**
     * Returns the named trace configurations of the given UtilityNetwork.
     */
    public suspend fun getNamedTraceConfigurationsFromUtilityNetwork(utilityNetwork: UtilityNetwork): Result<List<UtilityNamedTraceConfiguration>> {
        // runCatching also catches CancellationException, which is why the error is checked and
        // rethrown below.
        val result = runCatching {
            val task = CoreTaskWrapper.Factory.convertToPublic(
                coreMap.getNamedTraceConfigurationsFromUtilityNetworkAsync(utilityNetwork.coreUtilityNetwork)
            )!!
            task.await<List<UtilityNamedTraceConfiguration>> { coreElement ->
                coreElement.convertToPublic()
            }
        }
        // cancellation must not be swallowed into the result
        val error = result.exceptionOrNull()
        if (error != null && error is CancellationException) {
            throw error
        }
        return result
    }

    /**
     * Saves the map to its portal item.
     */
    public suspend fun save(forceSaveToSupportedVersion: Boolean): Result<Unit> {
        // All checks and the save itself run inside the license's editing gate.
        val license = ArcGISEnvironment.license
        return license.runIfEditingAllowed {
            // The null check comes before the type check so each failure gets its own message.
            if (item == null) {
                throw IllegalStateException("This ArcGISMap.item property must not be null.")
            }
            if (item !is PortalItem) {
                throw IllegalStateException("This ArcGISMap.item property must be of type PortalITem.")
            }
            // A failed load throws here and ends the save before any force check or item update.
            if (loadStatus.value != LoadStatus.Loaded) {
                load().getOrThrow()
            }
            if (!forceSaveToSupportedVersion && !canSaveWithoutForce()) {
                throw IllegalArgumentException("Map contains data that cannot be saved. To save this map, which will remove this data, pass true for forceSaveToSupportedVersion.")
            }
            // item is a mutable property, so it is cast and checked again to get a stable non-null
            // PortalItem.
            val portalItem = item as PortalItem?
                ?: throw IllegalStateException("This ArcGISMap.item property must not be null.")
            // The keywords and extent must be set before updateItemProperties so they are included
            // in the update.
            updateKeywordsForUtilityNetworks(portalItem)
            setItemExtentToMaxExtent(portalItem)
            portalItem.updateItemProperties().getOrThrow()
        }
    }

    /**
     * Saves the map as a new web map item in the given portal.
     */
    public suspend fun saveAs(
        portal: Portal,
        folder: PortalFolder?,
        title: String,
        description: String,
        tags: Iterable<String>,
        thumbnail: BitmapDrawable?,
        forceSaveToSupportedVersion: Boolean
    ): Result<Unit> {
        val license = ArcGISEnvironment.license
        return license.runIfEditingAllowed {
            if (loadStatus.value != LoadStatus.Loaded) {
                load().getOrThrow()
            }
            if (!forceSaveToSupportedVersion && !canSaveWithoutForce()) {
                throw IllegalArgumentException("Map contains data that cannot be saved. To save this map, which will remove this data, pass true for forceSaveToSupportedVersion.")
            }
            // The portal must be loaded before its user can be read; an anonymous load has no user
            // and cannot save.
            if (portal.loadStatus.value != LoadStatus.Loaded) {
                portal.load().getOrThrow()
            }
            if (portal.user == null) {
                throw IllegalStateException("Map cannot be saved to a portal that is loaded anonymously")
            }
            val portalItem = PortalItem(portal, PortalItemType.WebMap)
            portalItem.title = title
            portalItem.description = description
            // The tags are appended to the new item's own tags collection.
            tags.toCollection(portalItem.tags)
            portalItem.thumbnail = thumbnail
            portalItem.folderId = folder?.folderId
            portalItem.thumbnail = thumbnail
            setItemExtentToMaxExtent(portalItem)
            updateKeywordsForUtilityNetworks(portalItem)
            // The JSON is taken after the force check and the load, so it reflects the loaded map.
            val parameters = PortalItemContentParameters.json(toJson())
            val user = portal.user
                ?: throw IllegalStateException("Map cannot be saved to a portal that is loaded anonymously")
            val result = user.addPortalItem(portalItem, parameters, folder)
            // item is assigned only when adding the new portal item succeeded.
            result.onSuccess { item = portalItem }.getOrThrow()
        }
    }

    /**
     * Keeps the "UtilityNetwork" type keyword in step with the map: it is added when the map has
     * utility networks and removed when it has none. The contains checks prevent duplicate
     * entries.
     */
    private fun updateKeywordsForUtilityNetworks(portalItem: PortalItem) {
        if (utilityNetworks.isNotEmpty() &&
            !portalItem.typeKeywords.contains("UtilityNetwork")) {
            portalItem.typeKeywords.add("UtilityNetwork")
        } else if (utilityNetworks.isEmpty() &&
            portalItem.typeKeywords.contains("UtilityNetwork")) {
            portalItem.typeKeywords.remove("UtilityNetwork")
        }
    }

    /**
     * Sets the item extent equal to the union of the extents of all the tables in normalized
     * geographic coordinates.
     */
    private fun setItemExtentToMaxExtent(item: Item) {
        // When no table yields a usable extent, the envelope is empty and the item's existing
        // extent is left unchanged.
        val extent = GeometryEngine.normalizeCentralMeridian(getExtent()) as Envelope
        if (!extent.isEmpty) {
            item.extent = extent
        }
    }

    /**
     * Tables are unioned in WGS84. A table is skipped when its extent is null or when
     * projectOrNull returns null for it. With no usable tables, the result is an empty envelope.
     */
    private fun getExtent(): Envelope {
        val envBuilder = EnvelopeBuilder(SpatialReference.wgs84())
        val featureTables = mutableListOf<Envelope>()
        tables.forEach { table ->
            val tableEnvelope = table.extent?.let { GeometryEngine.projectOrNull(it, SpatialReference.wgs84()) }
            tableEnvelope?.let { featureTables.add(it) }
        }

        featureTables.forEach { extent ->
            envBuilder.union(extent)
        }

        return envBuilder.toGeometry()
    }

    public companion object {
        /**
         * Attempts to construct an ArcGISMap from a json string. A null is returned if an ArcGISMap cannot be
         * created from the json.
         *
         * @param json a Json string to construct the map.
         * @return a new ArcGISMap object represented by the Json string.
         */
        public fun fromJsonOrNull(json: String): ArcGISMap? {
            // Any Throwable, including errors, becomes null. The factory may also return null on
            // its own.
            return try {
                Factory.convertToPublic(CoreMap.fromJSON(json))
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * Uses the two-argument constructor, so the addToCache flag is decided by the factory rather
     * than by the public constructors.
     */
    internal object Factory : WrapperCachingFactory<CoreMap, ArcGISMap>(::ArcGISMap)
}
