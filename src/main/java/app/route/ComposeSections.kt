/*
 * Builds two UI pieces by calling the Compose Composer directly. LabeledSection emits one
 * clickable column node that holds a bordered icon image above a centred label. ViewModelHost
 * obtains a PushViewModel, reads a NavHostController from a composition local, and hands both to
 * ScreenContent inside a surface. Each function opens a restart group and works out change flags.
 * It then either runs its body or skips to the group end. Last, it stores an update object on the
 * restart scope so Compose can call it again with the same arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmName("ComposeSections")
package app.route
import androidx.compose.ui.materialize

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2

import app.ui5.HttpClientKt2
import app.ui5.Icon2
import app.ui5.MetadataUtils
import app.ui5.NavScreens
import common.SuspendCalls
import app.ui5.ViewModelScopeKey

import composables.Arrangement5

import di.ScopeLocals

import graphics.Shapes

import layout.ColumnLayout

import app.ui.navigation.MainNavigationKt

import app.providers.TextComposables

import app.util.ArrayUtils
import app.util.ClickableModifiers

import androidx.navigation.NavHostController


import app.push3.PushViewModel

import app.call.ComposeMapFactory
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

import runtime.ComposeEffects
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer

import scaling.ContentScales


import textstyle.TextAlignment

import theme.AppColors
import theme.AppShapes
import theme.AppTypography


import viewmodel.ContextHolder
import layout.Arrangements
import androidx.compose.runtime.Composer as ComposerImpl

/**
 * changed holds the caller's change bits for the three parameters. ListItemContent passes 0, so
 * each decision below comes only from the composer's own comparisons. onClick is compared by
 * instance, so callers must pass a remembered lambda, or the body can never be skipped.
 */
fun LabeledSection(
    changed: Int,
    icon: DrawableResource,
    label: StringResource,
    composer: Composer,
    onClick: () -> Unit
) {
    val restartGroup = composer as ComposerImpl
    // The group key must stay the same across compositions, because it is how the composer finds
    // this function's slots again.
    restartGroup.startRestartGroup(-117897080)
    // Each parameter gets two bits: the higher one means changed and the lower one means same.
    // With changed = 0 and nothing changed, flags = 2 | 16 | 128 = 146. If only label changed,
    // flags = 4 | 16 | 128 = 148.
    val flags = changed or
        (if (restartGroup.changed(label)) 4 else 2) or
        (if (restartGroup.changed(icon)) 32 else 16) or
        (if (restartGroup.changedInstance(onClick)) 256 else 128)
    // 0x93 masks bits 1, 2, 16 and 128, so the second argument is false only when all three "same"
    // bits are set and bit 1 is clear. Examples: 146 gives false, 148 masks to 144 and gives true,
    // and 147 gives true.
    if (restartGroup.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
        val arrangement = Arrangements.spacedBy(8f)
        val alignment = androidx.compose.ui.Alignment.CenterHorizontally
        val fillWidth = d_2.a
        val rectangle = Shapes.rectangle
        val clipped = HttpClientKt2.clip(fillWidth, rectangle)
        val spacing = 10f
        val padded = a_2.o(clipped, 0f, spacing, 1)
        // Shifting right by 3 moves each parameter's bits down one slot. For example, onClick's
        // 256 becomes 32, which (shifted and 0x70) keeps, so pressable gets 32 | 6 = 38. An
        // unchanged onClick's 128 becomes 16, giving 22.
        val shifted = flags shr 3
        val click = ClickableModifiers.pressable(padded, onClick, restartGroup, (shifted and 0x70) or 6)
        val measurePolicy = ColumnLayout.measurePolicy(arrangement, alignment, restartGroup, 54)
        // The compound key hash is a Long and is folded to an Int so it can be compared with the
        // slot value read below.
        val hashCode = java.lang.Long.hashCode(restartGroup.compoundKeyHash)
        val compositionMap = restartGroup.currentCompositionLocalMap()
        val composable = restartGroup.materialize(click)
        val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
        // A new layout node is created only while the composer is inserting; on recomposition the
        // existing node at this position is reused. Either way, the setters below apply to that
        // node, so they must come after this step.
        restartGroup.startReusableNode()
        if (restartGroup.inserting) {
            restartGroup.createNode(constructor)
        } else {
            restartGroup.useNode()
        }
        ComposeEffects.set(measurePolicy, restartGroup, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        ComposeEffects.set(compositionMap, restartGroup, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on first insertion or when the remembered value differs,
        // which avoids a redundant update on each recomposition.
        if (restartGroup.inserting || restartGroup.rememberedValue() != hashCode) {
            runtime.ComposeEffects.set(hashCode, restartGroup, setKeyHash)
        }
        ComposeEffects.set(composable, restartGroup, androidx.compose.ui.node.ComposeUiNode.SetModifier)
        // shifted and 0xe takes icon's bits from the 16/32 slot down into the first slot: 32
        // becomes 4 and 16 becomes 2, which matches painter's first parameter.
        val painterResource = ComposeMapFactory.painter(icon, restartGroup, shifted and 0xe)
        // The icon's modifier chain starts from the same fillWidth base as the column, and the
        // border and clip share iconShape. Keep the nesting order when changing the frame, because
        // each call wraps the result of the one inside it.
        val iconBox = d_2.f(a_2.o(fillWidth, spacing, 0f, 2), 74f)
        val iconShape = AppShapes.iconBox
        Icon2.image(
            painterResource,
            null,
            d_2.m(
                d_2.t(
                    androidx.compose.foundation.a_2.b(
                        HttpClientKt2.clip(
                            ArrayUtils.border(iconBox, iconShape, AppColors.iconBorder, spacing, 2f, 0, restartGroup, 224694, 32),
                            iconShape
                        ),
                        AppColors.surface,
                        rectangle
                    ),
                    null,
                    3
                ),
                50f
            ),
            null,
            ContentScales.imageScale,
            0f,
            null,
            restartGroup,
            24624,
            104
        )
        // flags and 0xe passes only label's own change bits (2 or 4) on to the string lookup.
        val text = SuspendCalls.stringResource(label, restartGroup, flags and 0xe)
        val style = AppTypography.label
        TextComposables.text(
            text, fillWidth, AppColors.labelText, 0L, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0,
            style, restartGroup, 432, 12582912, 130040
        )
        // end(true) closes the node opened by startReusableNode. It must run only in the executing
        // branch, which is the one that opened the node.
        restartGroup.end(true)
    } else {
        // When skipped, the existing node and its children stay exactly as they were last
        // composed.
        restartGroup.skipToGroupEnd()
    }
    // A non-null scope means this group can be recomposed alone. The LabeledSectionUpdate stored
    // on it keeps the same label, icon, onClick and changed value, so a later recomposition runs
    // with those arguments.
    val scopeUpdate = restartGroup.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.block = LabeledSectionUpdate(label, icon, onClick, changed, 0)
    }
}

/**
 * c carries the caller's flags. Only bit 1 of c is read directly, in the defaults check below.
 */
fun ViewModelHost(
    vm: PushViewModel?,
    composer: Composer,
    c: Int
) {
    var vm3 = vm
    val restartGroup = composer as ComposerImpl
    restartGroup.startRestartGroup(626805696)
    // The view model is always resolved as a default argument.
    val flags = c or 2
    // Bit 2 is always set, so (flags and 3) != 2 is true only when bit 1 of c is set. For example,
    // c = 0 gives flags = 2 and false, while c = 1 gives flags = 3 and true.
    if (restartGroup.shouldExecute(flags and 1, (flags and 3) != 2)) {
        restartGroup.startDefaults()
        // The earlier vm is kept only when bit 1 of c is set and the defaults are still valid. In
        // every other case a view model is fetched, and the vm argument is ignored.
        if ((c and 1) != 0 && !restartGroup.defaultsInvalid()) {
            restartGroup.skipToGroupEnd()
        } else {
            restartGroup.startReplaceGroup(-924953623)
            // Composition fails here if no ViewModelStoreOwner is in scope, so this must be called
            // under a provider of one.
            val viewModelStoreOwner = ContextHolder.current(restartGroup)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val key = ViewModelScopeKey.creationExtras(viewModelStoreOwner)
            val current = ScopeLocals.currentScope(restartGroup)
            // The model is looked up in the owner's viewModelStore with its creation extras and
            // the current scope. For the same store, repeated compositions therefore ask for the
            // same PushViewModel.
            val init = MetadataUtils.resolveViewModel(
                PushViewModel::class,
                viewModelStoreOwner.viewModelStore,
                key,
                current
            )
            // end(false) closes the replace group opened above; it must pair with
            // startReplaceGroup.
            restartGroup.end(false)
            vm3 = init as PushViewModel
        }
        restartGroup.endDefaults()
        // The local is cast without a check, so a value of any other type throws
        // ClassCastException here.
        val currentNavHandler = restartGroup.consume(MainNavigationKt.localNavController) as NavHostController
        // The composable lambda key 604883150 must stay the same so the lambda's slots are found
        // again. ScreenContent receives the resolved vm3 and the current controller.
        NavScreens.surface(
            AppColors.screenBackground,
            Arrangement5.composableLambda(604883150, ScreenContent(vm3, currentNavHandler, 0), restartGroup),
            restartGroup,
            54
        )
    } else {
        restartGroup.skipToGroupEnd()
    }
    val scopeUpdate = restartGroup.endRestartGroup()
    if (scopeUpdate != null) {
        // The update object captures vm3, the resolved model, so a recomposition of this scope
        // passes it back in as vm.
        scopeUpdate.block = ViewModelHostUpdate(vm3, c, 0)
    }
}
