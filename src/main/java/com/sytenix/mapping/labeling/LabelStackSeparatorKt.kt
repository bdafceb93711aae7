@file:JvmName("LabelStackSeparatorKt")

package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreElement

/**
 * An internal extension property to convert a LabelStackSeparator to a CoreElement.
 */
internal val LabelStackSeparator.coreElementForLabelStackSeparator: CoreElement
    get() = CoreElement.fromLabelStackSeparator(coreLabelStackSeparator)
