@file:JvmName("AggregationFeatureReductionKt")

package com.sytenix.mapping.reduction

import com.sytenix.internal.jni.CoreElement

/**
 * Returns a [CoreElement] object for use in supported functions.
 */
internal val AggregationFeatureReduction.coreElementForAggregationFeatureReduction: CoreElement
    get() = CoreElement.fromAggregationFeatureReduction(coreAggregationFeatureReduction)
