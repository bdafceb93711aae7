@file:JvmName("SubtypeSubtableKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Helper property to convert [SubtypeSubtable] to [CoreElement].
 */
internal val SubtypeSubtable.coreElementForSubtypeSubtable: CoreElement
    get() = CoreElement.fromSubtypeSubtable(coreSubtypeSubtable)
