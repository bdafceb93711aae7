/*
 * Builds the carrier screen and its invoice rows through the Compose runtime's group API.
 * CarrierScreen resolves a CarrierViewModel and reads the navigation controller and dialog queue
 * from composition locals. It remembers a coroutine scope, an ON_START callback, an effect body
 * and an action handler, then passes the view model and a content lambda to
 * NavScreens.showContent. InvoiceItem draws one row made of a 6dp bullet and weighted text. Each
 * function ends by attaching a restart lambda so it can be re-run on its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.carrier
import androidx.compose.ui.materialize

import androidx.compose.foundation.layout.LayoutWeightElement
import app.coroutines.SwitchLambda
import app.coroutines6.SuspendBody
import app.dialogs.DialogQueue
import app.dialogs.LocalDialogQueue
import app.dispatch4.SwitchFunction2
import app.lambdas.RecomposeLambda
import theme.Color2
import app.theme.TextStyles
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import app.ui5.NavScreens
import k3.p0_2
import app.providers.g6_2
import app.ui5.jd_2
import app.ui5.tb_2
import app.ui5.ub_2

object CarrierScreens {

    fun CarrierScreen(viewModel: CarrierViewModel?, composer: androidx.compose.runtime.Composer, changed: Int) {
        var screenViewModel = viewModel
        val composerImpl = composer as androidx.compose.runtime.Composer
        composerImpl.startRestartGroup(1689027909)
        // Bit 1 is always set, so (dirty and 3) is 3 when the caller set bit 0 and 2 otherwise.
        // For example, changed = 0 gives dirty = 2, which lets shouldExecute skip the body, while
        // changed = 1 gives 3, which runs it.
        val dirty = changed or 2
        if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            composerImpl.startDefaults()
            // The passed view model is kept only when bit 0 of changed is set and defaults are
            // still valid. On every other path the parameter is replaced by one resolved from the
            // store owner.
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                composerImpl.skipToGroupEnd()
            } else {
                // Default view model, resolved from the current store owner
                composerImpl.startReplaceGroup(-924953623)
                val storeOwner = m8.a_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = tb_2.a(storeOwner)
                val scope = lk.b_2.a(composerImpl)
                val resolved = ub_2.b(CarrierViewModel::class, storeOwner.viewModelStore, extras, scope)
                composerImpl.endReplaceGroup()
                screenViewModel = resolved as CarrierViewModel
            }
            val currentViewModel = screenViewModel
            composerImpl.endDefaults()

            val navController = composerImpl.consume(LocalNavController) as androidx.navigation.NavHostController
            val dialogQueue = composerImpl.consume(LocalDialogQueue) as DialogQueue

            // On first composition rememberedValue returns Composer.Empty, so the scope is created
            // once and stored in the slot. Later compositions read it back, and the values below
            // are keyed on this same instance.
            var rememberedScope = composerImpl.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (rememberedScope == empty) {
                rememberedScope = q2.c_2.o(composerImpl)
                composerImpl.updateRememberedValue(rememberedScope)
            }
            val coroutineScope = rememberedScope as kotlinx.coroutines.CoroutineScope

            val startEvent = androidx.lifecycle.p_2.ON_START
            val viewModelChanged = composerImpl.changedInstance(currentViewModel)
            var onStart = composerImpl.rememberedValue()
            // The callback is rebuilt only when the view model instance differs from the last one,
            // so it never stays bound to an old view model.
            if (viewModelChanged || onStart == empty) {
                onStart = CarrierScreenActions(currentViewModel, 0)
                composerImpl.updateRememberedValue(onStart)
            }
            ob.h0_2.a(startEvent, null, onStart as () -> Unit, composerImpl, 6)

            // This uses or instead of || so every changedInstance call runs in each composition;
            // short-circuiting would skip slot reads and shift later remembered values.
            val effectChanged = composerImpl.changedInstance(currentViewModel) or composerImpl.changedInstance(coroutineScope) or
                    composerImpl.changedInstance(dialogQueue)
            var effect = composerImpl.rememberedValue()
            if (effectChanged || effect == empty) {
                val body = SuspendBody(currentViewModel, coroutineScope, dialogQueue, null, 5)
                composerImpl.updateRememberedValue(body)
                effect = body
            }
            q2.c_2.h(Unit, composerImpl, effect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

            val actionChanged = composerImpl.changedInstance(navController) or composerImpl.changedInstance(coroutineScope) or
                    composerImpl.changedInstance(dialogQueue) or composerImpl.changedInstance(currentViewModel)
            var onAction = composerImpl.rememberedValue()
            if (actionChanged || onAction == empty) {
                // The handler captures four instances and is rebuilt when any of them changes; it
                // is also threaded into the content lambda below.
                val action = SwitchLambda(navController, coroutineScope, dialogQueue, currentViewModel, 11)
                composerImpl.updateRememberedValue(action)
                onAction = action
            }
            val actionHandler = onAction as (Any?) -> Unit

            NavScreens.showContent(
                currentViewModel,
                Color2.screenBackground,
                y2.g_2.d(2089525467, SwitchFunction2(17, currentViewModel, actionHandler), composerImpl),
                composerImpl,
                432
            )
            // The resolved instance is stored so the restart lambda re-runs the screen with it
            // instead of the possibly null parameter.
            screenViewModel = currentViewModel
        } else {
            composerImpl.skipToGroupEnd()
        }
        // A scope comes back only when this group can be restarted. It receives a RecomposeLambda
        // carrying the view model and the original changed flags.
        val updateScope = composerImpl.endRestartGroup()
        if (updateScope != null) {
            updateScope.d = RecomposeLambda(screenViewModel, changed, 14)
        }
    }

    fun InvoiceItem(msg: org.jetbrains.compose.resources.StringResource, composer: androidx.compose.runtime.Composer, changed: Int) {
        val composerImpl = composer as androidx.compose.runtime.Composer
        composerImpl.startRestartGroup(1194602057)
        // Bit 2 marks msg as changed. With changed = 0, a new msg gives dirty = 4 and (dirty and
        // 3) = 0, which runs the body; the same msg gives 2 and allows skipping.
        val dirty = (if (composerImpl.changed(msg)) 4 else 2) or changed
        if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            val arrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8f))
            val rowModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.d_2.a, 16f, 0.0f, 2
            )
            val rowMeasurePolicy = n1.i1_2.a(arrangement, verticalAlignment, composerImpl, 54)
            val compositeKeyHash = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = composerImpl.materialize(rowModifier)
            val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
            // A layout node is created on first insertion; otherwise the existing node is reused
            // and only the setters below update it.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            runtime.ComposeEffects.set(rowMeasurePolicy, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            runtime.ComposeEffects.set(localMap, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                runtime.ComposeEffects.set(compositeKeyHash, composerImpl, setCompositeKeyHash)
            }
            runtime.ComposeEffects.set(materialized, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetModifier)

            // 6dp bullet in front of the text
            n1.n_2.a(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.m(androidx.compose.ui.Modifier, 6f),
                    Color2.bullet,
                    p0_2.a
                ),
                composerImpl,
                6
            )

            // Only the bits of dirty that belong to msg are passed on to the string lookup.
            val text = jd_2.f(msg, composerImpl, dirty and 0xe)
            val style = TextStyles.body
            val color = Color2.bodyText
            if (!(1.0f > 0.0)) {
                o1.a_2.a("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill true gives the text all the row width left after the bullet and
            // the 8dp spacing.
            g6_2.d(
                text, LayoutWeightElement(1.0f, true), color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                style, composerImpl, 384, 12582912, 131064
            )
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        val updateScope = composerImpl.endRestartGroup()
        if (updateScope != null) {
            // Index 0 of ContentLambda calls InvoiceItem again with the same msg, so a restart
            // re-renders only this row.
            updateScope.d = ContentLambda(msg, changed, 0)
        }
    }
}
