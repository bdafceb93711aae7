package app.coroutines4

import coroutinecontext.CoroutineContext
import app.tasks.CoroutineLauncher
import app.tasks.CoroutineScope

class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) : AutoCloseable,
    CoroutineScope {

    /**
     * Cancels this scope's coroutineContext with a null cause.
     */
    override fun close() {
        CoroutineLauncher.cancel(coroutineContext, null)
    }

}
