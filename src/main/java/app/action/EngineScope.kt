/*
 * Runs a call as a child of the session's job on the owner's scope and suspends until its result
 * arrives. collectInScope builds a fresh call Job, adds the call-context name, and links
 * cancellation from the caller's job. It then launches ActionCoroutine with async and awaits the
 * result.
 */
package app.action

import app.engine.CoroutineOwner
import app.session.SessionHandle
import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

interface EngineScope : CoroutineScope, Closeable {
    companion object {
        @OptIn(InternalCoroutinesApi::class)
        suspend fun collectInScope(owner: CoroutineOwner, session: SessionHandle): Any? {
            // Fails with ClassCastException if the session's job is not a Job.
            val jobElement: Job = session.job as Job
            // Passing the session job as parent makes cancelling the session also cancel the call.
            val clone: Job = Job(jobElement)
            val context: CoroutineContext = owner.coroutineContext
                .plus(clone)
                .plus(CallKeys.callContextKey)
            val holder: Job? = coroutineContext[Job]
            if (holder != null) {
                // Cancelling the caller's job cancels the call job; the link is dropped once the call job completes.
                val handle = holder.invokeOnCompletion(
                    true,
                    true,
                    CallbackAction(clone, 1) as (Throwable?) -> Unit,
                )
                clone.invokeOnCompletion(CallbackAction(handle, 0) as (Throwable?) -> Unit)
            }
            val wrapper = ActionCoroutine(owner, session, null, 0)
            // The CallContextElement wraps context before it is added, so the element does not
            // contain itself.
            return owner.async(
                context.plus(
                    CallContextElement(context),
                ),
                block = wrapper,
            ).await()
        }
    }
}
