package com.sytenix.internal.io

/**
 * Drops the leading and trailing characters that are neither letters nor digits.
 */
val String.droppingSurroundingText: String
    get() = dropWhile { !it.isLetterOrDigit() }.dropLastWhile { !it.isLetterOrDigit() }

/**
 * Applies [action] to the object instances of the subclasses of the sealed class [T], keeping the non-null results.
 */
inline fun <reified T : Any, S> sealedClassMapNotNull(action: (T) -> S?): Iterable<S> {
    // Only direct subclasses that are objects count, and classes with instances are skipped.
    return T::class.sealedSubclasses.mapNotNull { subclass -> subclass.objectInstance?.let(action) }
}
