/*
 * Exposes a StatisticRecord's core object as a generic CoreElement.
 */
@file:JvmName("StatisticRecordKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Computed again on every read, not cached.
 */
internal val StatisticRecord.coreElementForStatisticRecord: CoreElement
    get() = CoreElement.fromStatisticRecord(coreStatisticRecord)
