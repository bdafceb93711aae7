/*
 * Exposes a StatisticDefinition's core object as a generic CoreElement.
 */
@file:JvmName("StatisticDefinitionKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Computed again on every read, not cached.
 */
internal val StatisticDefinition.coreElementForStatisticDefinition: CoreElement
    get() = CoreElement.fromStatisticDefinition(coreStatisticDefinition)
