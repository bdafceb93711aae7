@file:JvmName("PopupMediaKt")

package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreElement

/**
 * The internal [CoreElement] object for this element.
 */
internal val PopupMedia.coreElementForPopupMedia: CoreElement
    get() = CoreElement.fromPopupMedia(corePopupMedia)
