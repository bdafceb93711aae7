package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreUtilityTraceParameters
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contains the parameters necessary for doing a trace.
 */
public class UtilityTraceParameters internal constructor(
    internal val coreUtilityTraceParameters: CoreUtilityTraceParameters
) {
    /**
     * Creates UtilityTraceParameters for the given starting locations using the named trace configuration.
     */
    public constructor(
        namedTraceConfiguration: UtilityNamedTraceConfiguration,
        startingLocations: Iterable<UtilityElement>
    ) : this(
        coreUtilityTraceParameters = CoreUtilityTraceParameters(
            namedTraceConfiguration.coreUtilityNamedTraceConfiguration,
            startingLocations.createCoreArray(CoreElementType.UTILITYELEMENT)
        )
    )

    /**
     * Creates UtilityTraceParameters for the given starting locations and [UtilityTraceType].
     */
    public constructor(
        traceType: UtilityTraceType,
        startingLocations: Iterable<UtilityElement>
    ) : this(
        coreUtilityTraceParameters = CoreUtilityTraceParameters(
            traceType.coreUtilityTraceType,
            startingLocations.createCoreVector(CoreElementType.UTILITYELEMENT)
        )
    )

    /**
     * The list of network element barriers for the trace.
     */
    public val barriers: List<UtilityElement>
        get() = _barriers ?: coreUtilityTraceParameters.barriers.convertToPublic<UtilityElement>()
            .also { _barriers = it }
    /**
     * Filled on the first read of barriers by wrapping the core list, then reused, so later reads
     * return the same list object.
     */
    private var _barriers: MutableListImpl<UtilityElement>? = null

    /**
     * The list of network element filter barriers for the trace.
     */
    public val filterBarriers: List<UtilityElement>
        get() = _filterBarriers ?: coreUtilityTraceParameters.filterBarriers.convertToPublic<UtilityElement>()
            .also { _filterBarriers = it }
    /**
     * Same lazy wrapping as for barriers; once filled it is never reset, so every read returns
     * that first wrapper.
     */
    private var _filterBarriers: MutableListImpl<UtilityElement>? = null

    /**
     * The list of result types that a trace will return.
     */
    public val resultTypes: List<UtilityTraceResultType>
        get() = _resultTypes ?: coreUtilityTraceParameters.resultTypes.convertToPublic<UtilityTraceResultType>()
            .also { _resultTypes = it }
    /**
     * Cached wrapper for resultTypes, created on first read from the core list and kept for the
     * life of this object.
     */
    private var _resultTypes: MutableListImpl<UtilityTraceResultType>? = null

    /**
     * The list of network elements that function as the starting locations for the trace.
     */
    public val startingLocations: List<UtilityElement>
        get() = _startingLocations ?: coreUtilityTraceParameters.startingLocations.convertToPublic<UtilityElement>()
            .also { _startingLocations = it }
    /**
     * Cached wrapper for startingLocations, created on first read and then kept.
     */
    private var _startingLocations: MutableListImpl<UtilityElement>? = null

    /**
     * Configuration parameters used to trace the utility network.
     */
    public var traceConfiguration: UtilityTraceConfiguration?
        get() = _traceConfiguration
            ?: UtilityTraceConfiguration.Factory.convertToPublic(coreUtilityTraceParameters.traceConfiguration)
                .also { _traceConfiguration = it }
        set(value) {
            // Store the given instance so the getter hands back exactly what the caller set, not a
            // fresh conversion.
            _traceConfiguration = value
            // Keep the core object in step with the cache; null clears the core configuration.
            coreUtilityTraceParameters.traceConfiguration = value?.coreUtilityTraceConfiguration
        }
    /**
     * Null means not yet read or set to null; either way the next read converts the core value
     * again.
     */
    private var _traceConfiguration: UtilityTraceConfiguration? = null

    /**
     * The type of trace to be performed.
     */
    public val traceType: UtilityTraceType
        get() = UtilityTraceType.Factory.convertToPublic(coreUtilityTraceParameters.traceType)

    /**
     * Wraps an existing core object through the internal constructor, without building a new core
     * object.
     */
    internal object Factory : WrappingFactory<CoreUtilityTraceParameters, UtilityTraceParameters>(
        ::UtilityTraceParameters
    )
}
