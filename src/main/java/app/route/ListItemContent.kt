/*
 * Gathers many small composable bodies into one function object. The variant given at construction
 * picks which body runs each time it is invoked with a scope or modifier, the Composer and an Int
 * of change flags. Seven of the eight bodies emit UI and return Unit. Variant 1 returns a
 * clickable modifier instead. Every body reads navController and remembers a navigation callback
 * or content lambda keyed on that controller instance, then passes it to a shared row, card, list
 * or option composable. That remembered object is what links a click to a route.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.route
import androidx.compose.ui.materialize

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2

import app.ui5.ButtonStyle
import app.ui5.HttpClientKt2
import app.ui5.Icon2
import app.ui5.MessageCards
import common.SuspendCalls

import app.compose.ComponentsKt

import graphics.Shapes

import app.payment2.RootNavCallback

import layout.ColumnContentScope
import layout.ColumnLayout
import layout.InnerPadding

import lazylist.ItemScope

import links.RouteNavigator

import lists.CategoryLists

import app.providers.DividerComposable
import app.providers.TextComposables

import app.util.ArrayUtils
import app.util.ClickableModifiers

import androidx.navigation.NavHostController


import profile.ProfileRows

import app.resources.DescriptorTableA
import res.Drawables
import app.resources.ResourceStrings
import app.resources.SecondaryStringResources
import app.resources.StringResources
import app.resources.HomeAndFilterStrings

import app.call.ComposeMapFactory

import app.ui2.RootRouteCallback

import runtime.ComposeEffects
import androidx.compose.runtime.Composer

import screens.NavScreenCallback

import spacing.Spacers


import textstyle.TextAlignment

import theme.AppColors
import theme.AppShapes
import theme.AppTypography

import ui.EmptyModifier
import ui.UiModifier
import layout.Arrangements
import androidx.compose.runtime.Composer as ComposerImpl

/** Composable content bodies; [variant] selects which one runs. */
class ListItemContent(
    val navController: NavHostController,
    val variant: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The three arguments arrive untyped and are cast at the top of each branch. If a caller pairs
     * a variant with the wrong scope or modifier type, it gets a ClassCastException there. p3 is
     * always cast to Int, so it must be a boxed Int.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // variant is a fixed val, so an instance always runs the same branch. Each section needs
        // its own instance.
        return when (this.variant) {
            0 -> {
                p1 as ItemScope
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                // 0x11 masks bits 1 and 16, so the second argument is false only for a pattern
                // like 16, where bit 16 is set and bit 1 is clear. Both 0 and 17 give true.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Both values are resource handles, not text. LabeledSection resolves the
                    // label string itself.
                    val label = HomeAndFilterStrings.sectionLabel.value
                    val icon = StringResources.sectionIcon.value
                    val nav = this.navController
                    val changed = composer.changedInstance(nav)
                    var onClick = composer.rememberedValue()
                    // A new callback is built only on the first pass, when the slot still holds
                    // androidx.compose.runtime.Composer.Empty, or when a different navController instance arrives.
                    // Otherwise the same remembered lambda is passed down, so LabeledSection sees
                    // an unchanged onClick.
                    if (changed || onClick === androidx.compose.runtime.Composer.Empty) {
                        onClick = NavigateAction(nav, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    // Passing 0 for changed leaves LabeledSection to work out every change bit
                    // from its own comparisons.
                    LabeledSection(0, icon, label, composer, onClick as () -> Unit)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // This branch has no execute-or-skip check and returns the modifier rather than Unit.
            // The replace group keyed -903325319 wraps the remembered callback so its slot is
            // found at the same place on each call.
            1 -> {
                val modifier = p1 as UiModifier
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                composer.startReplaceGroup(-903325319)
                val nav = this.navController
                val changed = composer.changedInstance(nav)
                var onClick = composer.rememberedValue()
                if (changed || onClick === androidx.compose.runtime.Composer.Empty) {
                    // Same remember rule as variant 0, but NavigateAction gets 8 instead of 0 as
                    // its second argument.
                    onClick = NavigateAction(nav, 8)
                    composer.updateRememberedValue(onClick)
                }
                // flags and 0xe forwards only the caller's bits for the modifier argument.
                val clickable = ClickableModifiers.clickable(modifier, onClick as () -> Unit, composer, flags and 0xe)
                // end(false) closes the replace group. Leaving it out would unbalance the
                // composer's groups for the caller.
                composer.end(false)
                clickable
            }
            // Variants 2 and 3 build the same card: a column with an image, a title and clickable
            // button text. They differ only in image, strings, button colour and the
            // RootRouteCallback argument (13 here, 12 in variant 3), so layout changes must be
            // made in both.
            2 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val alignment = androidx.compose.ui.Alignment.CenterHorizontally
                    val arrangement = Arrangements.spacedBy(26f)
                    val fillWidth = d_2.a
                    val cardShape = AppShapes.card
                    val cardBorder = AppColors.cardBorder
                    val padding = 16f
                    // The border and the clip use the same cardShape, so the drawn outline and the
                    // clipped area match.
                    val bordered = HttpClientKt2.clip(
                        ArrayUtils.border(fillWidth, cardShape, cardBorder, padding, 4f, 0, composer, 224694, 32),
                        cardShape
                    )
                    val surface = AppColors.surface
                    val rectangle = Shapes.rectangle
                    val cardModifier = androidx.compose.foundation.a_2.b(bordered, surface, rectangle)
                    // Children are centred horizontally with 26f between them. The 54 flag value
                    // is passed unchanged and has to match the argument order.
                    val measurePolicy = ColumnLayout.measurePolicy(arrangement, alignment, composer, 54)
                    val hashCode = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap()
                    val composed = composer.materialize(cardModifier)
                    val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                    // A layout node is created on first insertion and reused on later passes. The
                    // setters that follow must run after this call, because they target the
                    // current node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeEffects.set(
                        measurePolicy,
                        composer,
                        androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                    )
                    ComposeEffects.set(
                        currentCompositionLocalMap,
                        composer,
                        androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                    )
                    val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when the stored value no longer
                    // matches.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        runtime.ComposeEffects.set(hashCode, composer, setKeyHash)
                    }
                    ComposeEffects.set(composed, composer, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    // The flag 0 tells painter nothing about whether its argument changed, so it
                    // compares on its own.
                    val image = ComposeMapFactory.painter(Drawables.emptyStateImage.value, composer, 0)
                    val base = EmptyModifier.instance
                    Icon2.image(
                        image,
                        null,
                        d_2.m(a_2.q(base, 0f, 44f, 0f, 0f, 13), 100f),
                        null,
                        null,
                        0f,
                        null,
                        composer,
                        432,
                        120
                    )
                    // The title string is resolved during composition, so it follows the current
                    // locale and resources.
                    val title = SuspendCalls.stringResource(
                        ResourceStrings.emptyStateTitle.value,
                        composer,
                        0
                    )
                    val titleStyle = AppTypography.title
                    val titleColor = AppColors.titleText
                    TextComposables.text(
                        title, a_2.o(fillWidth, padding, 0f, 2), titleColor, 0L, null, 0L, null,
                        TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, composer, 432, 12582912, 130040
                    )
                    val action = SuspendCalls.stringResource(
                        DescriptorTableA.emptyStateAction.value,
                        composer,
                        0
                    )
                    val buttonStyle = AppTypography.button
                    val buttonText = AppColors.buttonText
                    val buttonModifier = androidx.compose.foundation.a_2.b(
                        HttpClientKt2.clip(a_2.q(base, 0f, 0f, 0f, 36f, 7), AppShapes.button),
                        AppColors.primaryButton,
                        rectangle
                    )
                    // Same remember rule as variant 0. Only a new navController instance replaces
                    // the callback.
                    val nav = this.navController
                    val changed = composer.changedInstance(nav)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === androidx.compose.runtime.Composer.Empty) {
                        onClick = RootRouteCallback(nav, 13)
                        composer.updateRememberedValue(onClick)
                    }
                    // The click is attached to the button modifier, which is then the text's
                    // modifier, so tapping the button text area fires RootRouteCallback(nav, 13).
                    TextComposables.text(
                        action,
                        a_2.n(ClickableModifiers.clickable(buttonModifier, onClick as () -> Unit, composer, 6), 52f, 11f),
                        buttonText, 0L, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, buttonStyle, composer,
                        384, 12582912, 130040
                    )
                    // end(true) closes the column node opened by startReusableNode. The button and
                    // title are its last children.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Mirrors variant 2 line for line. Keep the two in step.
            3 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val alignment = androidx.compose.ui.Alignment.CenterHorizontally
                    val arrangement = Arrangements.spacedBy(26f)
                    val fillWidth = d_2.a
                    val cardShape = AppShapes.card
                    val cardBorder = AppColors.cardBorder
                    val padding = 16f
                    val bordered = HttpClientKt2.clip(
                        ArrayUtils.border(fillWidth, cardShape, cardBorder, padding, 4f, 0, composer, 224694, 32),
                        cardShape
                    )
                    val surface = AppColors.surface
                    val rectangle = Shapes.rectangle
                    val cardModifier = androidx.compose.foundation.a_2.b(bordered, surface, rectangle)
                    val measurePolicy = ColumnLayout.measurePolicy(arrangement, alignment, composer, 54)
                    val hashCode = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap()
                    val composed = composer.materialize(cardModifier)
                    val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeEffects.set(
                        measurePolicy,
                        composer,
                        androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                    )
                    ComposeEffects.set(
                        currentCompositionLocalMap,
                        composer,
                        androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                    )
                    val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        runtime.ComposeEffects.set(hashCode, composer, setKeyHash)
                    }
                    ComposeEffects.set(composed, composer, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    // This uses the alternate image. Title and action use the alternate strings,
                    // and the button uses secondaryButton.
                    val image = ComposeMapFactory.painter(Drawables.emptyStateImageAlt.value, composer, 0)
                    val base = EmptyModifier.instance
                    Icon2.image(
                        image,
                        null,
                        d_2.m(a_2.q(base, 0f, 44f, 0f, 0f, 13), 100f),
                        null,
                        null,
                        0f,
                        null,
                        composer,
                        432,
                        120
                    )
                    val title = SuspendCalls.stringResource(
                        ResourceStrings.emptyStateTitleAlt.value,
                        composer,
                        0
                    )
                    val titleStyle = AppTypography.title
                    val titleColor = AppColors.titleText
                    TextComposables.text(
                        title, a_2.o(fillWidth, padding, 0f, 2), titleColor, 0L, null, 0L, null,
                        TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, composer, 432, 12582912, 130040
                    )
                    val action = SuspendCalls.stringResource(
                        HomeAndFilterStrings.emptyStateActionAlt.value,
                        composer,
                        0
                    )
                    val buttonStyle = AppTypography.button
                    val buttonText = AppColors.buttonText
                    val buttonModifier = androidx.compose.foundation.a_2.b(
                        HttpClientKt2.clip(a_2.q(base, 0f, 0f, 0f, 36f, 7), AppShapes.button),
                        AppColors.secondaryButton,
                        rectangle
                    )
                    val nav = this.navController
                    val changed = composer.changedInstance(nav)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === androidx.compose.runtime.Composer.Empty) {
                        // Route argument 12 is what sets this card's button apart from variant 2's
                        // 13.
                        onClick = RootRouteCallback(nav, 12)
                        composer.updateRememberedValue(onClick)
                    }
                    TextComposables.text(
                        action,
                        a_2.n(ClickableModifiers.clickable(buttonModifier, onClick as () -> Unit, composer, 6), 52f, 11f),
                        buttonText, 0L, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, buttonStyle, composer,
                        384, 12582912, 130040
                    )
                    // Closes this variant's column node, as in variant 2.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // A header followed by a CategoryList. This branch opens no layout node of its own, so
            // it has no end(true).
            4 -> {
                p1 as ColumnContentScope
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    MessageCards.header(
                        SuspendCalls.stringResource(ResourceStrings.listHeader.value, composer, 0),
                        false,
                        null,
                        composer,
                        0,
                        6
                    )
                    val arrangement = Arrangements.spacedBy(24f)
                    val horizontal = 26f
                    // The padding is 26f left and right, 16f at the top and 86f at the bottom.
                    val contentPadding = InnerPadding(horizontal, 16f, horizontal, 86f)
                    val fillSize = d_2.c
                    val nav = this.navController
                    val changed = composer.changedInstance(nav)
                    var content = composer.rememberedValue()
                    // The list content lambda is rebuilt only for a new navController instance, so
                    // CategoryList sees a stable content argument on ordinary recompositions.
                    if (changed || content === androidx.compose.runtime.Composer.Empty) {
                        content = RootNavCallback(nav, 2)
                        composer.updateRememberedValue(content)
                    }
                    // The flag values 24582 and 490 are passed as they are, and each null or false
                    // fills a parameter the list does not use here.
                    CategoryLists.CategoryList(
                        fillSize,
                        null,
                        contentPadding,
                        arrangement,
                        null,
                        null,
                        false,
                        null,
                        content as (Any?) -> Unit,
                        composer,
                        24582,
                        490
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // A single profile row whose click runs RootRouteCallback(nav, 21). changed is 0, so
            // ProfileRow does its own comparisons.
            5 -> {
                p1 as ItemScope
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val icon = Drawables.rowIcon.value
                    val label = SecondaryStringResources.rowLabel.value
                    val nav = this.navController
                    val changed = composer.changedInstance(nav)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === androidx.compose.runtime.Composer.Empty) {
                        onClick = RootRouteCallback(nav, 21)
                        composer.updateRememberedValue(onClick)
                    }
                    ProfileRows.ProfileRow(0, icon, label, composer, onClick as () -> Unit)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // The label text is resolved here because the click callback needs the string itself,
            // while ProfileRow receives the resource handle.
            6 -> {
                p1 as ItemScope
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val labelResource = SecondaryStringResources.linkRowLabel
                    val labelText = SuspendCalls.stringResource(labelResource.value, composer, 0)
                    val icon = Drawables.linkRowIcon.value
                    val label = labelResource.value
                    val nav = this.navController
                    // Kotlin's or evaluates both sides, so both change checks run on each pass and
                    // each keeps its own slot. The callback is rebuilt when either the controller
                    // instance or the resolved text changes.
                    val changed = composer.changedInstance(nav) or composer.changed(labelText)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === androidx.compose.runtime.Composer.Empty) {
                        // RouteNavigator gets the resolved labelText, so a locale change yields a
                        // new callback carrying the new text.
                        onClick = RouteNavigator(nav, labelText, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    ProfileRows.ProfileRow(0, icon, label, composer, onClick as () -> Unit)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                p1 as ColumnContentScope
                val composer = p2 as ComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    MessageCards.title(
                        SuspendCalls.stringResource(ResourceStrings.optionsTitle.value, composer, 0),
                        0L,
                        composer,
                        0,
                        2
                    )
                    // The flag values 432 and 1 are passed unchanged to the divider.
                    DividerComposable.divider(null, 1f, AppColors.divider, composer, 432, 1)
                    val spacing = 24f
                    val arrangement = Arrangements.spacedBy(spacing)
                    // The scroll state is remembered in composition, so the scroll position
                    // survives recomposition of this body.
                    val modifier = a_2.n(
                        ButtonStyle.verticalScroll(d_2.c, ButtonStyle.rememberScrollState(composer)),
                        16f,
                        spacing
                    )
                    // Children are aligned to the start with 24f between them.
                    val measurePolicy = ColumnLayout.measurePolicy(arrangement, androidx.compose.ui.Alignment.Start, composer, 6)
                    val hashCode = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap()
                    val composed = composer.materialize(modifier)
                    val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeEffects.set(
                        measurePolicy,
                        composer,
                        androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                    )
                    ComposeEffects.set(
                        currentCompositionLocalMap,
                        composer,
                        androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                    )
                    val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        runtime.ComposeEffects.set(hashCode, composer, setKeyHash)
                    }
                    ComposeEffects.set(composed, composer, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    // Each row has its own changedInstance and rememberedValue pair. The composer
                    // reads slots in call order, so reordering, adding or removing a row moves the
                    // remembered callbacks of the rows after it.
                    val firstLabel = ResourceStrings.optionOneLabel.value
                    val firstIcon = Drawables.optionOneIcon.value
                    val firstColor = AppColors.optionOne
                    val nav = this.navController
                    val firstChanged = composer.changedInstance(nav)
                    var firstClick = composer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (firstChanged || firstClick === empty) {
                        // The three rows differ in label, icon, colour and the NavScreenCallback
                        // argument: 17 here, then 18 and 19.
                        firstClick = NavScreenCallback(nav, 17)
                        composer.updateRememberedValue(firstClick)
                    }
                    ComponentsKt.OptionRow(firstLabel, firstIcon, firstColor, firstClick as () -> Unit, composer, 384)
                    val secondLabel = ResourceStrings.optionTwoLabel.value
                    val secondIcon = Drawables.optionTwoIcon.value
                    val secondColor = AppColors.optionTwo
                    val secondChanged = composer.changedInstance(nav)
                    var secondClick = composer.rememberedValue()
                    if (secondChanged || secondClick === empty) {
                        secondClick = NavScreenCallback(nav, 18)
                        composer.updateRememberedValue(secondClick)
                    }
                    // The 384 flag value is passed unchanged to each row.
                    ComponentsKt.OptionRow(secondLabel, secondIcon, secondColor, secondClick as () -> Unit, composer, 384)
                    val thirdLabel = ResourceStrings.optionThreeLabel.value
                    val thirdIcon = Drawables.optionThreeIcon.value
                    val thirdColor = AppColors.optionThree
                    val thirdChanged = composer.changedInstance(nav)
                    var thirdClick = composer.rememberedValue()
                    if (thirdChanged || thirdClick === empty) {
                        thirdClick = NavScreenCallback(nav, 19)
                        composer.updateRememberedValue(thirdClick)
                    }
                    ComponentsKt.OptionRow(thirdLabel, thirdIcon, thirdColor, thirdClick as () -> Unit, composer, 384)
                    // Adds the bottom spacer and closes the column node.
                    Spacers.endWithSpacer(EmptyModifier.instance, 86f, composer, true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
