package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceResultType

/**
 * Result types for a trace.
 */
public sealed class UtilityTraceResultType constructor(
    internal val coreUtilityTraceResultType: CoreUtilityTraceResultType
) {
    /**
     * Only the network elements should be returned by a trace.
     */
    public object Elements : UtilityTraceResultType(
        coreUtilityTraceResultType = CoreUtilityTraceResultType.ELEMENTS
    )

    /**
     * Only the functions results should be returned by a trace.
     */
    public object FunctionOutputs : UtilityTraceResultType(
        coreUtilityTraceResultType = CoreUtilityTraceResultType.FUNCTIONOUTPUTS
    )

    /**
     * Only the geometry of the traced portion of the network should be returned by a trace.
     */
    public object Geometry : UtilityTraceResultType(
        coreUtilityTraceResultType = CoreUtilityTraceResultType.GEOMETRY
    )

    /**
     * Every core value must have a case here. An unlisted value throws IllegalArgumentException,
     * so reading resultTypes fails once it holds such a value.
     */
    internal object Factory {
        /**
         * Converts a CoreUtilityTraceResultType to public UtilityTraceResultType.
         */
        fun convertToPublic(coreUtilityTraceResultType: CoreUtilityTraceResultType): UtilityTraceResultType =
            when (coreUtilityTraceResultType) {
                // Case order does not matter; each core value maps to the object whose constructor
                // holds that same value.
                CoreUtilityTraceResultType.FUNCTIONOUTPUTS -> FunctionOutputs
                CoreUtilityTraceResultType.GEOMETRY -> Geometry
                CoreUtilityTraceResultType.ELEMENTS -> Elements
                else -> throw (IllegalArgumentException("Could not convert internal CoreUtilityTraceResultType enum " +
                    "value to public type."))
            }
    }
}
