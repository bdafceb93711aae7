package app.carrier

import app.messages.MessageTexts
import app.theme.Color2
import app.theme.Shapes
import app.theme.TextStyles
import k3.p0_2
import app.providers.g6_2
import app.ui5.jd_2
import app.ui5.sf_2

/**
 * Composable content bound to a string resource; [index] selects what is rendered.
 */
class ContentLambda : (Any?, Any?) -> Any? {

    /**
     * 0 draws InvoiceItem, 1 draws the 44dp badge, and any other value draws
     * MessageTexts.messageText.
     */
    val index: Int
    val message: fk.c0_2

    constructor(message: fk.c0_2) {
        index = 1
        this.message = message
    }

    /**
     * changed is not stored. InvoiceItem passes index 0 here so it can recompose itself with the
     * same message.
     */
    constructor(message: fk.c0_2, changed: Int, index: Int) {
        this.index = index
        this.message = message
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (index) {
            0 -> {
                val composer = composerArg as q2.p_2
                CarrierScreens.InvoiceItem(message, composer, q2.c_2.E(1))
            }

            1 -> {
                val composer = composerArg as q2.p_2
                val changed = changedArg as Int
                // When the low two bits of changed equal 2, no input changed. The body may then be
                // skipped, and U() runs instead.
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as q2.t_2
                if (composerImpl.R(changed and 1, shouldCompose)) {
                    val verticalAlignment = c3.c_2.j0
                    val size = 44f
                    val modifier = c3.o_2.c
                    // 44dp clipped badge box
                    val boxModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.a_2.b(
                            sf_2.b(androidx.compose.foundation.layout.a_2.m(modifier, size), Shapes.badge),
                            Color2.badgeBackground,
                            p0_2.a
                        ),
                        size,
                        20f
                    )
                    val rowMeasurePolicy = n1.t_2.a(n1.i.c, verticalAlignment, composerImpl, 48)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = c3.a_2.c(boxModifier, composerImpl)
                    val constructor = c4.i.b
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.p0()
                    }
                    q2.c_2.A(rowMeasurePolicy, composerImpl, c4.i.f)
                    q2.c_2.A(localMap, composerImpl, c4.i.e)
                    val setCompositeKeyHash = c4.i.g
                    // The key hash is written when S is set or when the stored value differs from
                    // compositeKeyHash.
                    if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
                        aa.q_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    q2.c_2.A(materialized, composerImpl, c4.i.d)

                    val text = jd_2.f(message, composerImpl, 0)
                    val style = TextStyles.badge
                    g6_2.d(
                        text, modifier, Color2.badgeText, 0L, null, 0L, null, y4.k_2(3), 0L, 0, false, 0, 0,
                        style, composerImpl, 432, 12582912, 130040
                    )
                    // This closes the node opened by f0(). Every child must be emitted before this
                    // call.
                    composerImpl.p(true)
                } else {
                    composerImpl.U()
                }
                // Only index 1 returns here. Index 0 and the other indexes reach the shared return
                // below.
                return Unit
            }

            else -> {
                val composer = composerArg as q2.p_2
                MessageTexts.messageText(message, composer, q2.c_2.E(1))
            }
        }
        return Unit
    }
}
