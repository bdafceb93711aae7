package app.ui5

import lazyinit.LazyValue
import lazyinit.PublicationLazy
import lazyinit.SynchronizedLazy
import lazyinit.ThreadSafetyMode
import lazyinit.UninitializedValue
import lazyinit.UnsafeLazy
import model.Entry

fun List<*>.toSetKind1(): Set<Any?> {
    // Converts with kind 2. toSet drops duplicate results. Elements that are not Entry throw.
    return map { it1 -> ElementConverter.convert(it1 as Entry, 2) }.toSet()
}

fun List<*>.toSetKind2(): Set<Any?> {
    // Same as toSetKind1 but with kind 1.
    return map { it1 -> ElementConverter.convert(it1 as Entry, 1) }.toSet()
}

fun <T> lazyByMode(mode: ThreadSafetyMode, default: () -> T): LazyValue<T> {
    val uninitialized = UninitializedValue.INSTANCE
    return when (mode) {
        ThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazy(default)
        ThreadSafetyMode.PUBLICATION -> {
            val lazyValue = PublicationLazy<T>()
            lazyValue.initializer = default
            // Starts at the UninitializedValue marker, so the initializer has not run yet.
            lazyValue.value = uninitialized
            lazyValue
        }
        ThreadSafetyMode.NONE -> {
            val lazyValue = UnsafeLazy<T>()
            lazyValue.initializer = default
            lazyValue.value = uninitialized
            lazyValue
        }
    }
}

fun <T> createUnsafeLazy(default: () -> T): SynchronizedLazy<T> {
    return SynchronizedLazy(default)
}
