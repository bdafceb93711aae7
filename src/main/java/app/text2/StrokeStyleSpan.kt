/*
 * Applies a fill or stroke drawing style to the paint of the text it covers. As an
 * UpdateAppearance span it changes only how glyphs are drawn, not their layout. A null paint is
 * left alone.
 */
package app.text2

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.errors.IllegalEnumException
import app.graphics.DrawStyle
import app.graphics.FillStyle
import app.graphics.StrokeStyle

class StrokeStyleSpan(private val strokeStyle: DrawStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(textPaint: TextPaint?) {
        textPaint?.run {
            if (strokeStyle == FillStyle) {
                style = Paint.Style.FILL
            } else if (strokeStyle is StrokeStyle) {
                style = Paint.Style.STROKE
                strokeWidth = strokeStyle.width
                strokeMiter = strokeStyle.miter
                // Join codes 0 to 2 map to MITER, ROUND and BEVEL; any other code falls back to
                // MITER.
                strokeJoin = when (strokeStyle.join) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                strokeCap = when (strokeStyle.cap) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // Clearing the path effect stops an effect already on the paint from changing the
                // stroke.
                pathEffect = null
            } else {
                // A DrawStyle that is neither FillStyle nor a StrokeStyle is rejected.
                throw IllegalEnumException()
            }
        }
    }
}
