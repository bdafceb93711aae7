/*
 * Implements one three-argument composable lambda with two modes, and the constructor's argument
 * order alone picks the mode. Kind 1 emits a title bar and then a vertically scrolling column
 * holding a header, a primary field, a section title and description, a secondary field, a row
 * with a label and a bordered action, and a submit text. The submit text is coloured by whether
 * both inputs are non-blank. Only when they are does it receive a kind 0 instance, which builds a
 * cached click action. Every node and group opened on the ComposeHost is closed on the same path,
 * so additions must keep those calls paired.
 */
package ui.form

import aa.KeyHashUpdater
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import c3.EmptyModifier
import c3.ModifierMaterializer
import c3.UiModifier
import c4.NodeOps
import theme.AppShapes
import dm.Palette
import dm.TextStyles
import i3.InputFocus
import k3.BasicShapes
import app.resources.CommonStrings
import app.resources.FormStrings
import app.resources.InputStrings
import n1.ColumnPolicies
import n1.RowPolicies
import app.providers.TextComponents
import app.ui5.AppBars
import app.ui5.Borders
import app.ui5.Clipping
import app.ui5.Scrolling
import app.ui5.StringResolver
import app.api.IndexedAction
import o1.LayoutChecks
import app.util.Clickables
import app.util.ModifierConditions
import app.screen.ClickAction
import q2.ComposeHost
import q2.NodeUpdater
import q2.SlotMarker
import app.content.InputFields
import y4.TextAlignment
import c3.Alignments
import n1.Arrangements

/**
 * Kind 0 is the click modifier applied to the submit text when the form is valid;
 * kind 1 draws the form body.
 */
@Suppress("UNCHECKED_CAST")
class FormContent private constructor(
    private val kind: Int,
    private val viewModel: InputFocus,
    private val state: FlowSource,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * An argument order of (viewModel, state) builds kind 0. Swapping the arguments at a call site
     * silently switches the mode.
     */
    constructor(viewModel: InputFocus, state: FlowSource) : this(0, viewModel, state)

    /**
     * An argument order of (state, viewModel) builds kind 1, the form body.
     */
    constructor(state: FlowSource, viewModel: InputFocus) : this(1, viewModel, state)

    /**
     * Arguments arrive untyped and are cast per kind. Kind 0 needs a UiModifier receiver, and kind
     * 1 ignores the receiver entirely.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? = when (kind) {
        0 -> {
            val scope = receiver as UiModifier
            val composer = composerArg as ComposeHost
            val changed = changedArg as Int
            // This group is closed by end(false) before returning. Both calls must run on every
            // path through kind 0.
            composer.startGroup(218247546)
            // The non-short-circuit `or` makes both changed calls run every time, unlike `||`,
            // which would skip the second once the first is true.
            val inputsChanged = composer.changed(viewModel) or composer.changed(state)
            var action = composer.nextSlot()
            // The stored ClickAction is reused across runs. A new one is built and stored only on
            // first use, when the slot is EMPTY, or when viewModel or state has changed.
            if (inputsChanged || action === SlotMarker.EMPTY) {
                action = ClickAction(8, viewModel, state)
                composer.updateSlot(action)
            }
            // The mask keeps bits 1 to 3 of changed. For example, changed = 22 (0x16) gives 22 and
            // 14 = 6.
            val result = Clickables.withClick(scope, action as () -> Unit, composer, changed and 0xE)
            composer.end(false)
            result
        }

        else -> {
            val composer = composerArg as ComposeHost
            val changed = changedArg as Int
            // The second argument is false only when bit 4 is set and bit 0 is clear. For example,
            // changed = 16 gives (16 and 0x11) = 16, which is false, while changed = 17 gives 17,
            // which is true.
            if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                // The title bar is emitted before the column node is opened, so it is not part of
                // the scrolling content.
                AppBars.title(
                    StringResolver.resolve(FormStrings.toolbarTitle.value, composer, 0),
                    true,
                    null,
                    composer,
                    48,
                    4,
                )
                // The scroll state comes from rememberState on this composer and is applied to the
                // modifier that becomes the column's modifier.
                val scrolled = Scrolling.vertical(d_2.c, Scrolling.rememberState(composer))
                // top is reused as the submit text's top offset argument further down, so changing
                // it moves both.
                val top = 32f
                val columnModifier = a_2.n(scrolled, 28f, top)
                val columnPolicy = ColumnPolicies.measurePolicy(
                    Arrangements.forColumn,
                    Alignments.columnAlignment,
                    composer,
                    0,
                )
                // The key hash, locals and materialized modifier are read before startNode and
                // then written onto whichever node startNode yields.
                val columnKeyHash = composer.keyHash.hashCode()
                val columnLocals = composer.localsMap()
                val columnMaterialized = ModifierMaterializer.materialize(columnModifier, composer)
                val factory = NodeOps.factory
                // This opens the column node, which is closed by the last end(true). Everything up
                // to that call is its child.
                composer.startNode()
                // While inserting, a node is created from the factory. Otherwise the existing node
                // at this position is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                // The measure policy and locals are passed through NodeUpdater.set on every run.
                NodeUpdater.set(columnPolicy, composer, setMeasurePolicy)
                val setLocals = NodeOps.setLocals
                NodeUpdater.set(columnLocals, composer, setLocals)
                val setKeyHash = NodeOps.setKeyHash
                // The key hash is written only while inserting or when the value in the slot
                // differs from the current hash.
                if (composer.inserting || composer.nextSlot() != columnKeyHash) {
                    KeyHashUpdater.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = NodeOps.setModifier
                // The materialized modifier is applied after the policy, locals and key hash.
                NodeUpdater.set(columnMaterialized, composer, setModifier)

                val header = StringResolver.resolve(InputStrings.headerText.value, composer, 0)
                val bodyStyle = TextStyles.body
                val primaryColor = Palette.textPrimary
                val fillWidth = d_2.a
                TextComponents.text(
                    header,
                    fillWidth,
                    primaryColor,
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
                    bodyStyle,
                    composer,
                    432,
                    12582912,
                    131064,
                )

                // These fields are passed to the input components as they are. primaryInput and
                // the secondary field are read again later for the validity check.
                val primaryField = state.primaryInput
                val secondaryField = state.secondaryInput
                val firstLabel = StringResolver.resolve(InputStrings.firstFieldLabel.value, composer, 0)
                val base = EmptyModifier.INSTANCE
                // gap (12f) is reused as the top offset for both fields, as the first a_2.n
                // argument of the row action, and as an a_2.o argument of the submit text.
                val gap = 12f
                InputFields.textField(
                    primaryField,
                    a_2.q(base, 0f, gap, 0f, 0f, 13),
                    null,
                    firstLabel,
                    0,
                    null,
                    false,
                    3,
                    0,
                    0,
                    false,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    12582960,
                    0,
                    1048436,
                )

                val sectionTitle = StringResolver.resolve(InputStrings.sectionTitle.value, composer, 0)
                val sectionGap = 20f
                // The section title sits sectionGap (20f) below the primary field and uses the
                // same style and colour as the header.
                TextComponents.text(
                    sectionTitle,
                    a_2.q(base, 0f, sectionGap, 0f, 0f, 13).then(fillWidth),
                    primaryColor,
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
                    bodyStyle,
                    composer,
                    432,
                    12582912,
                    131064,
                )

                val description = StringResolver.resolve(InputStrings.sectionDescription.value, composer, 0)
                val captionStyle = TextStyles.caption
                val secondaryColor = Palette.textSecondary
                val smallGap = 6f
                // The description switches to the caption style and secondary colour with a
                // smaller 6f offset, which sets it apart from the section title.
                TextComponents.text(
                    description,
                    a_2.q(base, 0f, smallGap, 0f, 0f, 13).then(fillWidth),
                    secondaryColor,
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
                    captionStyle,
                    composer,
                    432,
                    12582912,
                    131064,
                )

                val secondLabel = StringResolver.resolve(InputStrings.secondFieldLabel.value, composer, 0)
                // The second field uses simpleTextField rather than textField, with a different
                // argument list.
                InputFields.simpleTextField(
                    secondaryField,
                    a_2.q(base, 0f, gap, 0f, 0f, 13),
                    null,
                    secondLabel,
                    0,
                    false,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    48,
                    1012,
                )

                // Row with a label and a bordered action
                val rowAlignment = Alignments.rowAlignment
                // The row's modifier chains a sectionGap offset, an a_2.o call with 16f and
                // fillWidth.
                val rowModifier = a_2.o(a_2.q(base, 0f, sectionGap, 0f, 0f, 13), 16f, 0f, 2).then(fillWidth)
                val rowPolicy = RowPolicies.measurePolicy(Arrangements.forRow, rowAlignment, composer, 48)
                val rowKeyHash = composer.keyHash.hashCode()
                val rowLocals = composer.localsMap()
                val rowMaterialized = ModifierMaterializer.materialize(rowModifier, composer)
                // The row node is nested inside the column. It repeats the column's
                // create-or-reuse and update sequence, reusing the same factory and setter
                // references.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(rowPolicy, composer, setMeasurePolicy)
                NodeUpdater.set(rowLocals, composer, setLocals)
                if (composer.inserting || composer.nextSlot() != rowKeyHash) {
                    KeyHashUpdater.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                NodeUpdater.set(rowMaterialized, composer, setModifier)

                val rowLabel = StringResolver.resolve(FormStrings.rowLabel.value, composer, 0)
                val labelStyle = TextStyles.label
                // The weight is the literal 1.0f, so this check always passes. LayoutWeightElement
                // then lets the label take the row's remaining width before the action text.
                if (!(1.0f > 0.0)) {
                    LayoutChecks.fail("invalid weight; must be greater than zero")
                }
                TextComponents.text(
                    rowLabel,
                    LayoutWeightElement(1.0f, true),
                    primaryColor,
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
                    labelStyle,
                    composer,
                    384,
                    12582912,
                    131064,
                )

                val rowAction = StringResolver.resolve(FormStrings.rowAction.value, composer, 0)
                val linkStyle = TextStyles.link
                val borderColor = Palette.border
                val shape = AppShapes.rounded
                // The border is drawn in the rounded shape, and the result is clipped to that same
                // shape.
                val bordered = Clipping.clip(Borders.border(base, 1f, borderColor, shape), shape)
                // IndexedAction(23) is stored once, when the slot is EMPTY, and reused afterwards.
                // Unlike the submit action, it is not rebuilt when viewModel or state changes.
                var rowClick = composer.nextSlot()
                if (rowClick === SlotMarker.EMPTY) {
                    rowClick = IndexedAction(23)
                    composer.updateSlot(rowClick)
                }
                // The click is attached to the bordered, clipped modifier, which a_2.n then wraps
                // with gap and smallGap.
                TextComponents.text(
                    rowAction,
                    a_2.n(Clickables.clickable(bordered, rowClick as () -> Unit, composer, 54), gap, smallGap),
                    primaryColor,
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
                    linkStyle,
                    composer,
                    384,
                    12582912,
                    131064,
                )
                // This closes the row node, so the submit text that follows is a sibling of the
                // row inside the column.
                composer.end(true)

                // Submit is enabled only when both inputs are filled in
                val isValid = !state.primaryInput.value.isBlank() && !secondaryField.value.isBlank()

                val submitLabel = StringResolver.resolve(CommonStrings.submitLabel.value, composer, 0)
                val buttonStyle = TextStyles.button
                // For example, a primary value of "abc" with a secondary value of "  " makes
                // isBlank true for the secondary field. isValid is then false, so the text uses
                // the secondary colour on Palette.disabled with no click.
                val submitColor = if (isValid) Palette.onAccent else secondaryColor
                // The submit background is clipped to the same rounded shape as the row action and
                // offset by top (32f).
                val submitBackground = androidx.compose.foundation.a_2.b(
                    Clipping.clip(a_2.q(base, 0f, top, 0f, 0f, 13).then(fillWidth), shape),
                    if (isValid) Palette.accent else Palette.disabled,
                    BasicShapes.rectangle,
                )
                // ifTrue adds the kind 0 instance as a click modifier only when isValid is true.
                // The instance is built with (viewModel, state) order on purpose, because that
                // order selects kind 0.
                TextComponents.text(
                    submitLabel,
                    a_2.o(
                        ModifierConditions.ifTrue(submitBackground, isValid, FormContent(viewModel, state), composer, 0),
                        0f,
                        gap,
                        1,
                    ),
                    submitColor,
                    0L,
                    null,
                    0L,
                    null,
                    TextAlignment(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    buttonStyle,
                    composer,
                    0,
                    12582912,
                    130040,
                )
                // This closes the column node opened before the header text.
                composer.end(true)
            } else {
                // When shouldRun is false, skipGroup is called and none of the form's emission
                // runs.
                composer.skipGroup()
            }
            // Kind 1 yields Unit, while kind 0 yields the modifier returned by withClick.
            Unit
        }
    }
}
