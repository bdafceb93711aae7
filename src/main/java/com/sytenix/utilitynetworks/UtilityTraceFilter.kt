package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityTraceFilter
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents the filtering constraints enforced on the trace to minimize the set of network features
 * encountered during traversal.
 */
public class UtilityTraceFilter internal constructor(
    internal val coreUtilityTraceFilter: CoreUtilityTraceFilter
) {
    /**
     * Initializes an empty [UtilityTraceFilter].
     */
    public constructor() : this(
        CoreUtilityTraceFilter()
    )

    /**
     * Get or set the [UtilityTraceCondition] defining the global barrier condition.
     */
    private var _barriers: UtilityTraceCondition? = null
    /**
     * Cached like the other wrapper properties. Set stores the given condition and its core
     * object; an empty cache is filled from the core on read.
     */
    public var barriers: UtilityTraceCondition?
        get() = _barriers ?: UtilityTraceCondition.Factory.convertToPublic(
            coreUtilityTraceFilter.barriers
        ).also {
            _barriers = it
        }
        set(value) {
            _barriers = value
            coreUtilityTraceFilter.barriers = value?.coreUtilityTraceCondition
        }

    /**
     * Get or set the attribute that contains network memberships.
     */
    private var _bitsetNetworkAttribute: UtilityNetworkAttribute? = null
    public var bitsetNetworkAttribute: UtilityNetworkAttribute?
        get() = _bitsetNetworkAttribute ?: UtilityNetworkAttribute.Factory.convertToPublic(
            coreUtilityTraceFilter.bitsetNetworkAttribute
        ).also {
            _bitsetNetworkAttribute = it
        }
        set(value) {
            _bitsetNetworkAttribute = value
            // Null clears the attribute in the core filter as well.
            coreUtilityTraceFilter.bitsetNetworkAttribute = value?.coreUtilityNetworkAttribute
        }


    /**
     * Gets the [UtilityTraceFunctionBarrier] objects that can limit the traversal.
     */
    private var _functionBarriers: MutableListImpl<UtilityTraceFunctionBarrier>? = null
    /**
     * This property has no setter. The list wrapper is built from the core collection once and
     * reused.
     */
    public val functionBarriers: List<UtilityTraceFunctionBarrier>
        get() = _functionBarriers ?: coreUtilityTraceFilter.functionBarriers.convertToPublic<UtilityTraceFunctionBarrier>().also {
            _functionBarriers = it
        }

    /**
     * Get or set the [UtilityNearestNeighbor] of the filter.
     */
    private var _nearestNeighbor: UtilityNearestNeighbor? = null
    public var nearestNeighbor: UtilityNearestNeighbor?
        get() = _nearestNeighbor ?: UtilityNearestNeighbor.Factory.convertToPublic(
            coreUtilityTraceFilter.nearestNeighbor
        ).also {
            _nearestNeighbor = it
        }
        set(value) {
            _nearestNeighbor = value
            coreUtilityTraceFilter.nearestNeighbor = value?.coreUtilityNearestNeighbor
        }

    /**
     * Gets or sets the [UtilityTraversabilityScope] of the filter.
     */
    public var scope: UtilityTraversabilityScope
        get() = UtilityTraversabilityScope.Factory.convertToPublic(coreUtilityTraceFilter.scope)
        set(value) { coreUtilityTraceFilter.scope = value.coreUtilityTraversabilityScope }

    /**
     * Wraps CoreUtilityTraceFilter values, such as the filter read in UtilityTraceConfiguration,
     * through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreUtilityTraceFilter, UtilityTraceFilter>(
        ::UtilityTraceFilter
    )
}
