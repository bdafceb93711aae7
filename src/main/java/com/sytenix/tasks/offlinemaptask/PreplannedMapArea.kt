package com.sytenix.tasks.offlinemaptask

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CorePreplannedMapArea
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.PortalItem
import kotlinx.coroutines.flow.StateFlow

/**
 * A pre-planned offline map area of a web map. The map area is described by the web map's
 * [portalItem], its referenced [packageItems] and its [areaOfInterest].
 *
 * The [packageItems] for a map area are [PortalItem]s that contain the offline map package files
 * that need to be downloaded from the portal in order for the entire map area to be downloaded.
 * The [areaOfInterest] is a preset extent defined during the pre-planned process to enclose the
 * content downloaded from the feature and tile services.
 */
public class PreplannedMapArea internal constructor(
    internal val corePreplannedMapArea: CorePreplannedMapArea,
    addToCache: Boolean
) : Loadable by LoadableImplWithCore(corePreplannedMapArea) {
    /**
     * Creates a preplanned map area using a portal item.
     *
     * @param portalItem the [PortalItem] of a web map for which a pre-planned offline map would
     * need to be taken.
     */
    public constructor(
        portalItem: PortalItem
    ) : this(CorePreplannedMapArea(portalItem.corePortalItem), true) {
        // Runs after the primary constructor and init, so the caller's own PortalItem instance is
        // what the portalItem getter later returns, rather than a fresh wrapper around the same
        // core item.
        _portalItem = portalItem
    }

    /**
     * The geography enclosing the feature layers, annotation layer and any tiled services to be
     * downloaded in the pre-planned offline map. Will return `null` if [PreplannedMapArea]
     * hasn't loaded.
     */
    public val areaOfInterest: Geometry?
        get() = _areaOfInterest
            ?: Geometry.Factory.convertToPublic(corePreplannedMapArea.areaOfInterest).also { _areaOfInterest = it }

    /**
     * The package items that were acquired from the portal using [portalItem] and [portalItem]'s
     * `packageIds`. A [PortalItem] represents a pre-packaged offline map that the task can download.
     * Each item contains an offline map package file that when downloaded, is imported directly
     * into the offline map.
     */
    public val packageItems: StateFlow<List<PortalItem>>
        get() {
            // The flow is built on first read and then reused, so every reader collects from the
            // same ObservableListFlow.
            if (::_packageItems.isInitialized) return _packageItems
            return ObservableListFlow<PortalItem>(corePreplannedMapArea.packageItems).also { _packageItems = it }
        }
    private lateinit var _packageItems: StateFlow<List<PortalItem>>

    /**
     * The [PreplannedPackagingStatus] of the offline map packages represented by the map area.
     */
    public val packagingStatus: PreplannedPackagingStatus
        get() = PreplannedPackagingStatus.Factory.convertToPublic(corePreplannedMapArea.packagingStatus)

    /**
     * The [PortalItem] of a web map representing the pre-planned map area. When passed to
     * [OfflineMapTask.preplannedMapAreas], each [PortalItem] specified with a web map to determine
     * if the map has any pre-planned map areas.
     */
    public val portalItem: PortalItem
        get() {
            // The `!!` throws if the core area yields no convertible portal item. The first result
            // is kept, so later reads return the same instance.
            if (::_portalItem.isInitialized) return _portalItem
            return PortalItem.Factory.convertToPublic(corePreplannedMapArea.portalItem)!!.also { _portalItem = it }
        }

    /**
     * Whether there is information about updates for the selected pre-planned offline map area
     * available, and whether any updates available are full or partial updates. Updates might
     * include only the modifications that were made to the features and attributes, or could
     * entail the recreation of the map area package file if many changes were made to the features
     * and attributes. Ad hoc updates differ from scheduled updates in that they can be executed
     * on-demand. In comparison, scheduled updates must wait for an offline map update job to be
     * ready at the portal address associated with the mobile map package file.
     */
    public val updateCapabilities: OfflineMapUpdateCapabilities?
        get() = _updateCapabilities
            ?: OfflineMapUpdateCapabilities.Factory.convertToPublic(
                corePreplannedMapArea.updateCapabilities
            ).also { _updateCapabilities = it }

    /**
     * Only non-null results are cached for areaOfInterest and updateCapabilities. A null read,
     * such as before loading, is retried on the next access, so values appear once the core object
     * has them.
     */
    private var _areaOfInterest: Geometry? = null
    private lateinit var _portalItem: PortalItem
    private var _updateCapabilities: OfflineMapUpdateCapabilities? = null

    /**
     * The public constructor always passes true, so a user-created area is registered for its core
     * object. Factory passes the flag it receives.
     */
    init {
        if (addToCache)
            Factory.cache(corePreplannedMapArea, this)
    }

    /**
     * Creates wrappers for core areas on demand, forwarding whether the new wrapper should
     * register itself in the cache.
     */
    public object Factory : WrapperCachingFactory<CorePreplannedMapArea, PreplannedMapArea>(
        { core, addToCache ->
            PreplannedMapArea(core, addToCache)
        })
}

/**
 * Gets the [CoreElement] associated with this preplanned map area.
 */
internal val PreplannedMapArea.coreElementForPreplannedMapArea: CoreElement
    get() = CoreElement.fromPreplannedMapArea(corePreplannedMapArea)
