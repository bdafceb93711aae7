/*
 * Draws one row of a lazy list of mail types and picks one of two layouts by the variant that the
 * constructor's parameter order fixes. invoke works out change bits from scope and index, skips
 * the row when nothing relevant changed, and otherwise reads items[index], builds a modifier chain
 * and emits one layout node. That node holds the item name followed by one or two ResDrawables
 * entries. Variant 0 marks selection by comparing item.code with viewModel.selectedType and always
 * adds a trailing entry. The other variant compares item.id with viewModel.selectedOption and also
 * switches the border and background colors. Every group or node started in a branch is ended in
 * that same branch, so the composer's group stack stays balanced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.mailtype
import androidx.compose.ui.materialize

import aa.q_2
import androidx.compose.foundation.layout.LayoutWeightElement
import app.mail.MailViewModel
import app.resources.ResDrawables
import theme.AppColors
import theme.AppShapes
import theme.AppTypography
import k3.p0_2
import app.providers.g6_2
import app.ui5.sc_2
import app.ui5.sf_2
import app.ui5.xc_2
import androidx.compose.runtime.Composer as p_2
import androidx.compose.runtime.Composer as t_2
import tw.gov.dordador.imc.newtaipay.model.MailTypeItem
import app.call.k_2

/** Lazy list row for one [MailTypeItem]; [variant] selects which of the two row layouts is drawn. */
class MailTypeListItem : Function4<androidx.compose.foundation.lazy.a_2, Int, p_2, Int, Unit> {
    /**
     * Set only by which constructor runs: 1 when viewModel is the second argument, 0 when
     * onItemClick is; invoke treats 0 as the code-based layout and any other value as the id-based
     * one.
     */
    @JvmField
    val variant: Int

    /**
     * Indexed directly by the lazy list index, so its size must cover every index the list asks
     * for; an index past the end throws IndexOutOfBoundsException at items[index].
     */
    @JvmField
    val items: List<MailTypeItem>

    /**
     * Read during composition, through selectedType in variant 0 and selectedOption in the other
     * variant.
     */
    @JvmField
    val viewModel: MailViewModel

    /**
     * Called with the row's item; variant 0 wraps it in a remembered lambda, while the other
     * variant builds a new lambda each time the row executes.
     */
    @JvmField
    val onItemClick: (MailTypeItem) -> Unit

    /**
     * Takes the same arguments as the other constructor in a different order; this order gives
     * variant 1, the id-based option row.
     */
    constructor(items: List<MailTypeItem>, viewModel: MailViewModel, onItemClick: (MailTypeItem) -> Unit) {
        variant = 1
        this.items = items
        this.viewModel = viewModel
        this.onItemClick = onItemClick
    }

    /**
     * This order gives variant 0, the code-based type row with the trailing entry.
     */
    constructor(items: List<MailTypeItem>, onItemClick: (MailTypeItem) -> Unit, viewModel: MailViewModel) {
        variant = 0
        this.items = items
        this.onItemClick = onItemClick
        this.viewModel = viewModel
    }

    @Suppress("RedundantIf", "USELESS_CAST")
    override fun invoke(
        scope: androidx.compose.foundation.lazy.a_2,
        index: Int,
        composer: p_2,
        changed: Int
    ) {
        when (variant) {
            0 -> {
                var dirty: Int
                // Bits 1-2 of changed describe scope; when both are clear, the composer is asked
                // and 4 or 2 is ORed in. For example, changed = 0 with a false answer gives dirty
                // = 2.
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as t_2).f(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // Bits 4-5 do the same for index with 32 or 16; continuing the example, a false
                // answer gives dirty = 2 or 16 = 18.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if ((composer as t_2).d(index)) 32 else 16
                }
                // 0x93 masks bits 0, 1, 4 and 7, and the row counts as unchanged only when the
                // result is exactly 146 (bits 1, 4 and 7). Bit 7 can only come from changed, so
                // with changed = 0 the example dirty of 18 gives 18 != 146 and the row composes.
                val shouldCompose = (dirty and 0x93) != 146
                // Bit 0 of dirty is handed to shouldExecute together with the mask result.
                val forceFlag = dirty and 1
                val composerImpl = composer as t_2
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    val item = items[index]
                    // This fixed key differs from the other variant's key, so the two layouts live
                    // in separate groups; the group closes at the last endReplaceGroup of this
                    // branch.
                    composerImpl.startReplaceGroup(1834499421)
                    val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                    val spacing = 12f
                    val arrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(spacing))
                    val fillWidth = androidx.compose.foundation.layout.d_2.a
                    val borderColor = AppColors.border
                    val shape = AppShapes.rounded
                    val bordered = sf_2.b(sc_2.d(fillWidth, 1f, borderColor, shape), shape)
                    val background = AppColors.itemBackground
                    val withBackground = androidx.compose.foundation.a_2.b(bordered, background, p0_2.a)
                    val pressedColor = AppColors.pressed
                    val clickHandler = onItemClick
                    // Uses the non-short-circuit or so that both changed calls run on every pass;
                    // each call reads a slot, and skipping the second would shift every later slot
                    // read.
                    val invalid = composerImpl.changed(clickHandler) or composerImpl.changed(item)
                    // Click callback is remembered per handler and item
                    var onClick = composerImpl.rememberedValue()
                    // A new lambda is stored only when the handler or item changed, or when the
                    // slot holds androidx.compose.runtime.Composer.Empty. Otherwise the stored instance is reused, so the clickable
                    // modifier gets the same callback across recompositions.
                    if (invalid || onClick === androidx.compose.runtime.Composer.Empty) {
                        onClick = { clickHandler(item) }
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val rowModifier = androidx.compose.foundation.layout.a_2.m(
                        ob.o_2.c(withBackground, background, pressedColor, onClick as () -> Unit, composerImpl, 438),
                        spacing
                    )
                    // Row layout node
                    val measurePolicy = n1.i1_2.a(arrangement, verticalAlignment, composerImpl, 54)
                    // compoundKeyHash is already an Int, so hashCode returns it unchanged.
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    // The modifier is materialized before the node is started, using the
                    // composer's current position and locals.
                    val materialized = composerImpl.materialize(rowModifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    // Inserting means this is the first composition at this position, so a node is
                    // created from the factory; otherwise the existing node is reused and only its
                    // properties below are updated.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    // These setters must run after the node is started and before endNode, because
                    // they apply to the node currently open in the composer.
                    runtime.ComposeEffects.set(measurePolicy, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    runtime.ComposeEffects.set(localMap, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    // The key hash setter runs on insert, or whenever the remembered slot no
                    // longer holds keyHash.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        q_2.s(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    runtime.ComposeEffects.set(materialized, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    val name = item.name
                    val textStyle = AppTypography.body
                    val textColor = AppColors.text
                    if (!(1.0f > 0.0)) {
                        o1.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The name is given a weight-1 fill element, so it takes the row's leftover
                    // width and the entries after it sit at the end of the row.
                    g6_2.d(
                        name, LayoutWeightElement(1.0f, true), textColor, 0L, null, 0L, null, null, 0L, 0, false, 0,
                        0, textStyle, composerImpl, 384, 12582912, 131064
                    )
                    val code = item.code
                    val selected = viewModel.selectedType.value
                    // Rows are compared by code. When no type is selected, selected?.code is null,
                    // so a row with a non-null code is not marked selected.
                    val isSelected = code == selected?.code
                    val modifierCompanion = androidx.compose.ui.Modifier
                    // Both branches open a group with a different key, so the single
                    // endReplaceGroup below balances either one, and switching between selected
                    // and unselected is recorded as a group change.
                    if (isSelected) {
                        composerImpl.startReplaceGroup(-861780987)
                        xc_2.a(
                            k_2.b(ResDrawables.typeSelectedIcon.value, composerImpl, 0), null,
                            androidx.compose.foundation.layout.d_2.m(modifierCompanion, 18f), null, null, 0.0f, null,
                            composerImpl, 432, 120
                        )
                    } else {
                        composerImpl.startReplaceGroup(-870018400)
                    }
                    composerImpl.endReplaceGroup()
                    // This entry is emitted for every row in this variant, whether or not the row
                    // is selected.
                    xc_2.a(
                        k_2.b(ResDrawables.trailingIcon(), composerImpl, 0), null,
                        androidx.compose.foundation.layout.d_2.f(
                            androidx.compose.foundation.layout.d_2.q(modifierCompanion, 10f), 20f
                        ),
                        null, a4.j_2.a, 0.0f, null, composerImpl, 25008, 104
                    )
                    // endNode closes the row node opened at startReusableNode once all its
                    // children are emitted; endReplaceGroup then closes the group keyed
                    // 1834499421.
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                } else {
                    // Nothing relevant changed, so the output already stored for this group is
                    // kept as is.
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                // Same change-bit computation as variant 0; the traced values there apply here
                // too.
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as t_2).f(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if ((composer as t_2).d(index)) 32 else 16
                }
                val shouldCompose = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                val composerImpl = composer as t_2
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    val item = items[index]
                    composerImpl.startReplaceGroup(1241402201)
                    val selected = viewModel.selectedOption.value
                    // Rows are compared by id; a null selection marks no row as selected.
                    val isSelected = if (selected != null && selected.id == item.id) {
                        true
                    } else {
                        false
                    }
                    val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                    val spacing = 12f
                    val arrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(spacing))
                    val fillWidth = androidx.compose.foundation.layout.d_2.a
                    val borderWidth = 1f
                    // Selection drives both the border color and the background; an unselected row
                    // uses AppColors.unselected for both.
                    val borderColor = if (isSelected) AppColors.selectedBorder else AppColors.unselected
                    val shape = AppShapes.rounded
                    // Only an unselected row is clickable
                    val rowModifier = androidx.compose.foundation.layout.a_2.m(
                        ob.p_2.a(
                            androidx.compose.foundation.a_2.b(
                                sf_2.b(sc_2.d(fillWidth, borderWidth, borderColor, shape), shape),
                                if (isSelected) AppColors.selectedBackground else AppColors.unselected,
                                p0_2.a
                            ),
                            !isSelected, { onItemClick(item) }, composerImpl, 0
                        ),
                        spacing
                    )
                    // Row layout node
                    val measurePolicy = n1.i1_2.a(arrangement, verticalAlignment, composerImpl, 54)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composerImpl.materialize(rowModifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    runtime.ComposeEffects.set(measurePolicy, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    runtime.ComposeEffects.set(localMap, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        q_2.s(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    runtime.ComposeEffects.set(materialized, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    val name = item.name
                    val textStyle = AppTypography.body
                    val textColor = AppColors.text
                    if (!(1.0f > 0.0)) {
                        o1.a_2.a("invalid weight; must be greater than zero")
                    }
                    g6_2.d(
                        name, LayoutWeightElement(1.0f, true), textColor, 0L, null, 0L, null, null, 0L, 0, false, 0,
                        0, textStyle, composerImpl, 384, 12582912, 131064
                    )
                    // Only a selected option gets an entry after its name; unlike variant 0, there
                    // is no trailing entry.
                    if (isSelected) {
                        composerImpl.startReplaceGroup(345218822)
                        xc_2.a(
                            k_2.b(ResDrawables.optionSelectedIcon.value, composerImpl, 0), null,
                            androidx.compose.foundation.layout.d_2.m(androidx.compose.ui.Modifier, 18f), null, null, 0.0f, null,
                            composerImpl, 432, 120
                        )
                    } else {
                        composerImpl.startReplaceGroup(333852641)
                    }
                    composerImpl.endReplaceGroup()
                    // Closes the row node, then the group keyed 1241402201 that opened this
                    // branch.
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
