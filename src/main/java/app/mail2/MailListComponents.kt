/*
 * Draws one mail item as a card, and the screen that holds the list. MailItemRow emits a column
 * node with a header row holding the case number and the status, followed by the case type, the
 * subject and the formatted creation time. It creates each layout node through the composer's node
 * calls and the ComposeUiNode setters. MailListScreen resolves its view model from the current
 * ViewModelStoreOwner when none is passed, remembers an effect tied to the collected scroll state,
 * and hands the view model, list state and nav controller to NavScreens.Screen through
 * CardScreenContent. When a scope comes back, both functions register a restart lambda that holds
 * their original arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.mail2
import androidx.compose.ui.materialize

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.s_2
import app.ui5.NavScreens
import app.ui5.ScrollBindingKt
import app.coroutines2.CardScreenContent
import app.location.AppExtensionsKt
import app.location.DateFormats
import app.util.ArrayUtils
import app.util.ClickableModifiers
import app.providers.g6_2
import app.ui.navigation.MainNavigationKt
import app.ui5.jd_2
import app.ui5.sc_2
import app.ui5.sf_2
import app.ui5.tb_2
import app.ui5.ub_2
import app.ui.draw.x_2
import androidx.navigation.NavHostController as z_2
import androidx.compose.runtime.Composer as p_2
import androidx.compose.runtime.Composer as t_2
import app.resources.LibraryAndMailStrings
import rowrestart.RowRestartLambda
import screenrestart.ScreenRestartLambda
import theme.BoxDefaults
import theme.Color2
import theme.TextStyles
import tw.gov.dordador.imc.newtaipay.model.MailListItem

object MailListComponents {
    /**
     * This wraps LazyItemContent kind 0, which has no branch of its own in invoke and so runs the
     * else case there.
     */
    @JvmField
    val rowLambda = y2.b_2(LazyItemContent(0), false, 1783630457)

    @JvmStatic
    fun MailItemRow(item: MailListItem, onClick: () -> Unit, composer: p_2, changed: Int) {
        val composerImpl = composer as t_2
        composerImpl.startRestartGroup(730951458)
        // Bits 1-3 hold item's state (4 for changed, 2 for same) and bits 4-6 hold onClick's state
        // (32 for changed, 16 for same), ORed onto the caller's flags. With changed 0 and nothing
        // new, dirty is 18 and (18 and 0x13) is 18, so the row may be skipped. A new onClick gives
        // 34, which masks to 2, and the row is rebuilt.
        val dirty = (if (composerImpl.changed(item)) 4 else 2) or changed or (if (composerImpl.changedInstance(onClick)) 32 else 16)
        if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val modifier: FillElement = androidx.compose.foundation.layout.d_2.a
            val uiCornerShape = BoxDefaults.cornerShape
            val uiPrimary200 = Color2.uiPrimary200
            // The same 1f goes both to ArrayUtils.shadow and to sc_2.d as its width.
            val borderWidth = 1f
            // Each call wraps the previous result: ArrayUtils.shadow first, then sc_2.d with the
            // hairline color, then sf_2.b, all with one corner shape. clickableSurface and the
            // a_2.m step with 16f are added after that.
            val modifier3 = sf_2.b(
                sc_2.d(
                    ArrayUtils.shadow(modifier, uiCornerShape, uiPrimary200, 4f, borderWidth, 0f, composerImpl, 224694, 32),
                    borderWidth,
                    Color2.uiHairline,
                    uiCornerShape
                ),
                uiCornerShape
            )
            // Shifting dirty left by 6 moves onClick's change bits from 0x70 into 0x1c00, the
            // position of clickableSurface's fourth argument; for example, 32 becomes 0x800.
            val modifier5 = ClickableModifiers.clickableSurface(
                modifier3, Color2.surfaceColor, Color2.uiPrimary300, onClick, composerImpl,
                ((dirty shl 6) and 0x1c00) or 0x1b0
            )
            val padding = 16f
            val modifier7 = androidx.compose.foundation.layout.a_2.m(modifier5, padding)

            // Column node
            val column = n1.t_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composerImpl, 0)
            val columnHash = composerImpl.compoundKeyHash.hashCode()
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnModifier = composerImpl.materialize(modifier7)
            val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
            // On first composition a node is created with ComposeUiNode.Constructor. On later
            // passes the node already at this position is reused, and the setters below update it.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
            runtime.ComposeEffects.set(column, composerImpl, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
            runtime.ComposeEffects.set(columnLocals, composerImpl, setLocals)
            val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when the node is new or the slot holds a different
            // value, which saves a write on unchanged recompositions.
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                runtime.ComposeEffects.set(columnHash, composerImpl, setHash)
            }
            val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
            runtime.ComposeEffects.set(columnModifier, composerImpl, setModifier)

            // Header row: case number and status
            val rowAlignment = androidx.compose.ui.Alignment.CenterVertically
            val rowArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(10f))
            val modifier11 = androidx.compose.ui.Modifier
            val rowPadding = androidx.compose.foundation.layout.a_2.q(modifier11, 0.0f, 0.0f, 0.0f, 12f, 7)
            // The row uses the same Constructor and setters as the column, and its node stays open
            // until the endNode after the status text.
            val row = n1.i1_2.a(rowArrangement, rowAlignment, composerImpl, 54)
            val rowHash = composerImpl.compoundKeyHash.hashCode()
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowModifier = composerImpl.materialize(rowPadding)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            runtime.ComposeEffects.set(row, composerImpl, setMeasurePolicy)
            runtime.ComposeEffects.set(rowLocals, composerImpl, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                runtime.ComposeEffects.set(rowHash, composerImpl, setHash)
            }
            runtime.ComposeEffects.set(rowModifier, composerImpl, setModifier)
            val caseNo = item.caseNo
            val uiCaption2 = TextStyles.uiCaption2
            val uiText900 = Color2.uiText900
            if (!(1.0f > 0.0)) {
                o1.a_2.a("invalid weight; must be greater than zero")
            }
            // LayoutWeightElement(1.0f, true) gives the case number the row's remaining width,
            // which pushes the status text to the end.
            g6_2.d(
                caseNo, LayoutWeightElement(1.0f, true), uiText900, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                uiCaption2, composerImpl, 384, 12582912, 131064
            )
            val statusText = item.statusText
            val uiCaption1 = TextStyles.uiCaption1
            // The status text uses statusActiveColor when isCaseInProgress is true, and
            // statusInactiveColor otherwise.
            g6_2.d(
                statusText, modifier11,
                if (item.isCaseInProgress) Color2.statusActiveColor else Color2.statusInactiveColor,
                0L, null, 0L, null, null, 0L, 0, false, 0, 0, uiCaption1, composerImpl, 48, 12582912, 131064
            )
            // This closes the row, so the texts that follow become children of the column.
            composerImpl.endNode()

            val caseType = item.caseType
            val uiBody = TextStyles.uiBody
            g6_2.d(
                caseType, modifier11, uiText900, 0L, null, 0L, null, null, i0.d_2.d(24), 0, false, 0, 0,
                uiBody, composerImpl, 432, 12582960, 129016
            )
            val subject = item.subject
            val lineHeight = i0.d_2.d(20)
            g6_2.d(
                subject, androidx.compose.foundation.layout.a_2.q(modifier11, 0.0f, 2f, 0.0f, 0.0f, 13), uiText900,
                0L, null, 0L, null, null, lineHeight, 2, false, 1, 0, uiCaption1, composerImpl, 432, 12607920, 108536
            )
            // The creation time is formatted with DateFormats.createTimeFormat and passed as the
            // only argument of createTimeLabel.
            val formatted = jd_2.g(
                LibraryAndMailStrings.createTimeLabel.value as org.jetbrains.compose.resources.StringResource,
                arrayOf<Any?>(AppExtensionsKt.formatDate(item.createTime, DateFormats.createTimeFormat)),
                composerImpl
            )
            val uiLabel = TextStyles.uiLabel
            // The 16f value from the card chain is reused here as the second argument of a_2.q.
            g6_2.d(
                formatted, androidx.compose.foundation.layout.a_2.q(modifier11, 0.0f, padding, 0.0f, 0.0f, 13),
                Color2.dateTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, uiLabel, composerImpl,
                432, 12582912, 131064
            )
            // This closes the column; the two endNode calls must pair with the two
            // startReusableNode calls.
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        // Only when a scope comes back does it receive RowRestartLambda, built with the caller's
        // own changed value rather than dirty.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.d = RowRestartLambda(item, onClick, changed, 29)
        }
    }

    @JvmStatic
    fun MailListScreen(viewModel: MailListViewModel?, composer: p_2, changed: Int, defaults: Int) {
        var viewModel2 = viewModel
        val composerImpl = composer as t_2
        composerImpl.startRestartGroup(1915216895)
        // Bit 1 of defaults marks viewModel as omitted, and then its state is set to 2 without
        // calling changedInstance. Otherwise it is 4 or 2, depending on whether the instance
        // differs.
        var dirty = (if ((defaults and 1) == 0 && composerImpl.changedInstance(viewModel2)) 4 else 2) or changed
        if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            composerImpl.startDefaults()
            // When bit 0 of changed is set and the defaults are still valid, the defaults block is
            // skipped, and a defaulted viewModel has its change bits cleared.
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                composerImpl.skipToGroupEnd()
                if ((defaults and 1) != 0) {
                    dirty = dirty and 0xe.inv()
                }
            } else if ((defaults and 1) != 0) {
                // Default: resolve the view model from the current ViewModelStoreOwner
                composerImpl.startReplaceGroup(-924953623)
                // A missing owner stops composition with an IllegalStateException.
                val owner: ViewModelStoreOwner? = m8.a_2.a(composerImpl)
                if (owner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val extras = tb_2.a(owner)
                val scope = lk.b_2.a(composerImpl)
                // The view model is resolved from the owner's viewModelStore, with extras from
                // tb_2.a and the scope from lk.b_2.a.
                val resolved = ub_2.b(MailListViewModel::class, owner.viewModelStore, extras, scope)
                composerImpl.endReplaceGroup()
                viewModel2 = resolved as MailListViewModel
                // Clearing 0xe drops viewModel's change bits, since the caller did not pass the
                // resolved default.
                dirty = dirty and 0xe.inv()
            }
            val viewModel3 = viewModel2
            composerImpl.endDefaults()
            val navController = composerImpl.consume(MainNavigationKt.LocalNavController) as z_2
            val listState = x_2.a(0, composerImpl, 3)
            val scrollState = ScrollBindingKt.collectScrollState(listState, composerImpl)
            val key = scrollState.value
            // Both change checks always run because or does not short-circuit. The effect is
            // rebuilt when the scroll state or the view model changes, or when the slot is empty.
            val invalid = composerImpl.changed(scrollState) or composerImpl.changedInstance(viewModel3)
            var effect = composerImpl.rememberedValue()
            if (invalid || effect === androidx.compose.runtime.Composer.Empty) {
                effect = s_2(scrollState, viewModel3, null, 21)
                composerImpl.updateRememberedValue(effect)
            }
            // scrollState.value is passed as the key together with the remembered effect.
            q2.c_2.h(key, composerImpl, effect as Function2<*, *, *>)
            // The content lambda captures the resolved view model, the list state and the nav
            // controller. Only viewModel's change bits from dirty are passed on, merged with fixed
            // flags.
            NavScreens.Screen(
                viewModel3,
                Color2.screenBackground,
                y2.g_2.d(417385513, CardScreenContent(viewModel3, listState, navController, 5), composerImpl),
                composerImpl,
                (dirty and 0xe) or 0x1b0
            )
            // This write-back lets the restart lambda capture the resolved view model instead of
            // the null that may have been passed in.
            viewModel2 = viewModel3
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart lambda keeps the original changed and defaults, so a restart runs the
            // same default handling.
            scope.d = ScreenRestartLambda(viewModel2, changed, defaults, 17)
        }
    }
}
