package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityTraceResult

/**
 * Results of a trace run on a utility network.
 */
public sealed class UtilityTraceResult(
    internal val coreUtilityTraceResult: CoreUtilityTraceResult
) {
    /**
     * The results of performing a nearest neighbor analysis.
     */
    public val nearestNeighborResult: UtilityNearestNeighborResult
        get() = UtilityNearestNeighborResult.Factory.convertToPublic(coreUtilityTraceResult.nearestNeighborResult)

    /**
     * The type of this trace result object.
     */
    internal val objectType: UtilityTraceResultObjectType
        get() = UtilityTraceResultObjectType.Factory.convertToPublic(coreUtilityTraceResult.objectType)

    /**
     * Warnings from the trace.
     */
    public val warnings: List<String>
        get() = coreUtilityTraceResult.warnings.convertToPublic()

    /**
     * Builds the concrete subclass that matches the core objectType; gives null, not an exception,
     * for an unrecognized type.
     */
    internal object Factory : UtilityTraceResultFactory()
}
