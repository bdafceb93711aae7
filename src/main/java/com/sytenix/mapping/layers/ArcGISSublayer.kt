package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

/**
 * Gets the core Element for this ArcGISSublayer.
 */
internal val ArcGISSublayer.coreElementForArcGISSublayer: CoreElement
    get() {
        // This runs on every access, and the resulting element is not stored here.
        val arcGISSublayer = this.coreArcGISSublayer
        return CoreElement.fromArcGISSublayer(arcGISSublayer)
    }
