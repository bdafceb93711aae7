package com.sytenix.analysis

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreGeoElementLineOfSight
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.coreElement

/**
 * The line of sight overlay for a SceneView, computed and displayed between a
 * specified Observer and Target, both specified using GeoElements, which compute visibility
 * along a line connecting their geometries.
 */
public class GeoElementLineOfSight internal constructor(
    internal val coreGeoElementLineOfSight: CoreGeoElementLineOfSight,
    addToCache: Boolean,
) : LineOfSight(coreGeoElementLineOfSight) {

    /**
     * These cache the public GeoElement wrappers, and null means not resolved yet. The public
     * constructor fills them with the caller's objects. Instances built through Factory fill them
     * lazily on first read.
     */
    private var _observerGeoElement: GeoElement? = null
    private var _targetGeoElement: GeoElement? = null

    /**
     * Constructs an overlay for a line of sight where the observer and target are
     * specified by GeoElements.
     *
     * @param observerGeoElement the GeoElement at which lines of sight to the target originate
     * @param targetGeoElement the GeoElement that is the target of the line of sight
     */
    public constructor(observerGeoElement: GeoElement, targetGeoElement: GeoElement) : this(
        CoreGeoElementLineOfSight(
            observerGeoElement.coreElement,
            targetGeoElement.coreElement
        ),
        addToCache = true
    ) {
        // This runs after init, so the caller gets back the same GeoElement instances it passed
        // in, not wrappers converted from the core.
        _observerGeoElement = observerGeoElement
        _targetGeoElement = targetGeoElement
    }

    /**
     * Registers this wrapper for its core object so Factory can hand back this instance instead of
     * creating a second wrapper. The public constructor always passes true.
     */
    init {
        if (addToCache) Factory.cache(coreGeoElementLineOfSight, this)
    }

    /**
     * Gets the GeoElement of the observer.
     */
    public val observerGeoElement: GeoElement
        get() {
            // Once set, the cached wrapper is returned without consulting the core again.
            if (_observerGeoElement != null) return _observerGeoElement!!
            val observer = coreGeoElementLineOfSight.observerGeoElement
            // The `!!` below is needed because a mutable property cannot be smart-cast after
            // assignment.
            _observerGeoElement = observer.convertToPublic()
            return _observerGeoElement!!
        }

    /**
     * Gets or sets the x offset of the observer [Point] from the observer GeoElement
     * geometry.
     */
    public var observerOffsetX: Double
        get() = coreGeoElementLineOfSight.observerOffsetX
        set(value) {
            coreGeoElementLineOfSight.observerOffsetX = value
        }

    /**
     * Gets or sets the y offset of the observer [Point] from the observer GeoElement
     * geometry.
     */
    public var observerOffsetY: Double
        get() = coreGeoElementLineOfSight.observerOffsetY
        set(value) {
            coreGeoElementLineOfSight.observerOffsetY = value
        }

    /**
     * Gets or sets the z offset of the observer [Point] from the observer GeoElement
     * geometry.
     */
    public var observerOffsetZ: Double
        get() = coreGeoElementLineOfSight.observerOffsetZ
        set(value) {
            coreGeoElementLineOfSight.observerOffsetZ = value
        }

    /**
     * Gets the GeoElement of the target.
     */
    public val targetGeoElement: GeoElement
        get() {
            if (_targetGeoElement != null) return _targetGeoElement!!
            val target = coreGeoElementLineOfSight.targetGeoElement
            _targetGeoElement = target.convertToPublic()
            return _targetGeoElement!!
        }

    /**
     * Gets or sets the x offset of the target from the target GeoElement geometry.
     */
    public var targetOffsetX: Double
        get() = coreGeoElementLineOfSight.targetOffsetX
        set(value) {
            coreGeoElementLineOfSight.targetOffsetX = value
        }

    /**
     * Gets or sets the y offset of the target from the target GeoElement geometry.
     */
    public var targetOffsetY: Double
        get() = coreGeoElementLineOfSight.targetOffsetY
        set(value) {
            coreGeoElementLineOfSight.targetOffsetY = value
        }

    /**
     * Gets or sets the z offset of the target from the target GeoElement geometry.
     */
    public var targetOffsetZ: Double
        get() = coreGeoElementLineOfSight.targetOffsetZ
        set(value) {
            coreGeoElementLineOfSight.targetOffsetZ = value
        }

    /**
     * Builds wrappers through the internal constructor, passing the core object and the addToCache
     * flag.
     */
    internal object Factory : WrapperCachingFactory<CoreGeoElementLineOfSight, GeoElementLineOfSight>(
        ::GeoElementLineOfSight
    )
}
