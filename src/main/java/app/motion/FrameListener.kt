/*
 * FrameListener is one callback type whose invoke behaviour depends on kind, with state, holder
 * and the argument cast differently in each branch. Kind 0 advances a value kept in the state
 * object once per frame and passes the change to the holder callback. Kind 1 places with a length
 * taken from the holder or from threshold. Kind 2 clamps an animated value at threshold and tracks
 * how much has been applied, and any other kind draws inside a context that is restored
 * afterwards. The secondary constructors fix kind at 1 and 0, so pairing a kind with the wrong
 * objects fails with ClassCastException.
 */
package app.motion

import app.providers.i6_2
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

class FrameListener(
    val threshold: Float,
    val state: Any?,
    val holder: Any?,
    val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * Puts the ruler in state and the current state in holder, the order branch 1 casts them back
     * in.
     */
    constructor(ruler: a4.l1_2, currentState: i6_2, threshold: Float) : this(threshold, ruler, currentState, 1)

    /**
     * Puts the config in state and the frame callback in holder, as branch 0 expects.
     */
    constructor(scrollConfig: j1.k3_2, threshold: Float, onFrame: (Float) -> Unit) :
        this(threshold, scrollConfig, onFrame, 0)

    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val scrollConfig = state as j1.k3_2
                val onFrame = holder as Function1<Any?, Any?>

                val frameTime = p as Long
                // Long.MIN_VALUE marks that no frame has been seen yet, so the first frame becomes
                // the baseline and its elapsed time is zero.
                if (scrollConfig.b == Long.MIN_VALUE) {
                    scrollConfig.b = frameTime
                }
                val clampedValue = scrollConfig.e
                val initialVelocity = d1.l_2(clampedValue)
                val targetVector = j1.k3_2.f
                // With threshold 0 the time comes from scrollConfig.a.b. Otherwise the elapsed
                // frame time is divided by threshold and rounded, so 32 elapsed with threshold 2
                // gives 16.
                val nextTime = if (threshold == 0.0f) {
                    scrollConfig.a.b(d1.l_2(clampedValue), targetVector, scrollConfig.c)
                } else {
                    ((frameTime - scrollConfig.b) / threshold).roundToLong()
                }
                val nextValue =
                    (scrollConfig.a.k(nextTime, initialVelocity, targetVector, scrollConfig.c) as d1.l_2).a
                // c is replaced only after nextValue is read, so both calls use the same previous
                // c.
                scrollConfig.c = scrollConfig.a.n(nextTime, initialVelocity, targetVector, scrollConfig.c) as d1.l_2
                scrollConfig.b = frameTime
                // The callback gets the old e minus the new value, so an e of 100 and a nextValue
                // of 60 report 40.
                val newScrollOffset = scrollConfig.e - nextValue
                scrollConfig.e = nextValue
                onFrame.invoke(newScrollOffset)
            }

            1 -> {
                val ruler = state as a4.l1_2
                val currentState = holder as i6_2
                val placement = p as a4.k1_2
                val lengthState = currentState.o0

                // Falls back to threshold when o0 is null, and toInt truncates the length, so 12.9
                // becomes 12.
                val length = if (lengthState != null) (lengthState.d() as Number).toFloat() else threshold
                a4.k1_2.k(ruler, length.toInt(), 0, placement)
            }

            2 -> {
                val accumulated = state as Ref.FloatRef
                val velocityDecay = holder as p1.s_2
                val animationTime = p as d1.i
                // The clamp only limits values on threshold's side: with threshold 10 a value of
                // 14 becomes 10, and with threshold -10 a value of -14 becomes -10. A threshold of
                // 0 forces 0.
                val currentValue = if (threshold > 0.0f) {
                    val currentVal = (animationTime.e.value as Number).toFloat()
                    if (currentVal > threshold) threshold else currentVal
                } else if (threshold < 0.0f) {
                    val currentVal = (animationTime.e.value as Number).toFloat()
                    if (currentVal < threshold) threshold else currentVal
                } else {
                    0.0f
                }

                val delta = currentValue - accumulated.element
                // animationTime.a() runs when velocityDecay.a changes delta or when the clamp
                // altered the value.
                if (delta != (velocityDecay.a(delta)) || currentValue != (animationTime.e.value as Number).toFloat()) {
                    animationTime.a()
                }

                // After this step accumulated equals currentValue, so the next frame sees only new
                // movement.
                accumulated.element += delta
            }

            else -> {
                val radius = threshold
                val cornerRadius = state as k3.f_2
                val clipRect = holder as k3.o_2
                val draw = p as c4.m0_2

                draw.b()
                val context = draw.c.X
                // The value saved here goes to e0.c_2.u in the finally block, so the context is
                // restored even when drawing throws.
                val saved = context.D()
                context.s().c()
                try {
                    val canvas = context.X as k0.k_2

                    canvas.D(radius, 0.0f)
                    val bounds = (canvas.X as eg.c_2).s()
                    bounds.p(0.0f, 0.0f)
                    bounds.q()
                    bounds.p(-0.0f, -0.0f)
                    m3.d_2.M(draw, cornerRadius, clipRect, 46)
                } finally {
                    e0.c_2.u(context, saved)
                }
            }
        }
    }
}
