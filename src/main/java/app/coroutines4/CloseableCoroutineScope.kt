/*
 * A coroutine scope that is also AutoCloseable; close cancels its context with no cause, which
 * ends the coroutines launched in it.
 */
package app.coroutines4
import kotlinx.coroutines.cancel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) : AutoCloseable,
    CoroutineScope {

    override fun close() {
        coroutineContext.cancel(null)
    }

}
