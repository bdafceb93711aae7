package com.sytenix.tasks.exportvectortiles

import com.sytenix.internal.jni.CoreItemResourceCache

/**
 * An item resource cache, as the core keeps it.
 */
public class ItemResourceCache internal constructor(
    internal val coreItemResourceCache: CoreItemResourceCache
) {

    /** @suppress */
    public companion object Factory {
        /** Wraps a core ItemResourceCache; a ItemResourceCache always has one. */
        public fun convertToPublic(coreItemResourceCache: CoreItemResourceCache): ItemResourceCache = ItemResourceCache(coreItemResourceCache)
    }
}
