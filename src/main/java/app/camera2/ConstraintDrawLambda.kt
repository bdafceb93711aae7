/*
 * Provides three shared callbacks, each a ConstraintDrawLambda whose listener number picks a
 * branch in invoke. Branch 0 and the default branch cast the scope to c_2, link tracks to thumbs,
 * and set the "spread" and "wrap" values. Branch 1 casts the scope to m0_2 and passes a packed
 * radius to d_2.j0. A scope of the wrong type fails its cast with ClassCastException.
 */
package app.camera2

import c4.m0_2
import g5.c_2
import g5.m_2
import k3.v_2
import m3.d_2
import app.ui5.de_2
import app.ui5.ee_2

class ConstraintDrawLambda(val listener: Int) :
    Function1<Any, Unit> {
    override fun invoke(scope: Any) {
        // Any listener other than 0 or 1 takes the else branch, which TOP_END reaches with 2.
        when (listener) {
            0 -> {
                scope as c_2
                val verticalTrack = scope.c.d
                val verticalThumb = scope.c.f
                scope.e.a(verticalTrack, 0.0f, 0.0f)
                scope.g.a(verticalThumb, 0.0f, 0.0f)
                scope.b.r("vBias", 0.36f)
                val horizontalTrack = scope.c.c
                val horizontalThumb = scope.c.e
                scope.d.b(horizontalTrack, 0.0f, 0.0f)
                scope.f.b(horizontalThumb, 0.0f, 0.0f)
                scope.b.r("hRtlBias", 0.5f)
                val hc = m_2("spread")
                scope.a(hc)
                val vc = m_2("wrap")
                scope.i.setValue(scope, c_2.j[1], vc)
            }
            1 -> {
                scope as m0_2
                val radius = scope.m0(20f)
                // toLong sign-extends the raw bits, so the mask on the low half stops a negative
                // value from filling the high half with ones. Raw bits 0x3F800000 pack to
                // 0x3F8000003F800000.
                val radiusBits = radius.toRawBits().toLong()
                // the same radius is packed into both halves of the corner value
                d_2.j0(scope, v_2.c, scope.c.h(), (radiusBits shl 32) or (radiusBits and 0xffffffffL))
            }
            else -> {
                // Unlike branch 0, this branch uses scope.e and scope.f directly as tracks and
                // hands each pair to de_2.a and ee_2.a, without zero offsets or bias values.
                scope as c_2
                val verticalTrack = scope.e
                val verticalThumb = scope.c.d
                de_2.a(verticalTrack, verticalThumb)
                val horizontalTrack = scope.f
                val horizontalThumb = scope.c.e
                ee_2.a(horizontalTrack, horizontalThumb)
                val thumbHeight = m_2("spread")
                scope.a(thumbHeight)
                val verticalThumb2 = m_2("wrap")
                scope.i.setValue(scope, c_2.j[1], verticalThumb2)
            }
        }
    }

    companion object {
        @JvmField
        val CENTERED = ConstraintDrawLambda(0)

        @JvmField
        val ROUNDED_BACKGROUND = ConstraintDrawLambda(1)

        @JvmField
        val TOP_END = ConstraintDrawLambda(2)
    }
}
