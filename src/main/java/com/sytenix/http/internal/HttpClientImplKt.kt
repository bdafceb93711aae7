/*
 * Replaces a throwable with the first OperationCancelledException found in its cause chain,
 * searched recursively, or keeps the throwable when none is found.
 */
package com.sytenix.http.internal

import com.sytenix.exceptions.OperationCancelledException

/**
 * Checks causes only, never the receiver itself.
 */
private fun Throwable.unwrapCauseIfOperationCancelledException(): Throwable? {
    val cause = cause ?: return null
    return if (cause is OperationCancelledException) cause else cause.unwrapCauseIfOperationCancelledException()
}

internal fun Throwable.unwrapIfCausedByOperationCancelledException(): Throwable {
    val cause = unwrapCauseIfOperationCancelledException()
    if (cause != null) return cause
    return this
}
