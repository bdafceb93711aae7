/*
 * Helpers for printing a slice of an array, for clearing a range of slots and for a Compose
 * drop-shadow modifier.
 */
package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import theme.Color2
import app.action3.ShadowDrawer

object ArrayUtils {
    @PublishedApi
    internal fun arrayToString(os: Array<Any?>, offset: Int, count: Int, self: hh.h_2): String {
        // This is only the starting capacity. For example, count 4 reserves 14 chars, and the
        // builder grows if the elements print longer.
        val sb = StringBuilder(2 + count * 3)
        sb.append("[")
        for (i in 0 until count) {
            if (i > 0) sb.append(", ")
            val e = os[offset + i]
            // The identity check prints a placeholder for a self-reference instead of calling that
            // element's toString.
            if (e === self) sb.append("(this Collection)") else sb.append(e)
        }
        return sb.append("]").toString()
    }

    @Composable
    fun Modifier.dropShadow(
        shape: Shape,
        color: Color = Color2.shadow,
        blur: Float,
        offsetY: Float,
        spread: Float
    ): Modifier {
        // The horizontal offset is always zero.
        val offsetX = 0f
        // Keying on every parameter rebuilds the drawer only when one of them changes, and reuses
        // it across recompositions otherwise.
        val shadowDrawer = remember(offsetX, shape, color, blur, spread, offsetY) {
            ShadowDrawer(offsetX, shape, color, blur, spread, offsetY)
        }
        return drawBehind(shadowDrawer)
    }

    @PublishedApi
    internal fun fillNull(os: Array<Any?>, from: Int, to: Int) {
        // from is inclusive and to is exclusive; when from >= to, nothing is cleared.
        for (i in from until to)
            os[i] = null
    }
}
