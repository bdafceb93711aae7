package com.sytenix.analysis

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreGeoElementViewshed
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.coreElement

/**
 * A viewshed analysis overlay that can be added to a SceneView.
 *
 * The Geo element viewshed is constructed via a geometry specified by a [GeoElement].
 */
public class GeoElementViewshed internal constructor(
    internal val coreGeoElementViewshed: CoreGeoElementViewshed,
    addToCache: Boolean
) : Viewshed(coreGeoElementViewshed) {

    /**
     * This caches the public GeoElement, and null means not resolved yet. The public constructor
     * sets it to the caller's object. Instances built through Factory resolve it from the core on
     * first read.
     */
    private var _geoElement: GeoElement? = null

    /**
     * Constructs a GeoElementViewshed. Creates a new geoelement viewshed analysis overlay.
     * A min or max distance that is null, NaN or negative is passed on as 0.
     *
     * @param geoElement the GeoElement specifying the location of the viewshed, e.g., a point graphic
     * @param horizontalAngle the horizontal extent of the field of view
     * @param verticalAngle the vertical extent of the field of view
     * @param headingOffset the heading offset of the viewshed
     * @param pitchOffset the pitch offset of the viewshed
     * @param minDistance the minimum analysis distance
     * @param maxDistance the maximum analysis distance
     */
    public constructor(
        geoElement: GeoElement,
        horizontalAngle: Double,
        verticalAngle: Double,
        headingOffset: Double,
        pitchOffset: Double,
        minDistance: Double? = null,
        maxDistance: Double? = null,
    ) : this (
        CoreGeoElementViewshed(
            geoElement.coreElement,
            horizontalAngle,
            verticalAngle,
            if (minDistance != null && !minDistance.isNaN() && !(minDistance < 0.0)) minDistance else 0.0,
            if (maxDistance != null && !maxDistance.isNaN() && !(maxDistance < 0.0)) maxDistance else 0.0,
            headingOffset,
            pitchOffset
        ),
        addToCache = true
    ) {
        // The core object is already built at this point. minDistance of -5.0, NaN or null became
        // 0.0, and maxDistance of 1000.0 passed through unchanged. The core constructor takes the
        // distances before the heading and pitch offsets, unlike the public parameter order.
        _geoElement = geoElement
    }

    /**
     * Registers this wrapper for its core object so Factory returns this instance for that core
     * object.
     */
    init {
        if (addToCache) Factory.cache(coreGeoElementViewshed, this)
    }

    /**
     * The GeoElement defining the geometry of the observer.
     */
    public val geoElement: GeoElement get() {
        // Once set, the cached wrapper is returned without reading the core again.
        if (_geoElement != null) return _geoElement!!
        // The `!!` below is needed because a mutable property cannot be smart-cast after
        // assignment.
        _geoElement = coreGeoElementViewshed.geoElement.convertToPublic()
        return _geoElement!!
    }

    /**
     * The heading offset angle of the viewshed.
     */
    public var headingOffset: Double
        get() = coreGeoElementViewshed.headingOffset
        set(value) { coreGeoElementViewshed.headingOffset = value }

    /**
     * The x offset for the Observer position from the observer geometry.
     */
    public var offsetX: Double
        get() = coreGeoElementViewshed.offsetX
        set(value) { coreGeoElementViewshed.offsetX = value }

    /**
     * The y offset for the Observer position from the observer geometry.
     */
    public var offsetY: Double
        get() = coreGeoElementViewshed.offsetY
        set(value) { coreGeoElementViewshed.offsetY = value }

    /**
     * The z offset for the Observer position from the observer geometry.
     */
    public var offsetZ: Double
        get() = coreGeoElementViewshed.offsetZ
        set(value) { coreGeoElementViewshed.offsetZ = value }

    /**
     * The pitch offset angle of the viewshed.
     */
    public var pitchOffset: Double
        get() = coreGeoElementViewshed.pitchOffset
        set(value) { coreGeoElementViewshed.pitchOffset = value }

    /**
     * A factory for creating GeoElementViewshed instances from given CoreGeoElementViewshed instances.
     */
    internal object Factory : WrapperCachingFactory<CoreGeoElementViewshed, GeoElementViewshed>(
        ::GeoElementViewshed
    )
}
