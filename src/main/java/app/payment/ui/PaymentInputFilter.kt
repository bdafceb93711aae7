/*
 * A one-argument function object whose invoke body depends on variant. Variant 0 recomputes a
 * position on a d0_2 and resets related state. Variant 1 pushes scale, alpha and an origin onto
 * the s0_2 passed in. Variant 2 sets two flags and forwards a back-stack entry. Any other value
 * filters and limits entered text before storing it and notifying a listener. All values are held
 * untyped and cast back in each branch, so a variant paired with values of other types throws
 * ClassCastException.
 */
package app.payment.ui

import app.payment.ui.d0_2
import app.provider.w0_2
import k3.s0_2
import k3.z0_2
import kotlin.jvm.internal.Ref
import q2.b1_2
import q2.o2_2
import w1.o0_2

/** One-argument callback with four bodies chosen by [variant]. */
class PaymentInputFilter : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * The third constructor accepts any value here, and every value other than 0, 1 and 2 reaches
     * the text branch.
     */
    @JvmField
    val variant: Int

    @JvmField
    val primary: Any?

    @JvmField
    val target: Any?

    @JvmField
    val flag: Boolean

    @JvmField
    val extra: Any?

    @JvmField
    val secondary: Any?

    constructor(
        target: d0_2,
        primary: Ref.ObjectRef<Any?>,
        secondary: Ref.ObjectRef<Any?>,
        extra: o0_2,
        flag: Boolean
    ) {
        this.variant = 0
        this.primary = primary
        this.target = target
        this.flag = flag
        this.extra = extra
        this.secondary = secondary
    }

    constructor(
        primary: Ref.BooleanRef,
        secondary: Ref.BooleanRef,
        target: s8.f_2,
        flag: Boolean,
        extra: hh.m_2
    ) {
        this.variant = 2
        this.primary = primary
        this.secondary = secondary
        this.target = target
        this.flag = flag
        this.extra = extra
    }

    /**
     * This is the only constructor that can produce variant 1 or the text branch, and it types
     * secondary as b1_2, which the text branch uses as its text state.
     */
    constructor(flag: Boolean, primary: Any?, secondary: b1_2, target: Any?, extra: Any?, variant: Int) {
        this.variant = variant
        this.flag = flag
        this.primary = primary
        this.secondary = secondary
        this.target = target
        this.extra = extra
    }

    override fun invoke(obj: Any?): Any? {
        when (this.variant) {
            0 -> {
                val positionRef = primary as Ref.ObjectRef<Any?>
                val carrier = target as d0_2
                val handle = extra as o0_2
                val resetRef = secondary as Ref.ObjectRef<Any?>
                // The position comes from carrier.n(flag) converted by w0_2.a. It is written to
                // positionRef for whoever shares that reference and is also passed to carrier.y.
                val position = w0_2.a(carrier.n(flag))
                positionRef.element = position
                carrier.y(handle, position)
                // resetRef becomes 0L and carrier.w becomes -1 on every call, whatever the
                // position was.
                resetRef.element = 0L
                carrier.w = -1
            }

            1 -> {
                val pressed = (primary as d1.h0_2).Y
                val origin = secondary as o2_2
                val scaleState = target as o2_2
                val alphaState = extra as o2_2
                val scope = obj as s0_2
                val animated = flag
                // These defaults apply only when animated. Unpressed keeps scale at 0.8, and
                // pressed keeps alpha at 1.0.
                var scale = 0.8f
                var alpha = 1.0f
                // k and l receive the same value: scaleState's value when not animated, otherwise
                // 1.0 if pressed and 0.8 if not.
                scope.k(
                    if (!animated) (scaleState.getValue() as Number).toFloat()
                    else if (pressed.getValue() as Boolean) 1.0f else 0.8f
                )
                if (!animated) {
                    scale = (scaleState.getValue() as Number).toFloat()
                } else if (pressed.getValue() as Boolean) {
                    scale = 1.0f
                }
                scope.l(scale)
                // When animated and unpressed, alpha drops to 0.0, so that case yields k=0.8,
                // l=0.8 and b=0.0. Animated and pressed yields 1.0 for all three.
                if (!animated) {
                    alpha = (alphaState.getValue() as Number).toFloat()
                } else if (!(pressed.getValue() as Boolean)) {
                    alpha = 0.0f
                }
                scope.b(alpha)
                // The origin's field a is applied last, in every case.
                scope.s((origin.getValue() as z0_2).a)
            }

            2 -> {
                val firstFlag = primary as Ref.BooleanRef
                val secondFlag = secondary as Ref.BooleanRef
                val filter = target as s8.f_2
                val handler = extra as hh.m_2
                val entry = obj as androidx.navigation.NavBackStackEntry
                // Both flags are set to true before p runs, so they already read true even if p
                // throws.
                firstFlag.element = true
                secondFlag.element = true
                filter.p(entry, flag, handler)
            }

            else -> {
                // Both limits are optional: a null maxLen skips the length check, and a null
                // maxAmount skips the numeric ceiling.
                val maxLen = primary as Int?
                val textState = secondary as b1_2
                val onChange = target as kotlin.jvm.functions.Function1<Any?, Any?>
                val maxAmount = extra as Int?
                var text = obj as String
                // Keep only digits when requested
                if (flag) {
                    // For example, "12a3" becomes "123". Character.isDigit also accepts digits
                    // from non-Latin scripts, and all-letter input becomes an empty string that
                    // still goes through the checks below.
                    val digits = StringBuilder()
                    val length = text.length
                    for (i in 0 until length) {
                        val ch = text[i]
                        if (Character.isDigit(ch)) {
                            digits.append(ch)
                        }
                    }
                    text = digits.toString()
                }
                // Over-long text is replaced by di.q_2.l0(maxLen, text) and stored without the
                // amount check. For example, maxLen 3 with "1234" stores l0(3, "1234").
                if (maxLen != null && text.length > maxLen) {
                    val truncated = di.q_2.l0(maxLen, text)
                    textState.setValue(truncated)
                    onChange.invoke(truncated)
                } else if (maxAmount == null || di.x_2.z(text) == null || text.toLong() <= maxAmount.toLong()) {
                    textState.setValue(text)
                    onChange.invoke(text)
                }
                return Unit
            }
        }
        return Unit
    }
}
