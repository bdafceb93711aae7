/*
 * Wraps a propagator's core object as a generic CoreElement for internal callers.
 */
@file:JvmName("UtilityPropagatorKt")

package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreElement

internal val UtilityPropagator.coreElementForUtilityPropagator: CoreElement
    get() = CoreElement.fromUtilityPropagator(coreUtilityPropagator)
