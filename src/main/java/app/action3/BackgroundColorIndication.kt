/*
 * Supplies Compose with a press-highlight indication: for each interaction source it creates a
 * BackgroundColorNode carrying the two colors. Equality and hashing cover only the two colors, so
 * instances with equal colors count as the same indication and existing nodes need not be
 * recreated.
 */
package app.action3

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.DelegatableNode

class BackgroundColorIndication(
    val pressedColor: Color,
    val defaultColor: Color
) : IndicationNodeFactory {

    /**
     * Called for each InteractionSource; the animation state lives in the returned node, not in
     * this factory.
     */
    override fun create(interactionSource: InteractionSource): DelegatableNode =
        BackgroundColorNode(pressedColor = pressedColor, defaultColor = defaultColor, interactionSource = interactionSource)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackgroundColorIndication) return false

        if (pressedColor != other.pressedColor) return false
        if (defaultColor != other.defaultColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pressedColor.hashCode()
        result = 31 * result + defaultColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "BackgroundColorIndication(pressedColor=$pressedColor, defaultColor=$defaultColor)"
    }
}
