/*
 * Creates, for each interaction source, a node that tints the background between the default and
 * pressed colors. As a data class, two instances with equal colors compare equal.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.modifier

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.DelegatableNode

data class BackgroundColorIndication(
    private val pressedColor: Color,
    private val defaultColor: Color
) : IndicationNodeFactory {

    override fun create(interactionSource: InteractionSource): DelegatableNode {
        return BackgroundColorNode(pressedColor, defaultColor, interactionSource)
    }
}
