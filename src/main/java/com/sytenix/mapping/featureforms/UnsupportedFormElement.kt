package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreUnsupportedFormElement
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An UnsupportedFormElement is returned to represent a form element that is not supported by
 * the Maps SDK or that is not recognized.
 */
public class UnsupportedFormElement internal constructor(
    internal val coreUnsupportedFormElement: CoreUnsupportedFormElement,
    addToCache: Boolean
) : FormElement(coreUnsupportedFormElement) {

    /**
     * Factory for wrappers of core unsupported elements, with a cache keyed by the core object.
     */
    internal object Factory : WrapperCachingFactory<CoreUnsupportedFormElement, UnsupportedFormElement>(::UnsupportedFormElement)

    init {
        /**
         * Registers this wrapper against its core object only when the caller asks for it.
         */
        if (addToCache) {
            Factory.cache(coreUnsupportedFormElement, this)
        }
    }
}
