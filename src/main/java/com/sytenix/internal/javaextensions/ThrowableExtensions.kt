package com.sytenix.internal.javaextensions

import java.io.IOException

/**
 * Converts this Throwable to an IOException. If this Throwable is already an IOException,
 * it is returned directly, otherwise it is wrapped in an IOException.
 */
internal fun Throwable.toIOException(): IOException = when(this) {
    is IOException -> this
    else -> IOException(this)
}
