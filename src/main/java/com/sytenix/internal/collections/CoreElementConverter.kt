package com.sytenix.internal.collections

import com.sytenix.internal.jni.CoreElement

/**
 * Converts a [CoreElement] to its public value; a null result leaves the element to the default
 * conversion.
 */
public fun interface CoreElementConverter<E> {
    public fun convertValueToPublic(coreElement: CoreElement): E?
}
