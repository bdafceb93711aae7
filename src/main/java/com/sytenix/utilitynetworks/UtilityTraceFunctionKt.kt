@file:JvmName("UtilityTraceFunctionKt")

package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreElement

/**
 * Returns the [CoreElement] of the given [UtilityTraceFunction].
 */
public val UtilityTraceFunction.coreElementForUtilityTraceFunction: CoreElement
    get() = CoreElement.fromUtilityTraceFunction(coreUtilityTraceFunction)
