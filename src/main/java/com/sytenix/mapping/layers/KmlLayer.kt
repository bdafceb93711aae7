package com.sytenix.mapping.layers

import com.sytenix.arcgisservices.TimeAware
import com.sytenix.arcgisservices.TimeAwareImpl
import com.sytenix.internal.jni.CoreKMLLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item
import com.sytenix.mapping.TimeExtent
import com.sytenix.mapping.TimeValue
import com.sytenix.mapping.kml.KmlDataset
import kotlinx.coroutines.flow.StateFlow

/**
 * Wraps a CoreKMLLayer and delegates its time-aware members to a TimeAwareImpl over the same core
 * object.
 */
public class KmlLayer
    internal constructor(
        internal val coreKmlLayer: CoreKMLLayer,
        addToCache: Boolean
    ) : Layer(coreKmlLayer), TimeAware {

    /**
     * Creates a KML layer with the given [item].
     */
    public constructor(item: Item) : this(CoreKMLLayer(item.coreItem), true) {
        // Caching the given item lets the item getter return this same instance instead of
        // wrapping coreKmlLayer.item again.
        _item = item
    }

    /**
     * Creates a KML layer with the given [KmlDataset].
     */
    public constructor(kmlDataset: KmlDataset) : this(
        CoreKMLLayer(kmlDataset.coreKmlDataset), true
    )

    private val timeAwareImpl = TimeAwareImpl(coreKmlLayer)

    init {
        // Registers this wrapper in the factory cache, so later conversions of the same core layer
        // return this instance. Callers passing false skip the registration.
        if (addToCache) Factory.cache(coreKmlLayer, this)
    }

    public override fun clone(): KmlLayer {
        val cloned = coreKmlLayer.clone()
        // The conversion result is asserted non-null, so a null wrapper from the factory throws
        // NullPointerException here.
        return Factory.convertToPublic(cloned)!!
    }

    /**
     * The full time extent for the layer.
     */
    public override val fullTimeExtent: StateFlow<TimeExtent?>
        get() = timeAwareImpl.fullTimeExtent

    /**
     * Indicates if the layer has time-aware data and can be filtered by a time extent.
     */
    public override val supportsTimeFiltering: Boolean
        get() = timeAwareImpl.supportsTimeFiltering

    /**
     * The time interval at which the time-aware data is displayed.
     */
    public override val timeInterval: TimeValue
        get() = timeAwareImpl.timeInterval

    /**
     * The time offset applied to the time-aware data.
     */
    public override var timeOffset: TimeValue?
        get() = timeAwareImpl.timeOffset
        set(value) {
            timeAwareImpl.timeOffset = value
        }

    /**
     * Indicates if time filtering is enabled for the layer.
     */
    public override var isTimeFilteringEnabled: Boolean
        get() = timeAwareImpl.isTimeFilteringEnabled
        set(value) {
            timeAwareImpl.isTimeFilteringEnabled = value
        }

    private lateinit var _dataset: KmlDataset

    /**
     * The dataset associated with the KML layer.
     */
    public val dataset: KmlDataset
        get() {
            // The dataset wrapper is created on first access and reused afterwards. A null
            // conversion throws before anything is stored.
            if (this::_dataset.isInitialized) return _dataset
            return KmlDataset.Factory.convertToPublic(coreKmlLayer.dataset)!!.also {
                _dataset = it
            }
        }

    @Suppress("ClassName")
    public object Factory : WrapperCachingFactory<CoreKMLLayer, KmlLayer>(
        {coreKmlLayer, addToCache -> KmlLayer(coreKmlLayer, addToCache)}
    )
}
