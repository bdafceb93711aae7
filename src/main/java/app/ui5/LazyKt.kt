/*
 * Converts entry lists to sets and builds Kotlin lazy values for a requested thread-safety mode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui5

import kotlin.Lazy as LazyValue
import kotlin.SafePublicationLazyImpl as PublicationLazy
import kotlin.SynchronizedLazyImpl as SynchronizedLazy
import kotlin.LazyThreadSafetyMode as ThreadSafetyMode
import kotlin.UnsafeLazyImpl as UnsafeLazy
import model.Entry

/**
 * Entries are converted with kind 2 and collected into a set, so equal results appear only once.
 */
fun List<*>.toSetKind1(): Set<Any?> {
    return map { it1 -> ElementConverter.convert(it1 as Entry, 2) }.toSet()
}

fun List<*>.toSetKind2(): Set<Any?> {
    return map { it1 -> ElementConverter.convert(it1 as Entry, 1) }.toSet()
}

/**
 * Each LazyThreadSafetyMode maps to its own implementation, and NONE gets the one without locking.
 */
fun <T> lazyByMode(mode: ThreadSafetyMode, default: () -> T): LazyValue<T> {
    return when (mode) {
        ThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazy(default)
        // Starts at the uninitialized marker, so the initializer has not run yet.
        ThreadSafetyMode.PUBLICATION -> PublicationLazy(default)
        ThreadSafetyMode.NONE -> UnsafeLazy(default)
    }
}

fun <T> createUnsafeLazy(default: () -> T): SynchronizedLazy<T> {
    return SynchronizedLazy(default)
}
