/*
 * Runs a response handler with its exceptions caught. invokeDelegate returns them as a Result,
 * while readWithTimeout drops them and then calls g(Long.MAX_VALUE) on the response channel, also
 * ignoring its failure.
 */
package app.net.plugin

import io.ktor.utils.io.g
import io.ktor.client.statement.HttpResponse

object ReadWithTimeoutCoroutine {

    suspend inline fun invokeDelegate(
        delegate: suspend (HttpResponse) -> Unit,
        connection: HttpResponse,
    ) = runCatching {
        delegate(connection)
    }

    suspend inline fun readWithTimeout(
        delegate: suspend (HttpResponse) -> Unit,
        connection: HttpResponse,
    ) {
        runCatching {
            delegate(connection)
        }
        runCatching {
            connection.channel().g(Long.MAX_VALUE)
        }
    }
}
