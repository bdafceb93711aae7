/*
 * Wraps a CoreRasterLayer as a public raster layer, handing popup and time settings to a
 * PopupSourceImpl and a TimeAwareImpl that share that same core object. Both public constructors
 * register the new wrapper in Factory's cache, so later conversions of that core object return
 * this instance. The raster and renderer wrappers are kept in backing fields: they are either
 * supplied by the caller or converted from the core on first read and then reused.
 */
package com.sytenix.mapping.layers

import com.sytenix.arcgisservices.TimeAware
import com.sytenix.arcgisservices.TimeAwareImpl
import com.sytenix.internal.jni.CoreRasterLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item
import com.sytenix.mapping.TimeValue
import com.sytenix.mapping.popup.PopupDefinition
import com.sytenix.mapping.popup.PopupSource
import com.sytenix.mapping.popup.PopupSourceImpl
import com.sytenix.mapping.symbology.raster.RasterRenderer
import com.sytenix.raster.Raster

/**
 * A layer that displays a [Raster].
 */
public class RasterLayer internal constructor(
    internal val coreRasterLayer: CoreRasterLayer,
    addToCache: Boolean
) : ImageAdjustmentLayer(coreRasterLayer),
    PopupSource,
    TimeAware {

    internal object Factory : WrapperCachingFactory<CoreRasterLayer, RasterLayer>(::RasterLayer)

    /**
     * Creates a raster layer from an [Item].
     */
    public constructor(item: Item) : this(CoreRasterLayer(item.coreItem), true) {
        _item = item
    }

    private val popupSourceImpl: PopupSourceImpl = PopupSourceImpl(coreRasterLayer)
    private val timeAwareImpl: TimeAwareImpl = TimeAwareImpl(coreRasterLayer)

    init {
        if (addToCache) {
            Factory.cache(coreRasterLayer, this)
        }
    }

    /**
     * This initializer runs during primary construction, before the secondary constructor body, so
     * the raster assigned there is not reset to null.
     */
    private var _raster: Raster? = null

    /**
     * Creates a layer from a [Raster].
     */
    public constructor(raster: Raster) : this(CoreRasterLayer(raster.coreRaster), true) {
        _raster = raster
    }

    override fun clone(): RasterLayer {
        // The cloned core object is wrapped through Factory; the non-null assertion throws if that
        // conversion yields null.
        return Factory.convertToPublic(coreRasterLayer.clone())!!
    }

    override val fullTimeExtent
        get() = timeAwareImpl.fullTimeExtent

    override var popupDefinition: PopupDefinition?
        get() = popupSourceImpl.popupDefinition
        set(value) { popupSourceImpl.popupDefinition = value }

    /**
     * Gets the [Raster] of the layer.
     */
    public val raster: Raster?
        get() = _raster ?: Raster.Factory.convertToPublic(coreRasterLayer.raster).also { _raster = it }

    /**
     * When the core reports no renderer, the conversion leaves this null, so each later read
     * converts again.
     */
    private var _renderer: RasterRenderer? = null

    /**
     * The [RasterRenderer] used to visualize the layer.
     */
    public var renderer: RasterRenderer?
        get() = _renderer ?: RasterRenderer.Factory.convertToPublic(coreRasterLayer.renderer)
            .also { _renderer = it }
        set(value) {
            // The wrapper and the core are updated together, so a later get returns this same
            // object; null clears both.
            _renderer = value
            coreRasterLayer.renderer = value?.coreRasterRenderer
        }

    override val supportsTimeFiltering: Boolean
        get() = timeAwareImpl.supportsTimeFiltering

    override val timeInterval: TimeValue
        get() = timeAwareImpl.timeInterval

    override var timeOffset: TimeValue?
        get() = timeAwareImpl.timeOffset
        set(value) { timeAwareImpl.timeOffset = value }

    override var isPopupEnabled: Boolean
        get() = popupSourceImpl.isPopupEnabled
        set(enabled) { popupSourceImpl.isPopupEnabled = enabled }

    override var isTimeFilteringEnabled: Boolean
        get() = timeAwareImpl.isTimeFilteringEnabled
        set(enabled) { timeAwareImpl.isTimeFilteringEnabled = enabled }
}
