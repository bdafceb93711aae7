/*
 * Listens for presses on the interaction source and animates a fraction from 0 to 1 that blends
 * the default color into the pressed color beneath the content. A press restarts the fraction at 0
 * and raises it over 300 ms. A release or cancel waits for that press animation to end, then
 * lowers the fraction over 200 ms.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.modifier

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.node.DrawModifierNode
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Draws a background color that fades towards the pressed color while pressed. */
internal class BackgroundColorNode(
    private val pressedColor: Color,
    private val defaultColor: Color,
    private val interactionSource: InteractionSource
) : Modifier.Node(), DrawModifierNode {

    private var pressedJob: Job? = null
    private var releaseJob: Job? = null
    private val animatedAlpha = Animatable(initialValue = 0f)

    override fun onAttach() {
        // This runs in the node's own scope, so collection ends when the node is detached.
        // Interactions other than press, release and cancel are ignored.
        coroutineScope.launch {
            interactionSource.interactions.collect { interaction ->
                if (interaction is PressInteraction.Press) {
                    animateToPressed()
                } else if (interaction is PressInteraction.Release || interaction is PressInteraction.Cancel) {
                    animateToResting()
                }
            }
        }
    }

    private fun animateToPressed() {
        // Both jobs are cancelled so a new press always takes over. The snap makes each press
        // start from the default color, even in the middle of a fade.
        releaseJob?.cancel()
        pressedJob?.cancel()
        val job = coroutineScope.launch {
            animatedAlpha.snapTo(0f)
            val duration = 300
            animatedAlpha.animateTo(1f, animationSpec = tween(duration, easing = EaseInOut))
        }
        pressedJob = job
    }

    private fun animateToResting() {
        releaseJob?.cancel()
        // The press job is not cancelled here, so a quick tap still reaches the full pressed color
        // before fading back.
        val job = coroutineScope.launch {
            // Wait for the pressed animation to complete before fading out.
            pressedJob?.join()

            val releaseAnimationDuration = 200
            animatedAlpha.animateTo(
                0f,
                animationSpec = tween(releaseAnimationDuration, easing = EaseInOut)
            )
        }
        releaseJob = job
    }

    override fun ContentDrawScope.draw() {
        val outline = RectangleShape.createOutline(size, layoutDirection, this)
        drawOutline(
            outline = outline,
            color = lerp(defaultColor, pressedColor, animatedAlpha.value),
            style = Fill
        )
        // Content is drawn after the fill so it stays on top.
        drawContent()
    }
}
