/*
 * Wraps a core attachments popup element as a public PopupElement; the companion factory, built
 * from this class's constructor reference, also receives the cache registration from the init
 * block.
 */
package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreAttachmentsPopupElement
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An attachments popup element, as the core keeps it.
 */
public class AttachmentsPopupElement internal constructor(
    internal val coreAttachmentsPopupElement: CoreAttachmentsPopupElement,
    addToCache: Boolean
) : PopupElement(coreAttachmentsPopupElement) {

    init {
        // Skipped when addToCache is false.
        if (addToCache) Factory.cache(coreAttachmentsPopupElement, this)
    }

    internal companion object Factory : WrapperCachingFactory<CoreAttachmentsPopupElement, AttachmentsPopupElement>(::AttachmentsPopupElement)
}
