/*
 * Maps each core trace result object type to one of three public singleton objects that keep the
 * core value. UtilityTraceResult reads its objectType through Factory here, and any core value
 * without a branch fails with IllegalArgumentException rather than returning null.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceResultObjectType

/**
 * Supported types of returned UtilityTraceResult objects.
 */
public sealed class UtilityTraceResultObjectType constructor(
    internal val coreUtilityTraceResultObjectType: CoreUtilityTraceResultObjectType
) {

    /**
     * Object is a Utility Element Trace Result.
     */
    public object UtilityElementTraceResult : UtilityTraceResultObjectType(
        coreUtilityTraceResultObjectType = CoreUtilityTraceResultObjectType.UTILITYELEMENTTRACERESULT
    )

    /**
     * Object is a Utility Function Trace Result.
     */
    public object UtilityFunctionTraceResult : UtilityTraceResultObjectType(
        coreUtilityTraceResultObjectType = CoreUtilityTraceResultObjectType.UTILITYFUNCTIONTRACERESULT
    )

    /**
     * Object is a Utility Geometry Trace Result.
     */
    public object UtilityGeometryTraceResult : UtilityTraceResultObjectType(
        coreUtilityTraceResultObjectType =
            CoreUtilityTraceResultObjectType.UTILITYGEOMETRYTRACERESULT
    )

    /**
     * Adding a core value needs both a new nested object and a new branch below.
     */
    internal object Factory {
        /**
         * Converts a CoreUtilityTraceResultObjectType to public UtilityTraceResultObjectType.
         */
        fun convertToPublic(coreUtilityTraceResultObjectType: CoreUtilityTraceResultObjectType): UtilityTraceResultObjectType =
            when (coreUtilityTraceResultObjectType) {
                // Within this class the bare names resolve to the nested objects, not the
                // top-level result classes of the same names, so each branch returns a fixed
                // singleton that callers can compare by identity.
                CoreUtilityTraceResultObjectType.UTILITYFUNCTIONTRACERESULT ->
                    UtilityFunctionTraceResult

                CoreUtilityTraceResultObjectType.UTILITYELEMENTTRACERESULT ->
                    UtilityElementTraceResult

                CoreUtilityTraceResultObjectType.UTILITYGEOMETRYTRACERESULT ->
                    UtilityGeometryTraceResult

                else -> throw (IllegalArgumentException(
                    "Could not convert internal CoreUtilityTraceResultObjectType enum " +
                        "value to public type."
                )
                    )
            }
    }
}
