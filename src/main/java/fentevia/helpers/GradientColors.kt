/*
 * Pairs a color value with an integer count; as an animation effect it only forwards the state to
 * the color value.
 */
package fentevia.helpers

import app.animation.AnimationState
import app.serial2.AnimationEffect
import app.serial2.ColorValue
import kotlinx.serialization.Serializable

@Serializable(with = GradientColorsSerializer::class)
class GradientColors(
    val colors: ColorValue,
    val colorCount: Int
) : AnimationEffect {
    override fun applyEffect(state: AnimationState) {
        colors.applyEffect(state)
    }
}
