/*
 * Wraps a CoreGeoModel and exposes its basemap, layers, tables, viewpoint, floor data, item and
 * load settings as public wrapper objects, while loading is handed to LoadableImplWithCore built
 * on the same core object. Most properties follow one pattern: the getter returns a cached
 * wrapper, or converts the core value on first read and caches it. Setters store the new wrapper
 * in the cache before passing its core counterpart down, so later reads return the very object
 * that was set. The basemap alone is held in a StateFlow seeded from the core at construction.
 */
package com.sytenix.mapping

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.data.FeatureTable
import com.sytenix.data.TransportationNetworkDataset
import com.sytenix.geometry.SpatialReference
import com.sytenix.geotriggers.GeotriggersInfo
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreBasemapChangedCallbackListener
import com.sytenix.internal.jni.CoreGeoModel
import com.sytenix.mapping.floor.FloorManager
import com.sytenix.mapping.floor.GeoModelFloorDefinition
import com.sytenix.mapping.layers.Layer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The abstract base class for [ArcGISMap] and [ArcGISScene].
 */
public sealed class GeoModel(
    internal val coreGeoModel: CoreGeoModel,
) : Loadable by LoadableImplWithCore(coreGeoModel) {

    /**
     * Each sealed subclass supplies the copy; the base class holds no copying logic.
     */
    public abstract fun clone(): GeoModel

    /**
     * Seeded once from the core basemap when the object is built; after that only setBasemap
     * writes it, so the flow does not follow basemap changes made inside the core.
     */
    private val _basemap: MutableStateFlow<Basemap?> = MutableStateFlow(
        Basemap.Factory.convertToPublic(coreGeoModel.basemap)
    )
    /**
     * Exposed read-only so callers cannot write the flow without also updating the core through
     * setBasemap.
     */
    public val basemap: StateFlow<Basemap?>
        get() = _basemap.asStateFlow()

    /**
     * The flow is updated before the core, and a null basemap is passed down as a null core
     * basemap.
     */
    public fun setBasemap(basemap: Basemap?) {
        _basemap.value = basemap
        coreGeoModel.setBasemap(basemap?.coreBasemap)
    }

    /**
     * Bookmarks for this GeoModel.
     */
    private var _bookmarks: MutableListImpl<Bookmark>? = null
    /**
     * Converted once and cached, so every read returns the same list wrapper and all callers
     * mutate that one object.
     */
    public val bookmarks: MutableList<Bookmark>
        get() = _bookmarks ?: coreGeoModel.bookmarks.convertToPublic<Bookmark>().also { _bookmarks = it }

    /**
     * The floor definition of this GeoModel.
     */
    private var _floorDefinition: GeoModelFloorDefinition? = null
    /**
     * If the core has no floor definition, the conversion yields null, nothing is cached and the
     * next read converts again; setting null clears the cache the same way.
     */
    public var floorDefinition: GeoModelFloorDefinition?
        get() = _floorDefinition
            ?: GeoModelFloorDefinition.Factory.convertToPublic(coreGeoModel.floorDefinition)
                .also { _floorDefinition = it }
        set(value) {
            _floorDefinition = value
            coreGeoModel.setFloorDefinition(value?.coreGeoModelFloorDefinition)
        }

    /**
     * The floor manager.
     */
    private var _floorManager: FloorManager? = null
    /**
     * While the core reports no floor manager, every read repeats the conversion; once a wrapper
     * exists, it is reused.
     */
    public val floorManager: FloorManager?
        get() = _floorManager
            ?: FloorManager.Factory.convertToPublic(coreGeoModel.floorManager)
                .also { _floorManager = it }

    /**
     * The geotriggers info associated with this GeoModel. For more information, see
     * com.sytenix.geotriggers.GeotriggersInfo.
     */
    private var _geotriggersInfo: GeotriggersInfo? = null
    /**
     * The !! makes a read throw NullPointerException if the conversion returns null, so the core
     * must always supply geotriggers info.
     */
    public val geotriggersInfo: GeotriggersInfo
        get() = _geotriggersInfo
            ?: GeotriggersInfo.Factory.convertToPublic(coreGeoModel.geotriggersInfo)!!
                .also { _geotriggersInfo = it }

    /**
     * The initial viewpoint for this GeoModel.
     */
    private var _initialViewpoint: Viewpoint? = null

    /**
     * Same cache-then-core pattern as floorDefinition: the setter caches the passed Viewpoint,
     * then hands its core viewpoint, or null, to the core model.
     */
    public var initialViewpoint: Viewpoint?
        get() = _initialViewpoint
            ?: Viewpoint.Factory.convertToPublic(coreGeoModel.initialViewpoint)
                .also { _initialViewpoint = it }
        set(value) {
            _initialViewpoint = value
            coreGeoModel.setInitialViewpoint(value?.coreViewpoint)
        }

    /**
     * The item associated with this GeoModel.
     */
    internal var _item: Item? = null

    /**
     * _item is internal, so code elsewhere in the module can fill this cache directly without
     * going through the core setter.
     */
    public var item: Item?
        get() = _item ?: Item.Factory.convertToPublic(coreGeoModel.item).also { _item = it }
        set(value) {
            _item = value
            coreGeoModel.setItem(value?.coreItem)
        }

    /**
     * The load settings.
     */
    private var _loadSettings: LoadSettings? = null
    /**
     * Non-null on both sides: the getter asserts that the conversion succeeded and throws
     * otherwise, and the setter takes no null, so value.coreLoadSettings is always passed down.
     */
    public var loadSettings: LoadSettings
        get() = _loadSettings
            ?: LoadSettings.Factory.convertToPublic(coreGeoModel.loadSettings)!!
                .also { _loadSettings = it }
        set(value) {
            _loadSettings = value
            coreGeoModel.setLoadSettings(value.coreLoadSettings)
        }

    /**
     * Gets the object type of current GeoModel.
     */
    internal val objectType: GeoModelType
        get() = GeoModelType.Factory.convertToPublic(coreGeoModel.objectType)

    /**
     * The operational Layers.
     */
    private var _operationalLayers: MutableListImpl<Layer>? = null
    /**
     * Cached on first read like bookmarks, so layers added through one read show up in every later
     * read of the same wrapper.
     */
    public val operationalLayers: MutableList<Layer>
        get() = _operationalLayers
            ?: coreGeoModel.operationalLayers.convertToPublic<Layer>().also { _operationalLayers = it }

    /**
     * The spatial reference.
     */
    internal var _spatialReference: SpatialReference? = null
    /**
     * There is no public setter, but _spatialReference is internal and can be replaced within the
     * module; a missing core spatial reference leaves it uncached.
     */
    public val spatialReference: SpatialReference?
        get() = _spatialReference
            ?: SpatialReference.Factory.convertToPublic(coreGeoModel.spatialReference)
                .also { _spatialReference = it }

    /**
     * The tables.
     */
    private var _tables: MutableListImpl<FeatureTable>? = null
    public val tables: MutableList<FeatureTable>
        get() = _tables ?: coreGeoModel.tables.convertToPublic<FeatureTable>().also { _tables = it }

    /**
     * The list of transportation networks in the GeoModel.
     */
    public val transportationNetworks: List<TransportationNetworkDataset>
        get() = coreGeoModel.transportationNetworks.convertToPublic()

    /**
     * The version of the GeoModel.
     */
    public val version: String
        get() = coreGeoModel.version

    // Registered with the core object; no action is taken when the basemap changes.
    private val basemapChangedCallbackListener = CoreBasemapChangedCallbackListener { }

    /**
     * Runs after the property initializers above it, so basemapChangedCallbackListener is already
     * assigned when it is registered, and the field keeps the listener referenced for the life of
     * this object.
     */
    init {
        coreGeoModel.setBasemapChangedCallback(basemapChangedCallbackListener)
    }

    /**
     * Factory to create an [GeoModel] from a [CoreGeoModel].
     */
    public object Factory : GeoModelFactory()
}
