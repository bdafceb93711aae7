/*
 * Wraps a core fields popup element as a public PopupElement and optionally registers the wrapper
 * against its core object in the factory.
 */
package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreFieldsPopupElement
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A fields popup element, as the core keeps it.
 */
public class FieldsPopupElement internal constructor(
    internal val coreFieldsPopupElement: CoreFieldsPopupElement,
    addToCache: Boolean
) : PopupElement(coreFieldsPopupElement) {

    init {
        if (addToCache) Factory.cache(coreFieldsPopupElement, this)
    }

    /**
     * Built from the two-argument constructor reference.
     */
    internal companion object Factory : WrapperCachingFactory<CoreFieldsPopupElement, FieldsPopupElement>(::FieldsPopupElement)
}
