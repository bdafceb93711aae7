package com.sytenix

import com.sytenix.internal.jni.CoreColor

/**
 * Turns a core colour into a public [Color].
 */
public open class ColorFactory {
    public fun convertToPublic(coreColor: CoreColor): Color = Color(coreColor)
}
