package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

/**
 * Recomputed on every read by wrapping the core filter as a CoreElement; nothing is cached here.
 */
internal val ScaleRangeDisplayFilter.coreElementForScaleRangeDisplayFilter: CoreElement
    get() = CoreElement.fromScaleRangeDisplayFilter(coreScaleRangeDisplayFilter)
