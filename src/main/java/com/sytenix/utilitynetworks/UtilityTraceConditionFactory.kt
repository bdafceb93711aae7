/*
 * Converts a native trace condition into the matching public wrapper. It reads the native object
 * type, casts the object to the matching native class and hands it to that class's own factory. A
 * null input, or any object type outside the four handled cases, gives null.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityCategoryComparison
import com.sytenix.internal.jni.CoreUtilityNetworkAttributeComparison
import com.sytenix.internal.jni.CoreUtilityTraceAndCondition
import com.sytenix.internal.jni.CoreUtilityTraceCondition
import com.sytenix.internal.jni.CoreUtilityTraceConditionType
import com.sytenix.internal.jni.CoreUtilityTraceOrCondition
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Declared open so that UtilityTraceCondition.Factory can be an object extending it.
 */
public open class UtilityTraceConditionFactory : ArcGISFactory<CoreUtilityTraceCondition, UtilityTraceCondition>() {
    override fun convertToPublic(coreUtilityTraceCondition: CoreUtilityTraceCondition?): UtilityTraceCondition? {
        coreUtilityTraceCondition ?: return null
        return when (coreUtilityTraceCondition.objectType) {
            CoreUtilityTraceConditionType.UTILITYCATEGORYCOMPARISON -> {
                // Each cast relies on the object type tag matching the native object's actual
                // class; a mismatch throws ClassCastException.
                UtilityCategoryComparison.Factory.convertToPublic(coreUtilityTraceCondition as CoreUtilityCategoryComparison)!!
            }
            CoreUtilityTraceConditionType.UTILITYNETWORKATTRIBUTECOMPARISON -> {
                UtilityNetworkAttributeComparison.Factory.convertToPublic(coreUtilityTraceCondition as CoreUtilityNetworkAttributeComparison)!!
            }
            CoreUtilityTraceConditionType.UTILITYTRACEANDCONDITION -> {
                // The AND and OR wrappers are cast to UtilityTraceCondition so every branch yields
                // the declared return type.
                UtilityTraceAndCondition.Factory.convertToPublic(coreUtilityTraceCondition as CoreUtilityTraceAndCondition)!! as UtilityTraceCondition
            }
            CoreUtilityTraceConditionType.UTILITYTRACEORCONDITION -> {
                UtilityTraceOrCondition.Factory.convertToPublic(coreUtilityTraceCondition as CoreUtilityTraceOrCondition)!! as UtilityTraceCondition
            }
            else -> null
        }
    }
}
