/*
 * Renders one of five booking-screen content blocks through a three-argument function; the Compose
 * runtime passes a Composer and an Int of change flags, and the first argument is never read. Each
 * branch first asks the composer whether to run, and otherwise skips to the group end so the
 * earlier output stays. Branches build callbacks (ScreenBuilder, TrackedNavigation,
 * PlaceholderValidator) from the shared resources and viewModel. They cache each callback in the
 * composer's remembered slots and rebuild it only when those instances change. Drawing is then
 * handed to MessageCards, ButtonStyle, LabeledSection and JalmeZaScreenKt.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.route
import androidx.compose.ui.materialize

import androidx.compose.foundation.layout.FillElement
import app.action2.JalmeZaScreenKt
import app.action2.FeeTile
import app.provider.ResourceProvider
import app.push3.PushViewModel
import app.resources.DrawableResources
import app.resources.StringResources
import app.resources.HomeAndFilterStrings
import app.ui.ScreenBuilder
import app.ui5.ButtonStyle
import app.ui5.MessageCards
import app.ui5.ModifierState
import app.ui5.StringResolver

/**
 * Composable content lambdas of the booking screen; [variant] selects which block is rendered.
 */
class BookAction(
    @JvmField val resources: ResourceProvider,
    @JvmField val viewModel: PushViewModel,
    @JvmField val variant: Int,
) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes variant at 4, which no numbered branch matches, so an instance built this way renders
     * the else block with the actions panel and the two fee tiles.
     */
    constructor(viewModel: PushViewModel, resources: ResourceProvider) : this(resources, viewModel, 4)

    /**
     * In every branch arg2 must be a androidx.compose.runtime.Composer and arg3 an Int, or the cast throws
     * ClassCastException.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // Only variants 0 to 3 have their own branch; any other value, negative ones included,
        // falls to else.
        when (variant) {
            0 -> {
                val composer = arg2 as androidx.compose.runtime.Composer
                val changed = arg3 as Int
                // The first argument is false only when bits 0 and 4 of changed read exactly 16:
                // changed = 16 gives 16 and 17 = 16, so false, while 0, 1 and 17 all give true.
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // The panel header with the text resolved from lazyResourceUpperO is emitted
                    // before the grid, so it comes first in this group.
                    MessageCards.showActionPanel(
                        StringResolver.resolve(
                            StringResources.lazyResourceUpperO.value,
                            composer,
                            0
                        ),
                        false,
                        null,
                        composer,
                        0,
                        6
                    )
                    val panelTraking = q1.x_2.a(0, composer, 3)
                    val arr = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(2f))
                    val arr2 = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(0f))
                    val gridCells = q1.a_2(3)
                    val paddingValues = n1.e1_2(4f, 14f, 4f, 14f)
                    val modifierFillMaxWidth: FillElement = androidx.compose.foundation.layout.d_2.c
                    // Uses the non-short-circuit or so both changedInstance calls run on every
                    // pass; each reads and updates its own slot, and skipping the second would
                    // shift every later slot this group reads.
                    val affiliationCardContent = composer.changedInstance(resources) or composer.changedInstance(viewModel)
                    var it2 = composer.rememberedValue()
                    // A new ScreenBuilder is built only when an h check reports true or O()
                    // returned androidx.compose.runtime.Composer.Empty; otherwise the instance already held is passed on.
                    if (affiliationCardContent || it2 === androidx.compose.runtime.Composer.Empty) {
                        val affiliationCardContent2 =
                            ScreenBuilder(2, resources, viewModel)
                        composer.updateRememberedValue(affiliationCardContent2)
                        it2 = affiliationCardContent2
                    }
                    // The cached ScreenBuilder is cast to Function1 and passed with the values
                    // built above, including the 2 dp and 0 dp spacings; a remembered value of
                    // another type would throw ClassCastException here.
                    ButtonStyle.run(
                        gridCells,
                        modifierFillMaxWidth,
                        panelTraking,
                        paddingValues,
                        arr,
                        arr2,
                        null,
                        false,
                        null,
                        it2 as kotlin.jvm.functions.Function1<*, *>,
                        composer,
                        1769520,
                        912
                    )
                } else {
                    // Reached when shouldExecute returns false; the composer jumps past this group
                    // and keeps the panel and grid composed earlier.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer2 = arg2 as androidx.compose.runtime.Composer
                val changed2 = arg3 as Int
                if (composer2.shouldExecute((changed2 and 17) != 16, changed2 and 1)) {
                    // Variant 1 pairs the third option's label and icon with TrackedNavigation
                    // index 2. Variant 2 pairs the first option with index 0 and variant 3 the
                    // second with index 1, so option order and index do not follow variant order.
                    val list = StringResources.thirdOptionLabel.value
                    val res = DrawableResources.thirdOptionIcon.value
                    val loopAndVideo = composer2.changedInstance(resources) or composer2.changedInstance(viewModel)
                    var actionsContent = composer2.rememberedValue()
                    // The pattern is the same as the ScreenBuilder cache in variant 0, keyed on
                    // both resources and viewModel; whatever is stored must be a Function0 for the
                    // cast passed to render.
                    if (loopAndVideo || actionsContent === androidx.compose.runtime.Composer.Empty) {
                        val actionsContent2 =
                            TrackedNavigation(resources, viewModel, 2)
                        composer2.updateRememberedValue(actionsContent2)
                        actionsContent = actionsContent2
                    }
                    LabeledSection.render(
                        0,
                        res,
                        list,
                        composer2,
                        actionsContent as kotlin.jvm.functions.Function0<*>
                    )
                } else {
                    composer2.skipToGroupEnd()
                }
            }
            2 -> {
                val composer3 = arg2 as androidx.compose.runtime.Composer
                val changed3 = arg3 as Int
                if (composer3.shouldExecute((changed3 and 17) != 16, changed3 and 1)) {
                    // The first option's label and icon go with TrackedNavigation index 0.
                    val list2 = StringResources.firstOptionLabel.value
                    val res2 = DrawableResources.firstOptionIcon.value
                    val bottomNavigation = composer3.changedInstance(resources) or composer3.changedInstance(viewModel)
                    var floatingActionButton = composer3.rememberedValue()
                    if (bottomNavigation || floatingActionButton === androidx.compose.runtime.Composer.Empty) {
                        val floatingActionButton2 =
                            TrackedNavigation(resources, viewModel, 0)
                        composer3.updateRememberedValue(floatingActionButton2)
                        floatingActionButton = floatingActionButton2
                    }
                    LabeledSection.render(
                        0,
                        res2,
                        list2,
                        composer3,
                        floatingActionButton as kotlin.jvm.functions.Function0<*>
                    )
                } else {
                    composer3.skipToGroupEnd()
                }
            }
            3 -> {
                val composer4 = arg2 as androidx.compose.runtime.Composer
                val changed4 = arg3 as Int
                if (composer4.shouldExecute((changed4 and 17) != 16, changed4 and 1)) {
                    // The second option's label and icon go with TrackedNavigation index 1.
                    val tabContent = StringResources.secondOptionLabel.value
                    val res3 = DrawableResources.secondOptionIcon.value
                    val universalComponentDefaults = composer4.changedInstance(resources) or composer4.changedInstance(viewModel)
                    var topAppBarTitle = composer4.rememberedValue()
                    if (universalComponentDefaults || topAppBarTitle === androidx.compose.runtime.Composer.Empty) {
                        val topAppBarTitle2 =
                            TrackedNavigation(resources, viewModel, 1)
                        composer4.updateRememberedValue(topAppBarTitle2)
                        topAppBarTitle = topAppBarTitle2
                    }
                    LabeledSection.render(
                        0,
                        res3,
                        tabContent,
                        composer4,
                        topAppBarTitle as kotlin.jvm.functions.Function0<*>
                    )
                } else {
                    composer4.skipToGroupEnd()
                }
            }
            else -> {
                val composer5 = arg2 as androidx.compose.runtime.Composer
                val changed5 = arg3 as Int
                if (composer5.shouldExecute((changed5 and 17) != 16, changed5 and 1)) {
                    MessageCards.showActionPanel(
                        StringResolver.resolve(
                            HomeAndFilterStrings.actionsTitle.value,
                            composer5,
                            0
                        ),
                        false,
                        null,
                        composer5,
                        0,
                        6
                    )
                    // Children are spaced 12 dp apart and aligned to Start, using the modifier
                    // built from ModifierState with the values 16 and 20.
                    val arr = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(12f))
                    val m5 = androidx.compose.foundation.layout.a_2.n(
                        ModifierState.applyTo(
                            androidx.compose.foundation.layout.d_2.c,
                            ModifierState.remember(composer5)
                        ),
                        16f,
                        20f
                    )
                    val measurePolicy = n1.t_2.a(arr, androidx.compose.ui.Alignment.Start, composer5, 6)
                    // Folds the Long key hash into an Int as its low half xor its high half: a
                    // hash of 0x100000002 gives 2 xor 1 = 3.
                    val compositeKeyHash = java.lang.Long.hashCode(composer5.compoundKeyHash)
                    val compositionLocalMap = composer5.currentCompositionLocalMap
                    // materialize expands any composed modifier elements in m5 against this
                    // composer before the result is set on the node.
                    val modifier = composer5.materialize(m5)
                    val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    // Emit the column layout node: create it while inserting, otherwise reuse the existing one
                    composer5.startReusableNode()
                    if (composer5.inserting) {
                        composer5.createNode(factory)
                    } else {
                        composer5.useNode()
                    }
                    // The node is given its measure policy, locals, key hash and modifier in that
                    // order, each through ComposeEffects.set with the matching ComposeUiNode
                    // setter.
                    runtime.ComposeEffects.set(measurePolicy, composer5, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    runtime.ComposeEffects.set(compositionLocalMap, composer5, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written when the node is new, or when the remembered value
                    // read here differs from the folded hash.
                    if (composer5.inserting || composer5.rememberedValue() != compositeKeyHash) {
                        runtime.ComposeEffects.set(compositeKeyHash, composer5, setCompositeKeyHash)
                    }
                    runtime.ComposeEffects.set(modifier, composer5, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    val feeList = FeeTile.add
                    // The add tile's PlaceholderValidator is keyed on viewModel alone, so a new
                    // resources instance keeps the cached callback.
                    val bl3 = composer5.changedInstance(viewModel)
                    var addAction = composer5.rememberedValue()
                    // Both fee tiles below compare their stored value against this androidx.compose.runtime.Composer.Empty.
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (bl3 || addAction === empty) {
                        addAction = PlaceholderValidator(viewModel, 20)
                        composer5.updateRememberedValue(addAction)
                    }
                    JalmeZaScreenKt.jalmeZaContent(feeList, addAction as kotlin.jvm.functions.Function0<*>, composer5, 6)
                    // The record tile's TrackedNavigation uses index 3, which none of the option
                    // blocks in variants 1 to 3 uses. Unlike the add tile, it is rebuilt when
                    // either resources or viewModel changes.
                    val accountInfo = FeeTile.record
                    val footer = composer5.changedInstance(resources) or composer5.changedInstance(viewModel)
                    var recordAction = composer5.rememberedValue()
                    if (footer || recordAction === empty) {
                        recordAction = TrackedNavigation(resources, viewModel, 3)
                        composer5.updateRememberedValue(recordAction)
                    }
                    JalmeZaScreenKt.jalmeZaContent(accountInfo, recordAction as kotlin.jvm.functions.Function0<*>, composer5, 6)
                    e0.c_2.t(androidx.compose.ui.Modifier, 86f, composer5, true)
                } else {
                    // Reached when shouldExecute returns false, so the panel, the node and both
                    // tiles stay as last composed.
                    composer5.skipToGroupEnd()
                }
            }
        }
        // All five branches return this same Unit value.
        return Unit
    }
}
