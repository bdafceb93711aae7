/*
 * Exposes a StatisticsQueryResult's core object as a generic CoreElement.
 */
@file:JvmName("StatisticsQueryResultKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Computed again on every read, not cached.
 */
internal val StatisticsQueryResult.coreElementForStatisticsQueryResult: CoreElement
    get() = CoreElement.fromStatisticsQueryResult(coreStatisticsQueryResult)
