package app.net.plugin

import app.coroutine2.PipelineContext

/**
 * Carries the pipeline context so install can pass the chosen response on.
 */
class ContextHolder(
    val context: PipelineContext,
)
