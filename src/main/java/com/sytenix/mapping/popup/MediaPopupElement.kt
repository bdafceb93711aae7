/*
 * Wraps a core media popup element as a public PopupElement, with caching of the wrapper decided
 * by addToCache.
 */
package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreMediaPopupElement
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A media popup element, as the core keeps it.
 */
public class MediaPopupElement internal constructor(
    internal val coreMediaPopupElement: CoreMediaPopupElement,
    addToCache: Boolean
) : PopupElement(coreMediaPopupElement) {

    init {
        // A false flag skips registration entirely.
        if (addToCache) Factory.cache(coreMediaPopupElement, this)
    }

    internal companion object Factory : WrapperCachingFactory<CoreMediaPopupElement, MediaPopupElement>(::MediaPopupElement)
}
