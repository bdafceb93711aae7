/*
 * Wraps a core unsupported popup element as a public PopupElement, caching the wrapper through its
 * companion factory when addToCache is true.
 */
package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreUnsupportedPopupElement
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An unsupported popup element, as the core keeps it.
 */
public class UnsupportedPopupElement internal constructor(
    internal val coreUnsupportedPopupElement: CoreUnsupportedPopupElement,
    addToCache: Boolean
) : PopupElement(coreUnsupportedPopupElement) {

    init {
        if (addToCache) Factory.cache(coreUnsupportedPopupElement, this)
    }

    /**
     * Typed on the core class so registrations pair core objects with this wrapper type.
     */
    internal companion object Factory : WrapperCachingFactory<CoreUnsupportedPopupElement, UnsupportedPopupElement>(::UnsupportedPopupElement)
}
