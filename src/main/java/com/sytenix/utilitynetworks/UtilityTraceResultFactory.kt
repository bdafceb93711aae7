/*
 * Turns a core trace result into the matching public subclass by reading its objectType and
 * handing it to that subclass's own factory. A null input, or an object type with no branch, gives
 * null.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityElementTraceResult
import com.sytenix.internal.jni.CoreUtilityFunctionTraceResult
import com.sytenix.internal.jni.CoreUtilityGeometryTraceResult
import com.sytenix.internal.jni.CoreUtilityTraceResult
import com.sytenix.internal.jni.CoreUtilityTraceResultObjectType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for [UtilityTraceResult]
 */
internal open class UtilityTraceResultFactory : ArcGISFactory<CoreUtilityTraceResult, UtilityTraceResult>() {
    /**
     * The safe call makes a null coreObject yield a null objectType, which falls through to else.
     */
    override fun convertToPublic(coreObject: CoreUtilityTraceResult?): UtilityTraceResult? = when (coreObject?.objectType) {
        CoreUtilityTraceResultObjectType.UTILITYFUNCTIONTRACERESULT -> {
            // The cast relies on objectType matching the runtime class, and !! throws if the
            // delegate returns null.
            UtilityFunctionTraceResult.Factory.convertToPublic(coreObject as CoreUtilityFunctionTraceResult)!!
        }
        CoreUtilityTraceResultObjectType.UTILITYELEMENTTRACERESULT -> {
            UtilityElementTraceResult.Factory.convertToPublic(coreObject as CoreUtilityElementTraceResult)!!
        }
        CoreUtilityTraceResultObjectType.UTILITYGEOMETRYTRACERESULT -> {
            UtilityGeometryTraceResult.Factory.convertToPublic(coreObject as CoreUtilityGeometryTraceResult)!!
        }
        else -> null
    }
}
