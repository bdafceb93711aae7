/*
 * LaunchCollector handles each value by cancelling and joining the job in the shared ref, then
 * launching block for that value in scope, so the previous run has ended before the next one
 * starts. variant only chooses which exception is passed to cancel.
 */
package app.motion

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class LaunchCollector(
    val job: Ref.ObjectRef<Job?>,
    val scope: CoroutineScope,
    val block: suspend (Any?) -> Unit,
    val variant: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                // Cancel the previous run and wait for it before launching the next one
                job.element?.apply {
                    cancel(j1.a_2())
                    join()
                }
                job.element = scope.launch { block(value) }
            }

            else -> {
                job.element?.apply {
                    cancel(o2.f_2())
                    join()
                }
                // The job is stored back in the shared ref so that the next emit can cancel it.
                job.element = scope.launch { block(value) }
            }
        }
    }
}
