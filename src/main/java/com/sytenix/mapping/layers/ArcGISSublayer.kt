package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreArcGISSublayer
import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.popup.PopupSource
import com.sytenix.mapping.popup.PopupSourceImpl

/**
 * A sublayer of a layer made of several sublayers, such as the subtype sublayers of a subtype
 * feature layer.
 */
public sealed class ArcGISSublayer(
    internal val coreArcGISSublayer: CoreArcGISSublayer
) : PopupSource by PopupSourceImpl(coreArcGISSublayer) {

    /**
     * Creates a copy of this sublayer, of the same kind.
     */
    public abstract fun clone(): ArcGISSublayer
}

/**
 * Gets the core Element for this ArcGISSublayer.
 */
internal val ArcGISSublayer.coreElementForArcGISSublayer: CoreElement
    get() {
        // This runs on every access, and the resulting element is not stored here.
        val arcGISSublayer = this.coreArcGISSublayer
        return CoreElement.fromArcGISSublayer(arcGISSublayer)
    }
