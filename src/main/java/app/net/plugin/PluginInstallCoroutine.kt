/*
 * Passes each response whose request passes the filter to the handler, then lets the pipeline
 * continue. A response that is not upgraded has its channel split into two calls. The pipeline
 * proceeds with one, while the handler reads the other in a coroutine launched on the plugin's
 * client, so the pipeline does not wait for the handler.
 */
package app.net.plugin

import app.error2.isUpgraded
import eg.JsScope
import gg.ChannelPump
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.ktor.client.statement.HttpResponse
import app.ui5.pipe
import app.util.MainThread
import ri.CallContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

class PluginInstallCoroutine(
    val filter: ((Any) -> Boolean)?,
    val plugin: JsScope,
    val handler: suspend (HttpResponse) -> Unit,
) {

    suspend fun install(
        holder: ContextHolder,
        sourceConnection: HttpResponse,
    ) {
        val connection = sourceConnection
        filter?.let { if (!it(connection.request())) return }

        if (!connection.isUpgraded()) {
            val (i, o) = connection.channel().pipe(connection)
            val forwarded = MainThread.createCall(connection.request(), ChannelPump(o, 1)).await()
            val observed = MainThread.createCall(connection.request(), ChannelPump(i, 1)).await()
            val client = plugin.client
            // Uses the caller's CallContext element when there is one, otherwise an empty context;
            // the upgraded path below does the same.
            client.launch(coroutineContext[CallContext.Key] ?: EmptyCoroutineContext) {
                ReadWithTimeoutCoroutine.readWithTimeout(handler, observed)
            }
            holder.context.proceedWith(forwarded)
            return
        }
        withContext(coroutineContext[CallContext.Key] ?: EmptyCoroutineContext) {
            ReadWithTimeoutCoroutine.invokeDelegate(handler, connection)
        }
        holder.context.proceedWith(connection)
    }
}
