package app.mail2

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.api.ValueProvider
import c3.r_2
import app.flow2.w2_2
import app.flow2.y1_2
import i3.h_2
import app.provider.q0_2
import k3.p0_2
import app.util.ArrayUtils
import n1.n_2
import app.ui5.sc_2
import points2.PointsBanner
import profile.ProfileRow
import q2.p_2
import q2.t_2
import app.resources.ResourceStrings
import app.resources.SecondaryStringResources
import theme.BoxDefaults
import theme.Color2
import w3.a0_2

// Composable lambda bodies, chosen by [kind]
class LazyItemContent(
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The kind value picks the body. p2 must be a t_2 and p3 an Int, or the casts throw
     * ClassCastException. Every kind not listed here, including 0, falls to the final spacer
     * branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as t_2
        var changed = p3 as Int
        when (kind) {
            1 -> {
                // R gets bit 0 of changed and whether bits 0x11 differ from 16. When it returns
                // false, U() runs in place of the body.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val title = ResourceStrings.profileIcon.value as fk.e_2
                    val subtitle = SecondaryStringResources.profileTitle.value as fk.c0_2
                    var onClick = composer.O()
                    // A new ValueProvider(13) is built only when O() returns the q2.o_2.a marker,
                    // and it goes to m0. Any other result is reused as the click handler.
                    if (onClick === q2.o_2.a) {
                        onClick = ValueProvider(13)
                        composer.m0(onClick)
                    }
                    ProfileRow(384, title, subtitle, composer, onClick as () -> Unit)
                } else {
                    composer.U()
                }
                return Unit
            }
            2 -> {
                val modifier = p1 as r_2
                // Each modifier branch is wrapped in its own b0 key and a closing p(false). Keep
                // the pair together when editing a branch.
                composer.b0(-1332800509)
                val result = n1.d_2.k(modifier)
                composer.p(false)
                return result
            }
            3 -> {
                val modifier = p1 as r_2
                composer.b0(-92357754)
                val result = n1.d_2.k(modifier)
                composer.p(false)
                return result
            }
            4 -> {
                val modifier = p1 as r_2
                composer.b0(879912246)
                val result = ArrayUtils.shadow(
                    modifier, BoxDefaults.cornerShape, Color2.shadowColor, 4f, 4f, 0f,
                    composer, (changed and 0xe) or 0x36db0, 32
                )
                composer.p(false)
                return result
            }
            6 -> {
                val modifier = p1 as r_2
                composer.b0(-320413959)
                val result = n1.d_2.k(modifier)
                composer.p(false)
                return result
            }
            7 -> {
                val onDismiss = p1 as () -> Unit
                // When bits 0x6 are clear, p1's state is filled in: 4 if h(onDismiss) is true,
                // otherwise 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.h(onDismiss)) 4 else 2
                }
                // The test uses mask 0x13 and value 18 because bit 0x2 may now be set from p1's
                // state.
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    PointsBanner(onDismiss, composer, changed and 0xe)
                } else {
                    composer.U()
                }
                return Unit
            }
            9 -> {
                val modifier = p1 as r_2
                composer.b0(-1811036842)
                val result = sc_2.d(modifier, 1f, Color2.borderColor, BoxDefaults.borderShape)
                composer.p(false)
                return result
            }
            10 -> {
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    n_2.a(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.a, 42f),
                            Color2.surfaceColor,
                            p0_2.a
                        ),
                        composer,
                        6
                    )
                } else {
                    composer.U()
                }
                return Unit
            }
            15 -> {
                val modifier = p1 as r_2
                composer.b0(-260689122)
                val result = sc_2.d(modifier, 1f, Color2.borderColorSecondary, BoxDefaults.borderShape)
                composer.p(false)
                return result
            }
            17 -> {
                val innerTextField = p1 as (p_2, Int) -> Unit
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.h(innerTextField)) 4 else 2
                }
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    // Only bits 0xe, the state of innerTextField, are passed on to it.
                    innerTextField.invoke(composer, changed and 0xe)
                } else {
                    composer.U()
                }
                return Unit
            }
            19 -> {
                val modifier = p1 as r_2
                composer.b0(1624422332)
                val density = composer.j(y1_2.p) as w2_2
                val layoutDirection = composer.j(y1_2.i) as h_2
                // density is checked with f and layoutDirection with h. If either is true, a new
                // q0_2 is built, so the handler always holds the current pair.
                val invalid = composer.h(layoutDirection) or composer.f(density)
                var handler = composer.O()
                if (invalid || handler === q2.o_2.a) {
                    handler = q0_2(3, layoutDirection, density)
                    composer.m0(handler)
                }
                val result = a0_2.b(modifier, Unit, handler as PointerInputEventHandler)
                composer.p(false)
                return result
            }
            else -> {
                // Item with a fixed-height spacer
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // This gives a fixed 86f-high spacer.
                    n1.d_2.d(androidx.compose.foundation.layout.d_2.f(c3.o_2.c, 86f), composer)
                } else {
                    composer.U()
                }
                return Unit
            }
        }
    }
}
