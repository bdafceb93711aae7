/*
 * Builds a flow from upstream and collects it with a LaunchCollector, which runs transform in
 * scope for each value; the ref on the next line holds the latest launched job.
 */
package app.motion

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class CollectingCoroutine(
    val upstream: () -> Any?,
    val transform: suspend (Any?) -> Unit,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val job = Ref.ObjectRef<Job?>()
        val flow = q2.c_2.B(upstream)
        flow.collect(LaunchCollector(job, scope, transform, variant))
    }
}
