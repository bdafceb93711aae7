package app.eval

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Only records the outcome in resultRef.element and resumes nothing else.
 */
class ResultContinuation(override val context: CoroutineContext, val resultRef: Ref.ObjectRef<Result<Any?>?>) :
    Continuation<Any?> {
    override fun resumeWith(result: Result<Any?>) {
        resultRef.element = result
    }
}
