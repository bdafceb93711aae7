/*
 * Holds the response pipeline context that PluginInstallCoroutine.install later proceeds with.
 */
package app.net.plugin

import io.ktor.client.statement.HttpResponse
import io.ktor.util.pipeline.PipelineContext

class ContextHolder(
    val context: PipelineContext<HttpResponse, Unit>,
)
