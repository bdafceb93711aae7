package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreElement

/**
 * Gets the [CoreElement] for [GenerateOfflineMapParameterOverrides].
 */
internal val GenerateOfflineMapParameterOverrides.coreElementForGenerateOfflineMapParameterOverrides: CoreElement
    get() = CoreElement.fromGenerateOfflineMapParameterOverrides(
        this.coreGenerateOfflineMapParameterOverrides
    )
