/*
 * Draws a full-size rectangle behind the content, with its color blended from defaultColor to
 * pressedColor by the value of animatable, where 0 gives defaultColor and 1 gives pressedColor. On
 * attach it starts PressFadeCoroutine in the node's coroutine scope, which drives animatable and
 * stores its launched jobs in pressJob and releaseJob.
 */
package app.action3

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.node.DrawModifierNode
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BackgroundColorNode(
    val pressedColor: Color,
    val defaultColor: Color,
    val interactionSource: InteractionSource
) : Modifier.Node(), DrawModifierNode {

    /**
     * Because draw reads animatable.value, each animation frame causes a redraw; a value of 0.5
     * paints the two colors mixed halfway.
     */
    val animatable = Animatable(0f)

    var pressJob: Job? = null
    var releaseJob: Job? = null

    override fun onAttach() {
        coroutineScope.launch {
            PressFadeCoroutine(this@BackgroundColorNode).collectInteractions()
        }
    }

    override fun ContentDrawScope.draw() {

        val rectSize = Size(size.width, size.height)


        drawRect(
            color = lerp(
                defaultColor,
                pressedColor,
                fraction = animatable.value
            ),
            topLeft = Offset.Zero,
            size = rectSize
        )

        // Drawn after the rectangle so the content stays on top of the background color.
        drawContent()
    }
}
