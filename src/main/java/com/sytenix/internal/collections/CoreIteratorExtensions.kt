package com.sytenix.internal.collections

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreIterator

/**
 * Returns a [ResettableIterator] that reads its contents from this [CoreIterator].
 *
 * If this [CoreIterator] is `null`, then [EmptyResettableIterator] is returned.
 */
internal fun <T> CoreIterator?.convertToPublic(): Iterator<T> {
    if (this == null) {
        return EmptyResettableIterator()
    }
    return object : ResettableIterator<T> {
        override fun hasNext(): Boolean = this@convertToPublic.hasNext()

        override fun next(): T {
            // Checking first makes a call past the end fail with a clear message before anything
            // is read from the core iterator.
            if (!hasNext()) {
                throw IndexOutOfBoundsException("Iterator.next() called when hasNext() == false")
            }
            return this@convertToPublic.next().convertToPublic()
        }

        /**
         * Resetting the core iterator lets the same wrapper be iterated again from the start.
         */
        override fun reset() {
            this@convertToPublic.reset()
        }
    }
}
