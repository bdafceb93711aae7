/*
 * Draws a code-entry style field as a Compose content lambda: a padded column holding a title,
 * then a row of count equal-width cells. Each cell gets a bullet when its position is covered by
 * the current input, plus a thin line drawn in MutedColor. The three b1_2 holders are read through
 * .value during composition: the two flags pick the border color and input decides how many cells
 * are filled. The lambda's first argument is never read. Every emitted node follows the same
 * order: open or reuse the node, set its measure policy, locals, key hash and modifier, then emit
 * its children.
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
import q2.b1_2

class ChipsRow(
    val isHighlighted: b1_2<Boolean>,
    val isSelected: b1_2<Boolean>,
    val title: String,
    val count: Int,
    val input: b1_2<String>,
) : ((Any?, Any?) -> Any?, androidx.compose.runtime.Composer, Int) -> Unit {

    // Bordered box with a title and one cell per position, showing a dot for every entered character.
    override fun invoke(it: (Any?, Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Composition may be skipped only when the masked bits equal 16 (bit 4 set, bit 0 clear).
        // Any other pattern, such as 17 with the force bit, makes shouldCompose true; skipping
        // goes to skipToGroupEnd at the bottom.
        val shouldCompose = (changed and 0x11) != 16
        val composerImpl = composer as androidx.compose.runtime.Composer
        if (composerImpl.shouldExecute(shouldCompose, changed and 1)) {
            val fillWidth = androidx.compose.foundation.layout.d_2.a
            val lineWidth = 1f
            // Highlight wins over selection. If both flags are true the border is
            // HighlightedBorder, and if neither is true it is FieldSurface, the same color as the
            // background set at 79.
            val borderColor = if (isHighlighted.value) {
                AppColors.HighlightedBorder
            } else if (isSelected.value) {
                AppColors.SelectedBorder
            } else {
                AppColors.FieldSurface
            }
            val fieldShape = AppShapes.FieldShape
            // Modifier order matters: sc_2.d takes the 1 width, the chosen color and the shape,
            // sf_2.b wraps that with the shape again, and the background at 79 is applied on top.
            val bordered = sf_2.b(sc_2.d(fillWidth, lineWidth, borderColor, fieldShape), fieldShape)
            val surfaceColor = AppColors.FieldSurface
            val rectangle = k3.p0_2.a
            val background = androidx.compose.foundation.a_2.b(bordered, surfaceColor, rectangle)
            // spacing is used twice: as the second padding value here and as the gap between cells
            // at 131.
            val spacing = 8f
            val padded = androidx.compose.foundation.layout.a_2.n(background, 13f, spacing)

            val columnPolicy = n1.t_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composerImpl, 0)
            val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
            val columnLocals = composerImpl.currentCompositionLocalMap
            // The modifier is materialized against the current composer before the node opens, so
            // it resolves with this position's composition locals.
            val columnModifier = composerImpl.materialize(padded)
            val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            // On first composition a new layout node is created. Afterwards the node already in
            // the slot table is reused, and the setters below only update it.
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
            // The key hash is written only when inserting or when the remembered value differs,
            // which avoids a write on each recomposition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                runtime.ComposeEffects.set(columnKeyHash, composerImpl, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
            runtime.ComposeEffects.set(columnModifier, composerImpl, setModifier)

            val titleStyle = AppTypography.TitleStyle
            val titleColor = AppColors.TitleColor
            val modifierCompanion = androidx.compose.ui.Modifier
            g6_2.d(
                title,
                modifierCompanion,
                titleColor,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                titleStyle,
                composerImpl,
                432,
                12582912,
                131064
            )

            val rowModifier = androidx.compose.foundation.layout.d_2.o(fillWidth, 0.0f, 5f, 1)
            val rowAlignment = androidx.compose.ui.Alignment.CenterVertically
            // The mask 54 is passed with the row's arrangement and CenterVertically alignment,
            // while the column call at 83 passes 0.
            val rowPolicy = n1.i1_2.a(androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(spacing)), rowAlignment, composerImpl, 54)
            val rowKeyHash = composerImpl.compoundKeyHash.hashCode()
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowMaterialized = composerImpl.materialize(rowModifier)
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
            runtime.ComposeEffects.set(rowMaterialized, composerImpl, setModifier)

            // A fixed-key group wraps the loop so that a changing count only changes the children
            // of this one group.
            composerImpl.startReplaceGroup(-1090850823)
            // count 0 or less emits no cells, leaving the row empty under the title.
            for (index in 0 until count) {
                // Example: count 4 and input "ab" fill cells 0 and 1 and leave 2 and 3 empty. If
                // input is longer than count, the extra characters get no cell.
                val filled = index < input.value.length
                // This guard compares two constants and can never trigger, because the weight is
                // always 1.0.
                if (!(1.0f > 0.0)) {
                    o1.a_2.a("invalid weight; must be greater than zero")
                }
                // Each cell has weight 1 with fill, so the cells share the row width equally after
                // the gaps. For example, 4 cells leave 3 gaps of 8 and each cell takes a quarter
                // of the rest.
                val cellModifier = androidx.compose.foundation.layout.d_2.f(LayoutWeightElement(1.0f, true), 30f)
                val cellPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                val cellKeyHash = composerImpl.compoundKeyHash.hashCode()
                val cellLocals = composerImpl.currentCompositionLocalMap
                val cellMaterialized = composerImpl.materialize(cellModifier)
                val cellFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(cellFactory)
                } else {
                    composerImpl.useNode()
                }
                runtime.ComposeEffects.set(cellPolicy, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                runtime.ComposeEffects.set(cellLocals, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setCellKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != cellKeyHash) {
                    runtime.ComposeEffects.set(cellKeyHash, composerImpl, setCellKeyHash)
                }
                runtime.ComposeEffects.set(cellMaterialized, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                if (filled) {
                    // Filled and empty cells open groups with different keys. When a cell changes
                    // between the two, its content is swapped out rather than matched against the
                    // wrong slots.
                    composerImpl.startReplaceGroup(1542315476)
                    val dotStyle = AppTypography.DotStyle
                    val dotColor = AppColors.DotColor
                    // The bullet is aligned CenterStart inside the cell through boxScope, and
                    // y4.k_2(3) is passed as given.
                    g6_2.d(
                        "\u2022",
                        boxScope.a(androidx.compose.foundation.layout.d_2.a, androidx.compose.ui.Alignment.CenterStart),
                        dotColor,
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
                        dotStyle,
                        composerImpl,
                        390,
                        12582912,
                        130040
                    )
                } else {
                    // The empty branch opens a group with no content, so that the single
                    // endReplaceGroup at 201 closes a group in both branches.
                    composerImpl.startReplaceGroup(1537088318)
                }
                composerImpl.endReplaceGroup()
                // Underline at the bottom of each cell
                n1.n_2.a(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.f(
                            boxScope.a(modifierCompanion, c3.c_2.d0).i0(androidx.compose.foundation.layout.d_2.a),
                            lineWidth
                        ),
                        AppColors.MutedColor,
                        rectangle
                    ),
                    composerImpl,
                    0
                )
                // This closes the cell node opened at 160. Start and end must pair on every
                // iteration so that the next cell becomes a sibling, not a child.
                composerImpl.endNode()
            }
            e0.c_2.w(composerImpl, false, true, true)
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
