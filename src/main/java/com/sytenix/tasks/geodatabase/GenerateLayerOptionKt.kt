@file:JvmName("GenerateLayerOptionKt")

package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreElement

/**
 * Returns a [CoreElement] containing the provided [GenerateLayerOption].
 */
internal val GenerateLayerOption.coreElementForGenerateLayerOption: CoreElement
    get() {
        // Built from this option's own core object at the moment of the call.
        return CoreElement.fromGenerateLayerOption(coreGenerateLayerOption)
    }
