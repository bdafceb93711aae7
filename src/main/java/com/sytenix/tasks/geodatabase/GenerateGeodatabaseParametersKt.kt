/*
 * Exposes generation parameters as a CoreElement built from the core parameters object that the
 * public instance holds.
 */
@file:JvmName("GenerateGeodatabaseParametersKt")

package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreElement

/**
 * Returns a [CoreElement] containing the provided [GenerateGeodatabaseParameters].
 */
internal val GenerateGeodatabaseParameters.coreElementForGenerateGeodatabaseParameters: CoreElement
    get() {
        return CoreElement.fromGenerateGeodatabaseParameters(coreGenerateGeodatabaseParameters)
    }
