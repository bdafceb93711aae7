/*
 * Runs one of two suspend actions, chosen by a kind that the public constructors fix. The holder
 * constructor sets kind 0, which rounds size, applies it to the holder's scroll state and, when
 * animated, passes the stored rectangle to the layout state. The other constructor sets kind 1,
 * which moves the animatable's value to size by snapping or animating. It keeps the interaction as
 * extra and drops the elevation.
 */
package app.dispatch2

import kotlinx.coroutines.CoroutineScope
import kotlin.math.ceil
import kotlin.math.floor

class HgBindingOTPVerifyCompanion private constructor(
    val kind: Int,
    val animatable: Any?,
    val size: Float,
    val animated: Boolean,
    val extra: Any?,
) : suspend (CoroutineScope) -> Any? {

    constructor(
        animatable: d1.c_2<a5.f_2, *>,
        size: Float,
        animated: Boolean,
        elevation: n2.a5_2?,
        interaction: l1.j_2?,
    ) : this(1, animatable, size, animated, interaction)

    constructor(
        holder: ConfigHolder,
        size: Float,
        animated: Boolean,
        rect: j3.d_2,
    ) : this(0, holder, size, animated, rect)

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> runResize(scope)
        else -> runAnimate(scope)
    }

    private suspend fun runResize(scope: CoroutineScope): Any? {
        val q0 = animatable as ConfigHolder
        // Rounds away from zero; NaN and infinities are passed through unchanged.
        val rounded = if (!size.isNaN() && !size.isInfinite()) {
            // For example, 2.3 becomes 3.0 and -2.3 becomes -3.0, while 0.0 takes the floor branch
            // and stays 0.0.
            if (size > 0.0f) ceil(size) else floor(size)
        } else {
            size
        }
        j1.g3_2.d(q0.scrollState, rounded)
        // The rectangle in extra is applied only when animated is true.
        if (animated) {
            q0.layoutState.g.a(extra as j3.d_2)
        }
        return Unit
    }

    private suspend fun runAnimate(scope: CoroutineScope): Any? {
        val c = animatable as d1.c_2<a5.f_2, *>

        // If the current value already matches size, nothing changes and no animation starts.
        if (a5.f_2.a(c.e.value.c, size)) {
            return Unit
        }
        // When animation is off, the value is set straight to size.
        if (!animated) {
            c.e(a5.f_2(size))
            return Unit
        }

        val current = c.e.value.c
        val newAnimationSpec: Any? = when {
            a5.f_2.a(current, 0.0f) -> l1.n_2(0L)
            a5.f_2.a(current, 0.0f) -> l1.h_2()
            a5.f_2.a(current, 0.0f) -> l1.d_2()
            else -> null
        }
        val interaction = extra as l1.j_2?
        val animationSpec: d1.w1_2<a5.f_2>? = if (interaction != null) {
            if (
                interaction is l1.n_2 ||
                interaction is l1.b_2 ||
                interaction is l1.h_2 ||
                interaction is l1.d_2
            ) {
                o2.h0_2.a
            } else {
                null
            }
        } else if (newAnimationSpec != null) {
            // Without an interaction, the spec picked from the current value maps to one of the
            // o2.h0_2 specs.
            when (newAnimationSpec) {
                is l1.n_2,
                is l1.b_2,
                -> o2.h0_2.b

                is l1.h_2 -> o2.h0_2.c

                is l1.d_2 -> o2.h0_2.b

                else -> null
            }
        } else {
            null
        }
        // A null spec sets the value at once instead of animating it.
        if (animationSpec != null) {
            c.c(a5.f_2(size), animationSpec)
        } else {
            c.e(a5.f_2(size))
        }
        return Unit
    }
}
