@file:JvmName("PopupRelatedFeaturesSortOrderKt")

package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreElement

/**
 * The internal [CoreElement] object for this element.
 */
internal val PopupRelatedFeaturesSortOrder.coreElementForPopupRelatedFeaturesSortOrder: CoreElement
    get() = CoreElement.fromPopupRelatedFeaturesSortOrder(corePopupRelatedFeaturesSortOrder)
