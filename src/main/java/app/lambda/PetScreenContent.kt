/*
 * Implements a two-argument function whose invoke emits one of six Compose UI bodies, chosen by
 * the kind field set at construction. The bodies are a box around slotted content, an expandable
 * pet record row, a column with optional leading and trailing slots, a date picker hookup, an
 * illustrated panel with a back icon, and a navigation entry host. Every branch reads p1 as the
 * Composer and p2 as the changed mask, and casts the five Any? fields to whatever that branch
 * needs. Kinds 0, 1, 2 and 4 emit layout nodes themselves, each with a startReusableNode,
 * createNode-or-useNode, setter calls, endNode sequence, and keep lambdas in composer slots across
 * recompositions. The file-level opt-in and suppressions allow calls to internal Compose runtime
 * members such as Composer.materialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.lambda
import androidx.compose.ui.materialize

import androidx.compose.foundation.layout.LayoutWeightElement
import app.resources.a1_2
import app.resources.f1_2
import app.providers.a5_2
import app.providers.d5_2
import app.providers.g1_2
import app.providers.g6_2
import app.providers.j0_2
import app.providers.r0_2
import app.providers.x1_2
import app.providers.y1_2
import app.ui4.o0_2
import app.ui5.jd_2
import app.ui5.r1_2
import app.ui5.sc_2
import app.ui5.sf_2
import app.ui5.xc_2
import q2.b1_2
import app.location.k0_2
import app.location.l0_2
import tw.gov.dordador.imc.newtaipay.model.PetItem

/** Composable lambda bodies shared by several screens, selected by [kind]. */
class PetScreenContent : (Any?, Any?) -> Any? {
    /**
     * Picks the branch in invoke. Values 0 through 4 select their own bodies, and any other value,
     * including a negative one, falls to the navigation entry branch.
     */
    val kind: Int
    /**
     * What this field holds depends on kind: a Modifier for kind 0, a layout scope for kinds 1 and
     * 4, a nullable leading lambda for kind 2, the picker state for kind 3, and a
     * NavBackStackEntry otherwise. state, secondary, primary and context are likewise cast
     * differently in each branch.
     */
    val captured: Any?
    val state: Any?
    val secondary: Any?
    val primary: Any?
    val context: Any?

    constructor(captured: Any?, state: Any?, secondary: Any?, primary: Any?, context: Any?, kind: Int) {
        // Each argument is stored as given, with no checks. If the arguments don't fit the kind,
        // the casts in invoke throw ClassCastException the first time the branch runs.
        this.kind = kind
        this.captured = captured
        this.state = state
        this.secondary = secondary
        this.primary = primary
        this.context = context
    }

    /**
     * Stores layoutScope in captured and content in context. This suits kinds 1 and 4, which read
     * captured as the layout scope and state as b1_2. Kind 0 would fail, because it casts captured
     * to Modifier.
     */
    constructor(state: b1_2, layoutScope: g5.j_2, content: () -> Unit, secondary: Any?, primary: Any?, kind: Int) {
        this.kind = kind
        this.state = state
        this.captured = layoutScope
        this.context = content
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * The result is always Unit. p1 must be a Composer and p2 a Number whose int value is the
     * changed mask, or the cast fails before any group is touched.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                // Worked example: changed = 2 makes (2 and 3) != 2 false with bit 0 equal to 0,
                // and changed = 3 makes it true with bit 0 equal to 1. shouldExecute gets both
                // values and decides whether the body runs.
                val changed = (p2 as Number).toInt()
                // The body runs only when composer.R agrees, given bit 0 of changed and whether
                // the low two bits differ from 2. Otherwise composer.skipToGroupEnd() is called and nothing is
                // emitted.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = captured as androidx.compose.ui.Modifier
                    val sizeState = state as b1_2
                    // onPlaced is built only while the slot holds androidx.compose.runtime.Composer.Empty. A different sizeState
                    // on a later pass does not rebuild it.
                    var onPlaced = composer.rememberedValue()
                    if (onPlaced === androidx.compose.runtime.Composer.Empty) {
                        onPlaced = StateCallback(sizeState, 1)
                        composer.updateRememberedValue(onPlaced)
                    }
                    // The remembered callback is combined with the captured modifier through
                    // androidx.compose.ui.layout.a_2.d. The result is the only modifier the box
                    // materializes.
                    val layoutModifier = androidx.compose.ui.layout.a_2.d(modifier, onPlaced as (Any?) -> Unit)
                    val content = secondary as y2.b_2
                    val overlay = primary as d2.c_2
                    val onDismiss = context as () -> Unit
                    // true is passed as the propagate-min-constraints flag, so the incoming
                    // minimum constraints reach the box's children. Kind 4's inner box passes
                    // false.
                    val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, true)
                    // The key hash and local map are read before startReusableNode, so they belong
                    // to the enclosing group. The node stores them through the setters below.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    // Composed modifiers are resolved against this composer before the node
                    // exists, so materialize runs once per pass, ahead of the SetModifier call.
                    val materialized = composer.materialize(layoutModifier)
                    val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                    // Emit the box node: create it when inserting, reuse it otherwise.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    runtime.ComposeEffects.set(boxPolicy, composer, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    runtime.ComposeEffects.set(localMap, composer, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    // The key hash setter runs only on insertion or when the slot value differs
                    // from keyHash, which spares a write on passes where nothing changed. Every
                    // node emitted in this class uses the same test.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        runtime.ComposeEffects.set(keyHash, composer, setKeyHash)
                    }
                    runtime.ComposeEffects.set(materialized, composer, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    // Children emitted between the node's start and endNode become its children.
                    // content comes first, then overlay with onDismiss, and content gets 0 as its
                    // changed value.
                    content.invoke(composer, 0)
                    overlay.b(onDismiss, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Renders one pet record in the layout scope: a details block whose visibility follows
            // expanded.value, a 12f spacer, and a bordered clickable header row. The header holds
            // the name and rabies vaccine text in a weighted column, followed by an icon that
            // reflects expanded.
            1 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                val pet = primary as PetItem
                val expanded = secondary as b1_2
                val layoutScope = captured as g5.j_2
                // When the low two bits of changed equal 2 and composer.skipping is true, composer.skipToGroupEnd()
                // runs and nothing below it runs, including the state write and the scope reset.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                (state as b1_2).value = Unit
                // This reset runs on every pass that is not skipped. It comes before the replace
                // group, the helper lookup and every refs.b() call.
                layoutScope.a.Z.clear()
                layoutScope.c = 0
                composer.startReplaceGroup(256972793)
                var helpers = layoutScope.b
                // helpers is built once from a0.f_2(layoutScope, 16) and cached in layoutScope.b.
                // Later passes take the cached object and skip construction.
                if (helpers == null) {
                    helpers = a0.f_2(layoutScope, 16)
                    layoutScope.b = helpers
                }
                val refs = helpers.X as g5.j_2
                // Three refs are requested in a fixed order: header, details, then spacer. The
                // details block below is built from spacerRef, and the spacer block from
                // headerRef, so the refs link the three parts.
                val headerRef = refs.b()
                val detailsRef = refs.b()
                val spacerRef = refs.b()
                val fillMaxSize = androidx.compose.foundation.layout.d_2.a
                val spacerChanged = composer.changed(spacerRef)
                // The details block depends on spacerRef, so it is rebuilt only when spacerRef
                // changed or the slot still holds androidx.compose.runtime.Composer.Empty. Otherwise the stored block is reused.
                var detailsConstraints = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (spacerChanged || detailsConstraints === empty) {
                    detailsConstraints = aq.m_2(spacerRef, 3)
                    composer.updateRememberedValue(detailsConstraints)
                }
                val detailsModifier = g5.j_2.a(fillMaxSize, detailsRef, detailsConstraints as (Any?) -> Unit)
                // expanded.value is cast to Boolean here and again for the icon, so a non-Boolean
                // value throws. ItemContent(pet, 3) is wrapped under the fixed key 1002027199.
                androidx.compose.animation.b_2.b(expanded.value as Boolean, detailsModifier, null, null, null,
                        y2.g_2.d(1002027199, ItemContent(pet, 3), composer), composer, 196608, 28)
                // The same 12f goes to d_2.f for the spacer and as the second number to a_2.n for
                // the header row, so changing it moves both.
                val spacing = 12f
                val modifierRoot = androidx.compose.ui.Modifier
                val spacerModifier = androidx.compose.foundation.layout.d_2.f(modifierRoot, spacing)
                val headerChanged = composer.changed(headerRef)
                var spacerConstraints = composer.rememberedValue()
                // Same rule as detailsConstraints, but keyed on headerRef: a new headerRef or an
                // empty slot rebuilds it through aq.m_2 with 4.
                if (headerChanged || spacerConstraints === empty) {
                    spacerConstraints = aq.m_2(headerRef, 4)
                    composer.updateRememberedValue(spacerConstraints)
                }
                n1.d_2.d(g5.j_2.a(spacerModifier, spacerRef, spacerConstraints as (Any?) -> Unit), composer)
                val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                var headerConstraints = composer.rememberedValue()
                // No key is checked here. dp.b_2.c is stored the first time the slot is empty and
                // is never replaced afterwards.
                if (headerConstraints === empty) {
                    headerConstraints = dp.b_2.c
                    composer.updateRememberedValue(headerConstraints)
                }
                // The header starts from the root Modifier, adds the ref and its remembered block,
                // and then chains fillMaxSize through i0.
                val headerModifier = g5.j_2.a(modifierRoot, headerRef, headerConstraints as (Any?) -> Unit).i0(fillMaxSize)
                val shape = dm.b_2.h
                val bordered = sf_2.b(ob.q_2.b(headerModifier, shape, dm.a_2.D, 8, 1, 0, composer, 224688, 32), shape)
                val contentColor = dm.a_2.l
                val backgroundColor = dm.a_2.f
                // onToggle captures expanded, so it is rebuilt whenever composer.changed(expanded)
                // reports a change.
                val expandedChanged = composer.changed(expanded)
                var onToggle = composer.rememberedValue()
                if (expandedChanged || onToggle === empty) {
                    onToggle = dp.c_2(expanded, 0)
                    composer.updateRememberedValue(onToggle)
                }
                // The row modifier is built inside out: bordered, then ob.o_2.c with the two
                // colors and onToggle, then a_2.n with 16f and 12f. The click wrapper therefore
                // sits inside the a_2.n layer.
                val rowModifier = androidx.compose.foundation.layout.a_2.n(
                        ob.o_2.c(bordered, contentColor, backgroundColor, onToggle as () -> Unit, composer, 432),
                        16f, spacing)
                val rowPolicy = n1.i1_2.a(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(rowModifier)
                val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                // Emit the row node.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                runtime.ComposeEffects.set(rowPolicy, composer, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                runtime.ComposeEffects.set(localMap, composer, setLocalMap)
                val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    runtime.ComposeEffects.set(keyHash, composer, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
                runtime.ComposeEffects.set(rowMaterialized, composer, setModifier)
                if (!(1.0f > 0.0)) {
                    o1.a_2.a("invalid weight; must be greater than zero")
                }
                // A weight of 1.0 with fill set to true makes the column take the row width left
                // over after the 24f icon emitted later.
                val weight = LayoutWeightElement(1.0f, true)
                val columnPolicy = n1.t_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocalMap = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(weight)
                // Emit the weighted column node inside the row.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                runtime.ComposeEffects.set(columnPolicy, composer, setMeasurePolicy)
                runtime.ComposeEffects.set(columnLocalMap, composer, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    runtime.ComposeEffects.set(columnKeyHash, composer, setKeyHash)
                }
                runtime.ComposeEffects.set(columnMaterialized, composer, setModifier)
                // pet.petName is passed through rq.t_2.p together with rq.m_2.THREE_DASH, so that
                // call decides how the name is shown.
                val name = rq.t_2.p(pet.petName, rq.m_2.THREE_DASH, composer)
                val titleStyle = dm.e_2.w
                g6_2.d(name, fillMaxSize, dm.a_2.w, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer,
                        432, 12582912, 131064)
                // The label text comes from the string resource in a1_2.O0 and is combined by
                // e0.c_2.h with the result of di.x_2.s applied to the vaccine date and the strings
                // "-" and "/".
                val vaccineLabel = e0.c_2.h(jd_2.f(a1_2.O0.value as org.jetbrains.compose.resources.StringResource, composer, 0),
                        di.x_2.s(pet.rabiesVaccineDate, "-", "/"))
                val detailStyle = dm.e_2.u
                g6_2.d(vaccineLabel, fillMaxSize, dm.a_2.s, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, detailStyle,
                        composer, 432, 12582912, 131064)
                // This closes the weighted column. The icon below becomes the column's sibling
                // inside the row, placed after it.
                composer.endNode()
                // The drawable follows expanded.value: mj.i.z when true and mj.i.h() when false.
                // Toggling expanded swaps the icon on the next pass, because onToggle captures
                // expanded.
                xc_2.a(fk.k_2.b(if (expanded.value as Boolean) mj.i.z.value as org.jetbrains.compose.resources.DrawableResource else mj.i.h(),
                        composer, 0), null, androidx.compose.foundation.layout.d_2.m(modifierRoot, 24f), null, null,
                        0.0f, null, composer, 432, 120)
                composer.endNode()
                // This closes the group opened by composer.startReplaceGroup(256972793). The two composer.endNode()
                // calls above close the column and then the row, so every f0 or b0 in this kind
                // has exactly one matching close, and the order must not change.
                composer.endReplaceGroup()
                return Unit
            }

            // Emits a column. Its first child is a row holding optional leading and trailing
            // content. After the row comes a5_2.d with colors.x, emitted whenever at least one of
            // leading, trailing or extra is non-null.
            2 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                // The same composer.R gate as kind 0 applies here. Skipped passes call
                // composer.skipToGroupEnd().
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val fillMaxSize = androidx.compose.foundation.layout.d_2.a
                    val leading = captured as ((Any?, Any?) -> Any?)?
                    val trailing = state as ((Any?, Any?) -> Any?)?
                    val extra = secondary as ((Any?, Any?) -> Any?)?
                    val colors = primary as j0_2
                    val textStyle = context as o0_2
                    val columnPolicy = n1.t_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    // Both the column and the row below materialize the same fillMaxSize modifier.
                    val columnMaterialized = composer.materialize(fillMaxSize)
                    val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                    // Emit the column node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                    runtime.ComposeEffects.set(columnPolicy, composer, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                    runtime.ComposeEffects.set(localMap, composer, setLocalMap)
                    val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        runtime.ComposeEffects.set(keyHash, composer, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
                    runtime.ComposeEffects.set(columnMaterialized, composer, setModifier)
                    // Arrangement depends on which of the two slots are present.
                    val rowPolicy = n1.i1_2.a(
                            if (leading != null && trailing != null) n1.i.g else if (leading != null) androidx.compose.foundation.layout.Arrangement.Start else n1.i.b,
                            androidx.compose.ui.Alignment.CenterVertically, composer, 48)
                    // Worked cases for the arrangement above: both slots present gives n1.i.g,
                    // leading only gives Arrangement.Start, and no leading gives n1.i.b whether or
                    // not trailing is present.
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(fillMaxSize)
                    // Emit the row node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    runtime.ComposeEffects.set(rowPolicy, composer, setMeasurePolicy)
                    runtime.ComposeEffects.set(rowLocalMap, composer, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        runtime.ComposeEffects.set(rowKeyHash, composer, setKeyHash)
                    }
                    runtime.ComposeEffects.set(rowMaterialized, composer, setModifier)
                    // Each branch opens a group with its own key, so a change in whether leading
                    // is null puts a different group in this position. Its content is then
                    // replaced rather than updated. The leading lambda is wrapped in g1_2(0,
                    // leading) and laid out by g6_2.a with textStyle.
                    if (leading != null) {
                        composer.startReplaceGroup(-516028300)
                        g6_2.a(textStyle, y2.g_2.d(-738208900, g1_2(0, leading), composer), composer, 48)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-515838022)
                        composer.endReplaceGroup()
                    }
                    // Unlike leading, the trailing block opens its keyed group inside each branch
                    // and shares the single endReplaceGroup after the if, which keeps both paths
                    // balanced. trailing gets 0 as its changed value.
                    if (trailing == null) {
                        composer.startReplaceGroup(-515799087)
                    } else {
                        composer.startReplaceGroup(260455984)
                        trailing.invoke(composer, 0)
                    }
                    composer.endReplaceGroup()
                    // This closes the row, so the a5_2.d call below is the row's sibling inside
                    // the column.
                    composer.endNode()
                    // extra is only null-checked here. Example: extra alone non-null gives an
                    // empty row followed by the a5_2.d call, and all three null gives an empty
                    // group with no a5_2.d call.
                    if (extra == null && leading == null && trailing == null) {
                        composer.startReplaceGroup(-250277930)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-250360576)
                        a5_2.d(null, 0.0f, colors.x, composer, 0, 3)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Passes pickerState to x1_2.k. It reads the selected millis, the e field of the
            // displayed month value and the mode, builds two remembered callbacks, and forwards
            // the other fields with their casts.
            3 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                val pickerState = captured as y1_2
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A null selection is passed to x1_2.k as is.
                    val selectedMillis: Long? = pickerState.b()
                    val displayedMonth = (pickerState.e.value as o2.b0_2).e
                    val mode = pickerState.a()
                    // onSelect and onMonthChange are both keyed on pickerState and built from
                    // n2.i1_2 with variants 1 and 2. Each is rebuilt when composer.changed(pickerState)
                    // reports a change.
                    val stateChanged = composer.changed(pickerState)
                    var onSelect = composer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (stateChanged || onSelect === empty) {
                        onSelect = n2.i1_2(pickerState, 1)
                        composer.updateRememberedValue(onSelect)
                    }
                    val onSelectCallback = onSelect as (Any?) -> Unit
                    // Each composer.changed call uses its own slot, so this second check on the
                    // same key returns its own result. Both checks and both remembered values must
                    // keep this order for the slots to line up across passes.
                    val stateChangedAgain = composer.changed(pickerState)
                    var onMonthChange = composer.rememberedValue()
                    if (stateChangedAgain || onMonthChange === empty) {
                        onMonthChange = n2.i1_2(pickerState, 2)
                        composer.updateRememberedValue(onMonthChange)
                    }
                    x1_2.k(selectedMillis, displayedMonth, mode, onSelectCallback, onMonthChange as (Any?) -> Unit,
                            state as o2.y_2, pickerState.a, secondary as r0_2, pickerState.d.value as d5_2,
                            primary as j0_2, context as i3.q_2, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Lays out a screen in the layout scope with two refs. The first is a horizontally
            // centered column with an illustration box and, depending on primary, either a message
            // with a bordered clickable row or a single other message. The second is a back icon
            // wired to a callback built from navigator.
            4 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                val navigator = secondary as androidx.navigation.NavHostController
                val layoutScope = captured as g5.j_2
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                (state as b1_2).value = Unit
                // The same per-pass reset as kind 1, done before the replace group and before any
                // ref is requested.
                layoutScope.a.Z.clear()
                layoutScope.c = 0
                // This group is closed by the last endReplaceGroup of the branch, after the column
                // and the back icon have been emitted.
                composer.startReplaceGroup(-1857998827)
                var helpers = layoutScope.b
                if (helpers == null) {
                    helpers = a0.f_2(layoutScope, 16)
                    layoutScope.b = helpers
                }
                val refs = helpers.X as g5.j_2
                // Two refs are requested in a fixed order: content first, then back. The column
                // uses contentRef and the back icon uses backRef.
                val contentRef = refs.b()
                val backRef = refs.b()
                // contentConstraints, drawBackground, onClick and backConstraints are fixed
                // values. Each is stored once, when its slot still holds androidx.compose.runtime.Composer.Empty.
                var contentConstraints = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (contentConstraints === empty) {
                    contentConstraints = op.b_2.X
                    composer.updateRememberedValue(contentConstraints)
                }
                val contentBlock = contentConstraints as (Any?) -> Unit
                val modifierRoot = androidx.compose.ui.Modifier
                val contentModifier = g5.j_2.a(modifierRoot, contentRef, contentBlock)
                val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
                val columnPolicy = n1.t_2.a(androidx.compose.foundation.layout.Arrangement.Top, centerHorizontally, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(contentModifier)
                val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                // Emit the column node.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                runtime.ComposeEffects.set(columnPolicy, composer, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                runtime.ComposeEffects.set(localMap, composer, setLocalMap)
                val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    runtime.ComposeEffects.set(keyHash, composer, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
                runtime.ComposeEffects.set(columnMaterialized, composer, setModifier)
                val wrapped = androidx.compose.foundation.layout.d_2.t(modifierRoot, null, 3)
                // false here, unlike kind 0, so the box passes its children no minimum constraints
                // from outside.
                val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocalMap = composer.currentCompositionLocalMap
                val boxMaterialized = composer.materialize(wrapped)
                // Emit the box node.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                runtime.ComposeEffects.set(boxPolicy, composer, setMeasurePolicy)
                runtime.ComposeEffects.set(boxLocalMap, composer, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    runtime.ComposeEffects.set(boxKeyHash, composer, setKeyHash)
                }
                runtime.ComposeEffects.set(boxMaterialized, composer, setModifier)
                // The box gets two children in order: n1.n_2.a with a 300f modifier aligned
                // CenterStart and drawn by drawBackground, then the 305f illustration. Box
                // children emitted later draw on top of earlier ones.
                val circleModifier = androidx.compose.foundation.layout.d_2.m(
                        androidx.compose.foundation.layout.b_2.a.a(modifierRoot, androidx.compose.ui.Alignment.CenterStart), 300f)
                var drawBackground = composer.rememberedValue()
                if (drawBackground === empty) {
                    drawBackground = op.b_2.Y
                    composer.updateRememberedValue(drawBackground)
                }
                n1.n_2.a(androidx.compose.ui.draw.a_2.c(circleModifier, drawBackground as (Any?) -> Unit), composer, 0)
                val illustration = fk.k_2.b(mj.j_2.r.value as org.jetbrains.compose.resources.DrawableResource, composer, 0)
                val illustrationModifier = androidx.compose.foundation.layout.d_2.m(modifierRoot, 305f)
                val fit = a4.j_2.b
                xc_2.a(illustration, null, illustrationModifier, null, fit, 0.0f, null, composer, 25008, 104)
                // This closes the box. Either message branch then continues as the column's next
                // children.
                composer.endNode()
                // primary is cast to l0_2 and compared with equals. Only k0_2.a leads to the
                // single-message branch, and any other value shows the message plus the button
                // row.
                if (primary as l0_2 != k0_2.a) {
                    composer.startReplaceGroup(-855963659)
                    val message = jd_2.f(mj.n_2.I0.value as org.jetbrains.compose.resources.StringResource, composer, 0)
                    val textColor = dm.a_2.l
                    val titleStyle = dm.e_2.w
                    // The same 20f and 48f also appear in the other branch. That branch passes
                    // 0.0f where this one passes horizontalPadding as the fourth a_2.q value.
                    val horizontalPadding = 20f
                    g6_2.d(message,
                            androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.a_2.o(modifierRoot,
                            horizontalPadding, 0.0f, 2), 0.0f, 48f, 0.0f, horizontalPadding, 5), textColor, 0L, null, 0L,
                            null, y4.k_2(3), 0L, 0, false, 0, 0, titleStyle, composer, 432, 12582912, 130040)
                    val arrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(6f))
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    val buttonWrapped = androidx.compose.foundation.layout.d_2.t(modifierRoot, null, 3)
                    // borderWidth is also passed twice to the label's a_2.q and a_2.o calls, so
                    // changing the border width also shifts the label.
                    val borderWidth = 1f
                    val borderColor = dm.a_2.H
                    val shape = dm.b_2.n
                    val bordered = sf_2.b(sc_2.d(buttonWrapped, borderWidth, borderColor, shape), shape)
                    var onClick = composer.rememberedValue()
                    if (onClick === empty) {
                        onClick = op.c_2.c
                        composer.updateRememberedValue(onClick)
                    }
                    val buttonModifier = androidx.compose.foundation.layout.a_2.n(
                            ob.o_2.e(bordered, onClick as () -> Unit, composer, 54), 12f, 8f)
                    val rowPolicy = n1.i1_2.a(arrangement, centerVertically, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(buttonModifier)
                    // Emit the button row node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    runtime.ComposeEffects.set(rowPolicy, composer, setMeasurePolicy)
                    runtime.ComposeEffects.set(rowLocalMap, composer, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        runtime.ComposeEffects.set(rowKeyHash, composer, setKeyHash)
                    }
                    runtime.ComposeEffects.set(rowMaterialized, composer, setModifier)
                    val label = jd_2.f(mj.j0_2.l0.value as org.jetbrains.compose.resources.StringResource, composer, 0)
                    val labelStyle = dm.e_2.v
                    // spacingUnit and fontSizeUnit take positions where the other g6_2.d calls in
                    // this class pass 0L, so only this label sets those two values.
                    val fontSizeUnit = i0.d_2.d(14)
                    val spacingUnit = i0.d_2.c(0.6)
                    g6_2.d(label,
                            androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.a_2.q(modifierRoot,
                            0.0f, 0.0f, 0.0f, borderWidth, 7), borderWidth, 0.0f, 2), textColor, 0L, null, spacingUnit,
                            null, y4.k_2(3), fontSizeUnit, 0, false, 0, 0, labelStyle, composer, 100663728, 12582960,
                            127736)
                    val arrowIcon = fk.k_2.b(mj.d_2.e(), composer, 0)
                    val arrowTint = dm.a_2.h
                    val arrowFilter = k3.o_2(arrowTint, 5)
                    xc_2.a(arrowIcon, null, androidx.compose.foundation.layout.d_2.m(modifierRoot, 15f), null, null,
                            0.0f, arrowFilter, composer, 1573296, 56)
                    composer.endNode()
                    // The button row was closed by the composer.endNode() just above. This call
                    // closes the b0(-855963659) group.
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-854250072)
                    val message = jd_2.f(f1_2.p0.value as org.jetbrains.compose.resources.StringResource, composer, 0)
                    val textColor = dm.a_2.l
                    val titleStyle = dm.e_2.w
                    g6_2.d(message,
                            androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.a_2.o(modifierRoot,
                            20f, 0.0f, 2), 0.0f, 48f, 0.0f, 0.0f, 13), textColor, 0L, null, 0L, null, y4.k_2(3), 0L, 0,
                            false, 0, 0, titleStyle, composer, 432, 12582912, 130040)
                    // This closes the single-message group. The one endNode below closes the
                    // column for both branches.
                    composer.endReplaceGroup()
                }
                // This closes the column opened for contentRef. The back icon below is emitted
                // outside it, directly in the layout scope.
                composer.endNode()
                val backIcon = fk.k_2.b(mj.d_2.i(), composer, 0)
                val backColor = dm.a_2.l
                val backFilter = k3.o_2(backColor, 5)
                var backConstraints = composer.rememberedValue()
                if (backConstraints === empty) {
                    backConstraints = op.b_2.Z
                    composer.updateRememberedValue(backConstraints)
                }
                // The back modifier is built inside out: backRef with the fixed backConstraints,
                // then n1.d_2.o, then the onBack click wrapper, then a_2.n and d_2.m.
                val backModifier = n1.d_2.o(g5.j_2.a(modifierRoot, backRef, backConstraints as (Any?) -> Unit))
                // onBack captures navigator, so it is rebuilt when composer.changedInstance(navigator) is true.
                // Otherwise the stored one is reused.
                val navigatorChanged = composer.changedInstance(navigator)
                var onBack = composer.rememberedValue()
                if (navigatorChanged || onBack === empty) {
                    onBack = dp.c_2(navigator, 1)
                    composer.updateRememberedValue(onBack)
                }
                val clickableBack = ob.o_2.a(backModifier, onBack as () -> Unit, composer, 0)
                val backPadding = 20f
                // backPadding 20f is passed to a_2.n and also as the d_2.m value, while 10f is
                // a_2.n's second value.
                xc_2.a(backIcon, null,
                        androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.a_2.n(clickableBack,
                        backPadding, 10f), backPadding), null, fit, 0.0f, backFilter, composer, 1597488, 40)
                // This closes the group opened with key -1857998827. All nodes in the branch are
                // already closed at this point.
                composer.endReplaceGroup()
                return Unit
            }

            else -> {
                // Hosts one navigation back-stack entry. It registers a remembered effect for
                // entry and route through q2.c_2.d, then hands entry and secondary to r1_2.a, with
                // EntryContent(10, context, entry) as the content under key -497631156.
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                val route = state as q8.n_2
                val entry = captured as androidx.navigation.NavBackStackEntry
                // This is the same skip rule: when the low two bits of changed equal 2 and
                // composer.skipping is true, neither the effect nor the content is emitted.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both keys are checked, so no short-circuit here.
                    val keysChanged = composer.changedInstance(entry) or composer.changedInstance(route)
                    val saveableState = primary as a3.y_2
                    var effect = composer.rememberedValue()
                    // Only entry and route are keys. saveableState is captured in the effect but
                    // never checked, so a new primary alone keeps the earlier effect, while a new
                    // entry or route rebuilds it with 26.
                    if (keysChanged || effect === androidx.compose.runtime.Composer.Empty) {
                        effect = EffectCallback(saveableState, entry, route, 26)
                        composer.updateRememberedValue(effect)
                    }
                    // The effect is registered before r1_2.a emits the entry content, so both
                    // follow the same entry on each pass.
                    q2.c_2.d(entry, effect as (Any?) -> Any?, composer)
                    r1_2.a(entry, secondary as z2.c_2,
                            y2.g_2.d(-497631156, EntryContent(10, context as q8.m_2, entry), composer), composer, 384)
                }
                return Unit
            }
        }
    }
}
