/*
 * Wraps a core expression popup element as a public PopupElement, registering the wrapper with its
 * factory only when addToCache is true.
 */
package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreExpressionPopupElement
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An expression popup element, as the core keeps it.
 */
public class ExpressionPopupElement internal constructor(
    internal val coreExpressionPopupElement: CoreExpressionPopupElement,
    addToCache: Boolean
) : PopupElement(coreExpressionPopupElement) {

    init {
        // Runs after the PopupElement constructor has taken the core object.
        if (addToCache) Factory.cache(coreExpressionPopupElement, this)
    }

    internal companion object Factory : WrapperCachingFactory<CoreExpressionPopupElement, ExpressionPopupElement>(::ExpressionPopupElement)
}
