/*
 * Builds the body of a dropdown box inside a scope of type androidx.compose.material3.a_2. A
 * column contains a bordered row that shows either the label or the chosen text next to an arrow
 * icon. The icon is rotated by 180 while expandedState.value is true. After the column closes,
 * DropdownMenuItems is emitted with the same scope, text state, item list, expanded state and
 * onDismiss. The values read through textState and expandedState decide what is drawn on each
 * composition. The hint constructor argument is not stored or read anywhere here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.content
import androidx.compose.ui.materialize

import androidx.compose.foundation.layout.LayoutWeightElement
import theme.AppColors
import theme.AppShapes
import theme.AppTypography
import app.providers.g6_2
import app.ui5.sc_2
import app.ui5.sf_2
import app.ui5.tf_2
import app.ui5.xc_2
import q2.b1_2

class DropdownMenuContent(
    val endPadding: Float,
    val textState: b1_2<String>,
    items: List<String>,
    val expandedState: b1_2<Boolean>,
    val onDismiss: (Any?) -> Any?,
    hint: String,
    val label: String,
) : (androidx.compose.material3.a_2, androidx.compose.runtime.Composer, Int) -> Unit {

    /**
     * The list is held as Any and cast back to List<String> only where it is passed on at 433.
     */
    val items: Any = items

    override fun invoke(scope: androidx.compose.material3.a_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        var dirty = changed
        // When the caller sent no flags for the scope (bits 1-2 are zero), the scope is compared
        // here. Bit 8 chooses the composer's f or h check, and the result sets 4 for different or
        // 2 for same.
        if ((dirty and 6) == 0) {
            val scopeChanged =
                if ((dirty and 8) == 0) (composer as androidx.compose.runtime.Composer).f(scope) else (composer as androidx.compose.runtime.Composer).h(scope)
            dirty = dirty or if (scopeChanged) 4 else 2
        }
        // Skipping is possible only when the masked bits equal 18: scope reported the same (2) and
        // bit 16 set, with the force bit clear. For example, dirty 20 (scope changed) always
        // composes.
        val shouldCompose = (dirty and 0x13) != 18
        val composerImpl = composer as androidx.compose.runtime.Composer
        if (composerImpl.shouldExecute(shouldCompose, dirty and 1)) {
            val columnArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8f))
            val fillWidth = androidx.compose.foundation.layout.d_2.a
            // The whole anchored column gets endPadding on its end side only, and scope.b wraps
            // the fill-width modifier.
            val anchorModifier = androidx.compose.material3.a_2.b(
                scope,
                androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.layout.d_2.s(fillWidth),
                    0.0f,
                    0.0f,
                    0.0f,
                    endPadding,
                    7
                )
            )

            // Column anchored to the dropdown box
            val columnPolicy = n1.t_2.a(columnArrangement, androidx.compose.ui.Alignment.Start, composerImpl, 6)
            // The column node follows the usual order: read the key hash and locals, materialize
            // the modifier, open or reuse the node, then apply the four setters.
            val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnModifier = composerImpl.materialize(anchorModifier)
            val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
            runtime.ComposeEffects.set(columnPolicy, composerImpl, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
            runtime.ComposeEffects.set(columnLocals, composerImpl, setLocals)
            val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                runtime.ComposeEffects.set(columnKeyHash, composerImpl, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
            runtime.ComposeEffects.set(columnModifier, composerImpl, setModifier)

            // Bordered row with the current text and the arrow icon
            val rowAlignment = androidx.compose.ui.Alignment.CenterVertically
            // The 6 dp gap separates the text from the icon, while the column at 262 uses 8 dp
            // between its children.
            val rowArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(6f))
            val rowBase = androidx.compose.foundation.layout.d_2.s(fillWidth)
            val surfaceColor = AppColors.FieldSurface
            val fieldShape = AppShapes.FieldShape
            // The border is drawn in FieldSurface, the same color as the fill, so this field has
            // no state-dependent border color, unlike ChipsRow.
            val rowBackground = androidx.compose.foundation.a_2.b(
                sf_2.b(sc_2.d(rowBase, 1f, surfaceColor, fieldShape), fieldShape),
                surfaceColor,
                k3.p0_2.a
            )
            // innerPadding is used both as the row's second padding value and as the text's start
            // padding at 337 and 375.
            val innerPadding = 10f
            val rowPadded = androidx.compose.foundation.layout.a_2.n(rowBackground, 4f, innerPadding)
            val rowPolicy = n1.i1_2.a(rowArrangement, rowAlignment, composerImpl, 54)
            val rowKeyHash = composerImpl.compoundKeyHash.hashCode()
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowModifier = composerImpl.materialize(rowPadded)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            runtime.ComposeEffects.set(rowPolicy, composerImpl, setMeasurePolicy)
            runtime.ComposeEffects.set(rowLocals, composerImpl, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                runtime.ComposeEffects.set(rowKeyHash, composerImpl, setKeyHash)
            }
            runtime.ComposeEffects.set(rowModifier, composerImpl, setModifier)

            // The label appears only when the text is empty and the label is non-empty. If both
            // are empty, the else branch draws the empty text in TextColor.
            val textIsEmpty = textState.value.length == 0
            // weight starts at Float.MAX_VALUE, but 1.0 is never greater than that, so both
            // branches end with weight 1.0. The text then takes all row width left beside the 24
            // dp icon.
            var weight = Float.MAX_VALUE
            val modifierCompanion = androidx.compose.ui.Modifier
            // Shows the label while nothing is chosen, else the chosen text
            if (textIsEmpty && label.length > 0) {
                // The label and chosen-text branches use different group keys, so moving between
                // empty and filled text replaces the text node.
                composerImpl.startReplaceGroup(-1864415175)
                val style = AppTypography.BodyStyle
                val color = AppColors.MutedColor
                val textModifier = androidx.compose.foundation.layout.a_2.q(
                    modifierCompanion,
                    innerPadding,
                    0.0f,
                    0.0f,
                    0.0f,
                    14
                )
                if (!(1.0f > 0.0)) {
                    o1.a_2.a("invalid weight; must be greater than zero")
                }
                weight = if (1.0f > Float.MAX_VALUE) weight else 1.0f
                // Apart from the string and color, this call is the same as the one at 387:
                // BodyStyle, the same padding and weight, and the same trailing flags.
                g6_2.d(
                    label,
                    textModifier.i0(LayoutWeightElement(weight, true)),
                    color,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    style,
                    composerImpl,
                    384,
                    12607872,
                    110584
                )
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(-1864028264)
                val value = textState.value
                val style = AppTypography.BodyStyle
                val color = AppColors.TextColor
                val textModifier = androidx.compose.foundation.layout.a_2.q(
                    modifierCompanion,
                    innerPadding,
                    0.0f,
                    0.0f,
                    0.0f,
                    14
                )
                if (!(1.0f > 0.0)) {
                    o1.a_2.a("invalid weight; must be greater than zero")
                }
                weight = if (1.0f > Float.MAX_VALUE) weight else 1.0f
                g6_2.d(
                    value,
                    textModifier.i0(LayoutWeightElement(weight, true)),
                    color,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    style,
                    composerImpl,
                    384,
                    12607872,
                    110584
                )
                composerImpl.endReplaceGroup()
            }

            // Arrow icon, turned upside down while the menu is open
            val arrowPainter = fk.k_2.b(mj.d_2.d(), composerImpl, 0)
            // The icon is 24 units, rotated through tf_2.b with 180 or 0 depending on the expanded
            // flag read at this point.
            val iconModifier = androidx.compose.foundation.layout.d_2.m(modifierCompanion, 24f)
            xc_2.a(
                arrowPainter,
                null,
                tf_2.b(iconModifier, if (expandedState.value) 180.0f else 0.0f),
                null,
                null,
                0.0f,
                null,
                composerImpl,
                48,
                120
            )
            // The first endNode closes the row. An empty group is opened and closed, then the
            // second endNode closes the column, so DropdownMenuItems is emitted after the column,
            // not inside it.
            composerImpl.endNode()
            composerImpl.startReplaceGroup(-407631379)
            composerImpl.endReplaceGroup()
            composerImpl.endNode()
            // Bits 1-3 of dirty, which carry the scope comparison, are forwarded to
            // DropdownMenuItems, combined with 0xc00.
            @Suppress("UNCHECKED_CAST")
            DropdownMenuItems(
                scope,
                textState,
                this.items as List<String>,
                expandedState,
                null,
                null,
                onDismiss,
                composerImpl,
                0xc00 or (dirty and 0xe),
                24
            )
        } else {
            // On skip, none of the state values are read, so nothing here changes until the
            // composer reruns this group.
            composerImpl.skipToGroupEnd()
        }
    }
}
