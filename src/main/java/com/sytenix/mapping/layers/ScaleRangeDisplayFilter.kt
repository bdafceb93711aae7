package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreScaleRangeDisplayFilter
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * The scale range display filter class is a sub-type of the display filter class. It is used to define a scale range
 * to include or remove data of a [Layer] based on a scale range.
 */
public class ScaleRangeDisplayFilter internal constructor(internal val coreScaleRangeDisplayFilter: CoreScaleRangeDisplayFilter, addToCache: Boolean): DisplayFilter(coreScaleRangeDisplayFilter, false) {

    /**
     * The base is given false, so registration happens here under this class's own factory.
     */
    internal object Factory : WrapperCachingFactory<CoreScaleRangeDisplayFilter, ScaleRangeDisplayFilter>(::ScaleRangeDisplayFilter)

    /**
     * Only the public constructor passes true, so only filters created through it are cached on
     * creation.
     */
    init {
        if(addToCache) {
            Factory.cache(coreScaleRangeDisplayFilter, this)
        }
    }

    /**
     * Creates a scale range display filter.
     *
     * @param name display filter name
     * @param whereClause the WHERE clause to be applied to the data
     * @param minScale the minimum scale before the display filter needs to be applied. If null, no minimum scale is set.
     * @param maxScale the maximum scale before the display filter needs to be applied. If null, no maximum scale is set.
     */
    public constructor(name: String, whereClause: String, minScale: Double? = null, maxScale: Double? = null) : this(CoreScaleRangeDisplayFilter(name, whereClause, if(minScale?.isNaN() == true || minScale == null || minScale < 0.0) 0.0 else minScale, if(maxScale?.isNaN() == true || maxScale == null || maxScale < 0.0) 0.0 else maxScale), true)

    /**
     * The maximum scale before the display filter needs to be applied. The default value is null which means
     * that the [ScaleRangeDisplayFilter] won't apply maximum scaling to the data based on scale.
     */
    public var maxScale: Double?
        get() {
            // The core uses 0 for no maximum. Values that pass lte(0.0), or are NaN, read back as
            // null.
            return if(coreScaleRangeDisplayFilter.maxScale.lte(0.0) || coreScaleRangeDisplayFilter.maxScale.isNaN()) null
            else coreScaleRangeDisplayFilter.maxScale
        }
        set(maxScale) {
            // Null, NaN and negative values are stored as 0, so setting -1.0 reads back as null.
            coreScaleRangeDisplayFilter.maxScale = if(maxScale?.isNaN() == true || maxScale == null || maxScale < 0.0) 0.0 else maxScale
        }

    /**
     * The minimum scale before the display filter needs to be applied. The default value is null which means
     * that the [ScaleRangeDisplayFilter] won't apply a minimum scale to the data based on scale.
     */
    public var minScale: Double?
        get() {
            // The rule matches maxScale: values that pass lte(0.0), or are NaN, read back as null.
            return if(coreScaleRangeDisplayFilter.minScale.lte(0.0) || coreScaleRangeDisplayFilter.minScale.isNaN()) null
            else coreScaleRangeDisplayFilter.minScale
        }
        set(minScale) {
            // Null, NaN and negative values become 0, which reads back as null.
            coreScaleRangeDisplayFilter.minScale = if(minScale?.isNaN() == true || minScale == null || minScale < 0.0) 0.0 else minScale
        }

}

/**
 * Recomputed on every read by wrapping the core filter as a CoreElement; nothing is cached here.
 */
internal val ScaleRangeDisplayFilter.coreElementForScaleRangeDisplayFilter: CoreElement
    get() = CoreElement.fromScaleRangeDisplayFilter(coreScaleRangeDisplayFilter)
