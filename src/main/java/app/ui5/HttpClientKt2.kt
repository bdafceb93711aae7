/*
 * Creates a client with its own engine whose lifetime follows the client's job, plus
 * graphics-layer modifier helpers.
 */
package app.ui5

import client.Client
import client.ClientConfig
import closers.EngineCloser
import engine.Engine
import engine.EngineConfig
import engine.EngineFactory
import factories.IndexedFactory
import androidx.compose.ui.graphics.Shape
import jobs.JobKey
import jobs.JobSupport
import ui.Modifier

/** Builds a client with its own engine; the engine is closed once the client's job completes. */
fun createHttpClient(engine: EngineFactory, block: ClientConfig.() -> Unit): Client {
    val config = ClientConfig()
    config.block()
    val engineBlock = config.engineBlock
    val engineConfig = EngineConfig()
    // The factory and limit are set before the caller's engine block runs, so that block can
    // override both.
    engineConfig.factory = IndexedFactory(4)
    engineConfig.limit = 10
    engineBlock.invoke(engineConfig)
    val httpEngine = Engine(engineConfig)
    val client = Client(httpEngine, config, true)
    // The job must be present or !! throws. Its completion handler runs whether the job finishes
    // normally or is cancelled.
    val job = client.coroutineContext.get(JobKey.KEY)!!
    (job as JobSupport).invokeOnCompletion(EngineCloser(httpEngine, 10))
    return client
}

fun Modifier.clipToShape(shape: Shape?): Modifier =
    androidx.compose.ui.graphics.a_2.c(this, 0.0f, 0.0f, shape, 518143)

fun Modifier.resetGraphicsLayer(): Modifier =
    androidx.compose.ui.graphics.a_2.c(this, 0.0f, 0.0f, null, 520191)
