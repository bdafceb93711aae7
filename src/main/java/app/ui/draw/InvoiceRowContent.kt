/*
 * Renders cells for an invoice list. Kind 0 forwards a scope to a stored three-argument lambda.
 * Every other kind treats details as a list of InvoiceDetail and lays out one row per index. That
 * row has a background that alternates by index, and it holds description, quantity and signed
 * amount text cells. Both branches first add the parameters' own change bits to the incoming
 * flags. They then run the body only when shouldExecute approves, and otherwise skip the group.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.draw
import androidx.compose.ui.materialize

import app.location.formatThousands
import app.resources.EventAndEmptyStateStrings
import kotlin.Unit as c0_2
import k3.p0_2
import n1.k1_2
import n1.m1_2
import app.providers.g6_2
import app.ui4.o0_2
import app.ui5.jd_2
import q2.p1_2
import theme.Color2
import theme.TextStyles
import tw.gov.dordador.imc.newtaipay.model.InvoiceDetail

public class InvoiceRowContent(val details: Any, val kind: Int) : kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = scopeArg as androidx.compose.foundation.lazy.a_2
                val composer = composerArg as androidx.compose.runtime.Composer
                var changed = (changedArg as Number).toInt()

                // When the pair under mask 6 is empty, the result of composer.f(scope) fills it
                // in, giving 4 when true and 2 when false.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as androidx.compose.runtime.Composer).f(scope)) 4 else 2)
                }
                val composerImpl = composer as androidx.compose.runtime.Composer
                // For example, with changed equal to 2 the mask 0x83 gives 2, which is not 130, so
                // the first argument is true. Only the scope bits (mask 0xe) reach the lambda.
                if (composerImpl.shouldExecute((changed and 0x83) != 130, changed and 1)) {
                    (details as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>).invoke(
                        scope,
                        composerImpl,
                        changed and 0xe
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val item = scopeArg as androidx.compose.foundation.lazy.a_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = (changedArg as Number).toInt()

                // Both checks read the original changed value, so flags the caller already set are
                // never overwritten.
                var stateByte = if ((changed and 6) == 0) {
                    (if ((composer as androidx.compose.runtime.Composer).f(item)) 4 else 2) or changed
                } else changed
                if ((changed and 0x30) == 0) {
                    stateByte = stateByte or (if ((composer as androidx.compose.runtime.Composer).d(index)) 32 else 16)
                }
                val composerImpl = composer as androidx.compose.runtime.Composer
                // With changed 0 and both calls false, stateByte is 2|16=18, which masks to 18
                // rather than 146. Reaching 146 needs bit 128 from the caller together with both
                // "false" bits.
                if (composerImpl.shouldExecute((stateByte and 0x93) != 146, stateByte and 1)) {
                    // The index must be within the list's bounds, or the lookup throws. A non-list
                    // details value fails the cast.
                    val row = (details as ArrayList<*>)[index] as InvoiceDetail
                    composerImpl.startReplaceGroup(-435850191)
                    val verticalAlignment: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.Top
                    // The same 16 is used for the gap between cells and for the row's horizontal
                    // padding.
                    val spacing = 16f
                    val arrangement: n1.g_2 = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(spacing))
                    // alternating row background, padded 16 horizontally and 12 vertically
                    val modifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.a,
                            if (index % 2 == 0) Color2.evenRowBackground else Color2.oddRowBackground,
                            p0_2.a
                        ),
                        spacing,
                        12f
                    )
                    // row layout node holding the description, quantity and amount cells
                    val measurePolicy: k1_2 = n1.i1_2.a(arrangement, verticalAlignment, composerImpl, 54)
                    // The composer's Long compound key hash is folded to an Int before it is
                    // stored on the node.
                    val compositeKeyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                    val localMap: p1_2 = composerImpl.currentCompositionLocalMap
                    val materialized: androidx.compose.ui.Modifier = composerImpl.materialize(modifier)
                    val nodeFactory: c4.h_2 = androidx.compose.ui.node.ComposeUiNode.Constructor
                    // Opens a node that must be closed by the endNode after the three cells. When
                    // inserting, a fresh node is created; otherwise the node already at this
                    // position is reused.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    runtime.ComposeEffects.set(measurePolicy, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    runtime.ComposeEffects.set(localMap, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash: c4.g_2 = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on first insertion, or later only when it differs
                    // from the remembered value.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        runtime.ComposeEffects.set(compositeKeyHash, composerImpl, setCompositeKeyHash)
                    }
                    runtime.ComposeEffects.set(materialized, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetModifier)

                    val description = row.description
                    val textStyle: o0_2 = TextStyles.invoiceRow
                    val textColor = Color2.rowText
                    val rowScope = m1_2.a
                    val modifierCompanion = androidx.compose.ui.Modifier
                    // The three cells share style and color and differ only in their text, the
                    // 4.0, 1.0 and 2.0 passed with the modifier, and the y4.k_2 argument.
                    g6_2.d(
                        description,
                        rowScope.b(modifierCompanion, 4.0f, true),
                        textColor,
                        0L,
                        null,
                        0L,
                        null,
                        y4.k_2(5),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyle,
                        composerImpl,
                        384,
                        12582912,
                        130040
                    )
                    g6_2.d(
                        row.quantity.toString(),
                        rowScope.b(modifierCompanion, 1.0f, true),
                        textColor,
                        0L,
                        null,
                        0L,
                        null,
                        y4.k_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyle,
                        composerImpl,
                        384,
                        12582912,
                        130040
                    )
                    // The sign is taken out before formatting and put in front of the whole
                    // formatted string. For example, an amount of -1500 formats 1500 and gets "-"
                    // ahead of any text that amountFormat adds. Zero and positive amounts get no
                    // prefix.
                    val formattedAmount = kotlin.math.abs(row.amount).formatThousands()
                    val prefix = if (row.amount >= 0) "" else "-"
                    g6_2.d(
                        prefix + jd_2.g(EventAndEmptyStateStrings.amountFormat(), arrayOf(formattedAmount), composerImpl),
                        rowScope.b(modifierCompanion, 2.0f, true),
                        textColor,
                        0L,
                        null,
                        0L,
                        null,
                        y4.k_2(6),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyle,
                        composerImpl,
                        384,
                        12582912,
                        130040
                    )
                    // Closes the row node and then the replace group opened before it, in reverse
                    // order of opening.
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                } else {
                    // On the skip path neither the group nor the node is opened, so nothing here
                    // needs closing.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
