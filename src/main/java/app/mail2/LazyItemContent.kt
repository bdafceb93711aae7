/*
 * Supplies the bodies of several composable lambdas through one Function3 and picks the body by
 * kind inside invoke. Each call gets a value in p1, the composer in p2 and the changed flags in
 * p3. The content kinds return Unit and let the composer skip them when their inputs are
 * unchanged. Kinds 2, 3, 4, 6, 9, 15 and 19 take a Modifier and return the result of a modifier
 * call made inside a replace group. Values remembered in kinds 1 and 19 live in the composer's
 * slots, so they carry over between recompositions of the same call.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.mail2

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.api.ValueProvider
import androidx.compose.ui.Modifier as r_2
import app.flow2.w2_2
import app.flow2.y1_2
import i3.h_2
import app.provider.q0_2
import k3.p0_2
import app.util.ArrayUtils
import app.ui5.sc_2
import points2.PointsBanner
import profile.ProfileRow
import androidx.compose.runtime.Composer as p_2
import androidx.compose.runtime.Composer as t_2
import app.resources.ResourceStrings
import app.resources.SecondaryStringResources
import theme.BoxDefaults
import theme.Color2
import w3.a0_2
import n1.n_2

// Composable lambda bodies, chosen by [kind]
class LazyItemContent(
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p1 is cast to a Modifier, a callback or a composable text-field lambda, depending on kind.
     * p3 must be an Int, and a wrong type fails at the cast with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as t_2
        // This is a var because kinds 7 and 17 merge their own change bits for p1 into it before
        // the skip check.
        var changed = p3 as Int
        when (kind) {
            1 -> {
                // Only bits 0 and 4 are tested. When bit 4 is set and bit 0 is clear, the first
                // argument is false and the body may be skipped; bit 0 is also passed on as the
                // flags.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val title = ResourceStrings.profileIcon.value as org.jetbrains.compose.resources.DrawableResource
                    val subtitle = SecondaryStringResources.profileTitle.value as org.jetbrains.compose.resources.StringResource
                    var onClick = composer.rememberedValue()
                    // A new ValueProvider(13) is built only when O() returns the androidx.compose.runtime.Composer.Empty marker,
                    // and it goes to m0. Any other result is reused as the click handler.
                    if (onClick === androidx.compose.runtime.Composer.Empty) {
                        onClick = ValueProvider(13)
                        composer.updateRememberedValue(onClick)
                    }
                    // The click handler comes from the slot, so ProfileRow gets the same
                    // ValueProvider instance on every recomposition.
                    ProfileRow(384, title, subtitle, composer, onClick as () -> Unit)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val modifier = p1 as r_2
                // Each modifier kind opens a replace group with its own key, which keeps its slots
                // apart from those of the other kinds.
                composer.startReplaceGroup(-1332800509)
                val result = n1.d_2.k(modifier)
                composer.endReplaceGroup()
                return result
            }
            3 -> {
                val modifier = p1 as r_2
                composer.startReplaceGroup(-92357754)
                val result = n1.d_2.k(modifier)
                composer.endReplaceGroup()
                return result
            }
            4 -> {
                val modifier = p1 as r_2
                composer.startReplaceGroup(879912246)
                // Only the caller's change bits for the modifier (0xe) are kept, merged with fixed
                // flags for the constant arguments.
                val result = ArrayUtils.shadow(
                    modifier, BoxDefaults.cornerShape, Color2.shadowColor, 4f, 4f, 0f,
                    composer, (changed and 0xe) or 0x36db0, 32
                )
                composer.endReplaceGroup()
                return result
            }
            6 -> {
                val modifier = p1 as r_2
                composer.startReplaceGroup(-320413959)
                val result = n1.d_2.k(modifier)
                composer.endReplaceGroup()
                return result
            }
            7 -> {
                val onDismiss = p1 as () -> Unit
                // When the caller left p1's bits at zero they are filled in here: 4 if onDismiss
                // is a different instance than last time, 2 if it is the same.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changedInstance(onDismiss)) 4 else 2
                }
                // With changed 16 and the same callback, changed becomes 18 and (18 and 0x13) is
                // 18, so the banner may be skipped. A new callback gives 20, masked to 16, and
                // PointsBanner runs.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    PointsBanner(onDismiss, composer, changed and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val modifier = p1 as r_2
                composer.startReplaceGroup(-1811036842)
                val result = sc_2.d(modifier, 1f, Color2.borderColor, BoxDefaults.borderShape)
                composer.endReplaceGroup()
                return result
            }
            10 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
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
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val modifier = p1 as r_2
                composer.startReplaceGroup(-260689122)
                val result = sc_2.d(modifier, 1f, Color2.borderColorSecondary, BoxDefaults.borderShape)
                composer.endReplaceGroup()
                return result
            }
            17 -> {
                val innerTextField = p1 as (p_2, Int) -> Unit
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changedInstance(innerTextField)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // The inner lambda runs directly in this composer, so its content joins this
                    // group, and it receives only its own change bits.
                    innerTextField.invoke(composer, changed and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val modifier = p1 as r_2
                composer.startReplaceGroup(1624422332)
                val density = composer.consume(y1_2.p) as w2_2
                val layoutDirection = composer.consume(y1_2.i) as h_2
                // This uses a plain or, not ||, so both change checks always run. Each one reads a
                // slot, and skipping one would shift the slots read after it.
                val invalid = composer.changedInstance(layoutDirection) or composer.changed(density)
                var handler = composer.rememberedValue()
                // The handler is rebuilt whenever either consumed value changes or the slot is
                // empty, so q0_2 never keeps a stale pair. Otherwise a0_2.b gets the stored
                // instance.
                if (invalid || handler === androidx.compose.runtime.Composer.Empty) {
                    handler = q0_2(3, layoutDirection, density)
                    composer.updateRememberedValue(handler)
                }
                val result = a0_2.b(modifier, Unit, handler as PointerInputEventHandler)
                composer.endReplaceGroup()
                return result
            }
            else -> {
                // Item with a fixed-height spacer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Kind 0, used by MailListComponents.rowLambda, lands here, and so does every
                    // kind without its own branch, such as 5 or 8.
                    n1.d_2.d(androidx.compose.foundation.layout.d_2.f(androidx.compose.ui.Modifier, 86f), composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
