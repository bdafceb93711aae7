/*
 * Runs one of three CarbonViewModel loaders on a shared page list as a suspendable coroutine body,
 * and finishes with Unit once that loader returns. Launching goes through invoke, which builds a
 * fresh instance with the same variant through create and runs its first step. If the loader
 * suspends, COROUTINE_SUSPENDED is passed back, and the later resumption re-enters invokeSuspend
 * with label 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.carbon

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Runs one of three CarbonViewModel operations on the list, chosen by variant.
internal class PageLoadContinuation(
    private val repository: CarbonViewModel,
    private val pages: ArrayList<Any?>,
    completion: Continuation<Any?>?,
    private val variant: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Resume point: 0 before the loader is called and 1 after it; any other value is rejected as a
     * resume before invoke.
     */
    private var label = 0

    /**
     * Copies repository, pages and variant into a new instance, so each launch starts with its own
     * label at 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (variant) {
        0 -> PageLoadContinuation(repository, pages, completion as Continuation<Any?>, 0)
        1 -> PageLoadContinuation(repository, pages, completion as Continuation<Any?>, 1)
        else -> PageLoadContinuation(repository, pages, completion as Continuation<Any?>, 2)
    } as Continuation<Unit>

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as PageLoadContinuation).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED.let { suspended ->
            when (label) {
                0 -> {
                    // Rethrows a failure delivered to the first step before any loader runs.
                    result.getOrThrow()
                    // Set before the call so that, if the loader suspends, the resumed call takes
                    // branch 1 rather than loading again.
                    label = 1
                    val loader = when (variant) {
                        0 -> CarbonViewModel.loadFirst(repository, pages, this)
                        1 -> CarbonViewModel.loadSecond(repository, pages, this)
                        else -> CarbonViewModel.loadThird(repository, pages, this)
                    }
                    // Only the suspension marker is checked; any other loader result is discarded
                    // and the body returns Unit.
                    if (loader === suspended) return suspended
                }

                // Resumed after suspension: rethrows the loader's failure, otherwise falls through
                // to return Unit.
                1 -> result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        }
    }
}
