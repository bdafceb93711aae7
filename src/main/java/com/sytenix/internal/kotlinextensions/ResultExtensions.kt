package com.sytenix.internal.kotlinextensions

import java.io.Closeable
import java.util.concurrent.CancellationException
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract
import kotlin.reflect.KClass

/**
 * A copy of [runCatching] which re-throws [CancellationException]s instead of returning them as a
 * failure, so that the cancellation of the [CoroutineScope] in which the current execution is taking
 * place is not swallowed.
 */
@OptIn(ExperimentalContracts::class)
internal inline fun <V> runCatchingCancellable(block: () -> V): Result<V> =
    runCatching(block).except<CancellationException, V>()

/**
 * Only failures that are instances of one of exceptionClasses stay in the Result; any other
 * throwable is rethrown, and with no classes every failure is.
 */
@OptIn(ExperimentalContracts::class)
internal inline fun <T, R, S : Throwable> T.runCatchingOnly(
    vararg exceptionClasses: KClass<out S>,
    block: T.() -> R
): Result<R> =
    this.runCatching(block).throwIfNotIn(*exceptionClasses)

/**
 * Same rule as the top-level form, but block runs with this as receiver.
 */
@OptIn(ExperimentalContracts::class)
internal inline fun <T, R> T.runCatchingCancellable(block: T.() -> R): Result<R> =
    this.runCatching(block).except<CancellationException, R>()

/**
 * throwIfNotIn gets no classes here, so any failure is rethrown and the returned Result is always
 * a success.
 */
@OptIn(ExperimentalContracts::class)
internal inline fun <T, R, S : Throwable> T.runCatchingOnly(block: T.() -> R): Result<R> =
    this.runCatching(block).throwIfNotIn<R, Throwable>()

/**
 * Re-throws the exception if the [Result] is a failure and the exception is not of type [T],
 * otherwise has no effect.
 */
@OptIn(ExperimentalContracts::class)
internal inline fun <R, reified T : Throwable> Result<R>.throwIfNot(): Result<R> {

    // Use exceptionOrNull to leverage smart casting
    exceptionOrNull()?.let { if (it !is T) throw it }
    return this
}

/**
 * Re-throws the exception if the [Result] is a failure and is not one of the provided [exceptionClasses].
 */
internal fun <R, T : Throwable> Result<R>.throwIfNotIn(
    vararg exceptionClasses: KClass<out T>
): Result<R> {
    // Use exceptionOrNull to leverage smart casting
    val exception = exceptionOrNull()
    if (exception != null) {
        for (exceptionClass in exceptionClasses) {
            // isInstance also matches subclasses of each listed class.
            if (exceptionClass.isInstance(exception)) {
                // If the exception is one of the provided classes, do not rethrow it
                return this
            }
        }
        // If the exception is not one of the provided classes, rethrow it
        throw exception
    }
    return this
}

/**
 * Re-throws [Throwable] if the [Result] is a failure and is one of type [T], otherwise has no effect.
 */
internal inline fun <reified T : Throwable, R> Result<R>.except(): Result<R> {
    exceptionOrNull()?.let { if (it is T) throw it }
    return this
}

/**
 * Like [Result.mapCatching] but rethrows [CancellationException]s.
 */
@OptIn(ExperimentalContracts::class)
internal inline fun <T, V> Result<T>.transform(block: (T) -> V): Result<V> {
    return when {
        // A success holding null makes !! throw inside runCatching, so it becomes a failure
        // without block being called.
        isSuccess -> Result.runCatching { block(getOrNull()!!) }
        else -> Result.failure<V>(exceptionOrNull()!!)
    }.except<CancellationException, V>()
}

/**
 * Like [Result.mapCatching] for a [block] returning a [Result]; the nested result is flattened and
 * [CancellationException]s are rethrown.
 */
@OptIn(ExperimentalContracts::class)
internal inline fun <T, V> Result<T>.transformResult(block: (T) -> Result<V>): Result<V> {
    return when {
        // Exceptions thrown by block become failures; a failure Result returned by block is passed
        // through by unwrap.
        isSuccess -> Result.runCatching { block(getOrNull()!!) }
        else -> Result.failure<Result<V>>(exceptionOrNull()!!)
    }.except<CancellationException, Result<V>>().unwrap()
}

/**
 * Flattens a nested [Result]. A failure of the outer result is kept as a failure, re-throwing
 * [CancellationException]s.
 */
internal fun <V> Result<Result<V>>.unwrap(): Result<V> {
    if (isFailure) {
        // Only a cancellation is rethrown here; any other outer failure is returned.
        return Result.failure<V>(exceptionOrNull()!!).except<CancellationException, V>()
    }
    return getOrNull()!!
}

/**
 * Passes this [Result] to [block] and afterwards closes the success value, if there is one.
 */
@OptIn(ExperimentalContracts::class)
internal inline fun <T : Closeable> Result<T>.use(block: (Result<T>) -> Unit) {
    contract {
        callsInPlace(block, InvocationKind.EXACTLY_ONCE)
    }
    try {
        block(this)
    } finally {
        // Only a success value is closed, and it is closed even when block throws.
        getOrNull()?.close()
    }
}

/**
 * Transforms the Result.success to Result<V> using the provided transformation function.
 * The success value is closed afterwards, whether or not the transformation succeeded.
 * */
@OptIn(ExperimentalContracts::class)
internal inline fun <T : Closeable, V> Result<T>.useTransforming(block: (T) -> V): Result<V> {
    contract {
        callsInPlace(block, InvocationKind.AT_MOST_ONCE)
    }
    return try {
        // finally runs after this value is built, so the resource is closed after block finishes,
        // fails or is cancelled.
        return when {
            isSuccess -> Result.runCatching { block(getOrNull()!!) }
            else -> Result.failure<V>(exceptionOrNull()!!)
        }.except<CancellationException, V>()
    } finally {
        getOrNull()?.close()
    }
}
