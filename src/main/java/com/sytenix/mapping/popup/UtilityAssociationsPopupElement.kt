/*
 * Wraps a core utility associations popup element as a public PopupElement and, when addToCache is
 * true, registers the wrapper with its companion factory.
 */
package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreUtilityAssociationsPopupElement
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An utility associations popup element, as the core keeps it.
 */
public class UtilityAssociationsPopupElement internal constructor(
    internal val coreUtilityAssociationsPopupElement: CoreUtilityAssociationsPopupElement,
    addToCache: Boolean
) : PopupElement(coreUtilityAssociationsPopupElement) {

    init {
        if (addToCache) Factory.cache(coreUtilityAssociationsPopupElement, this)
    }

    /**
     * Takes the constructor reference, whose parameters match the core object and cache flag.
     */
    internal companion object Factory : WrapperCachingFactory<CoreUtilityAssociationsPopupElement, UtilityAssociationsPopupElement>(::UtilityAssociationsPopupElement)
}
