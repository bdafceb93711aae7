package com.sytenix.internal.kotlinextensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Launches a new coroutine and repeats `action` calls every time the [Lifecycle]
 * is in the [owner]'s minimum [minActiveState]. If the [owner]'s [LifecycleOwner.lifecycle] is
 * destroyed, the coroutine is automatically canceled.
 *
 * The implementation is as follows:
 * ```
 * owner.lifecycleScope.launch {
 *   owner.repeatOnLifecycle(minActiveState) {
 *     collect(action)
 *   }
 * }
 * ```
 *
 * @param owner The lifecycle owner to use for the coroutine
 * @param minActiveState The minimum state the lifecycle must be in for the flow to be collected.
 * Defaults to [Lifecycle.State.RESUMED].
 */
internal fun <T> Flow<T>.launchAndCollectIn(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.RESUMED,
    action: suspend CoroutineScope.(T) -> Unit,
): Job {
    // This launch belongs to lifecycleScope, so it is cancelled when the lifecycle is destroyed.
    return owner.lifecycleScope.launch {
        // Collection restarts from the beginning each time the state reaches minActiveState and is
        // cancelled whenever it falls below.
        owner.repeatOnLifecycle(minActiveState) {
            collect {
                action(it)
            }
        }
    }
}
