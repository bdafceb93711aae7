/*
 * Listens to the node's interaction source, turning a press into a fade-in of the highlight and a
 * release or cancel into a fade-out. Each event launches its own job in the node's scope. Since
 * fadeOut joins the stored pressJob, a quick tap still shows the whole 300 ms fade-in before the
 * 200 ms fade-out begins.
 */
package app.action3

import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.launch

internal class PressFadeCoroutine(private val node: BackgroundColorNode) {

    // Restarts from the default color and fades the pressed color in
    private suspend fun pulse() {
        node.animatable.snapTo(0f)
        node.animatable.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = 300, easing = d1.v_2.a)
        )
    }

    // Lets the press animation finish before fading back to the default color
    private suspend fun fadeOut() {
        node.pressJob?.join()
        node.animatable.animateTo(
            targetValue = 0f,
            animationSpec = tween(durationMillis = 200, easing = d1.v_2.a)
        )
    }

    suspend fun collectInteractions() {
        // Collection suspends until the node's coroutine scope is cancelled, which happens when
        // the node is detached.
        node.interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> {
                    node.pressJob = node.coroutineScope.launch {
                        pulse()
                    }
                }
                is PressInteraction.Release -> {
                    node.releaseJob = node.coroutineScope.launch {
                        fadeOut()
                    }
                }
                is PressInteraction.Cancel -> {
                    node.releaseJob = node.coroutineScope.launch {
                        fadeOut()
                    }
                }
            }
        }
    }
}
