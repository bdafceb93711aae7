/*
 * Wraps a FeatureSubtype's core object as a CoreElement.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal val FeatureSubtype.coreElementForFeatureSubtype: CoreElement
    get() {
        return CoreElement.fromFeatureSubtype(coreFeatureSubtype)
    }
