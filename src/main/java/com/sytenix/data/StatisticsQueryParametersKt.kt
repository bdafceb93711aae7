/*
 * Exposes a StatisticsQueryParameters' core object as a generic CoreElement.
 */
@file:JvmName("StatisticsQueryParametersKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Computed again on every read, not cached.
 */
internal val StatisticsQueryParameters.coreElementForStatisticsQueryParameters: CoreElement
    get() = CoreElement.fromStatisticsQueryParameters(coreStatisticsQueryParameters)
