/*
 * Installs a corner-rounding path effect on the paint when path effects are enabled for the shape
 * and its resolved radius exceeds one.
 */
package app.util

import android.graphics.CornerPathEffect
import app.animation.AnimationState
import app.effects.StrokeEffects
import app.shape.CornerShape

fun CornerShape.applyCornerEffect(paint: k3.g_2, state: AnimationState) {
    if (!pathEffectDisabled) {
        val relativeCorner = cornerRadius.resolve(state)
        // A resolved radius of 1.0 or less leaves the paint untouched.
        if (relativeCorner > 1.0f) {
            StrokeEffects.setPathEffect(paint, k3.j_2(CornerPathEffect(relativeCorner)))
        }
    }
}
