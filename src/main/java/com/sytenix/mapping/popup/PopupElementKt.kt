package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreElement

/**
 * Gets the [PopupElement] as a Element.
 */
internal val PopupElement.coreElementForPopupElement: CoreElement
    get() = CoreElement.fromPopupElement(corePopupElement)
