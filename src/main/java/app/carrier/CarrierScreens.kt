package app.carrier

import androidx.compose.foundation.layout.LayoutWeightElement
import app.coroutines.SwitchLambda
import app.coroutines6.SuspendBody
import app.dialogs.DialogQueue
import app.dialogs.LocalDialogQueue
import app.dispatch4.SwitchFunction2
import app.lambdas.RecomposeLambda
import app.theme.Color2
import app.theme.TextStyles
import app.ui.navigation.LocalNavController
import app.ui5.NavScreens
import k3.p0_2
import app.providers.g6_2
import app.ui5.jd_2
import app.ui5.tb_2
import app.ui5.ub_2

object CarrierScreens {

    fun CarrierScreen(viewModel: CarrierViewModel?, composer: q2.p_2, changed: Int) {
        var screenViewModel = viewModel
        val composerImpl = composer as q2.t_2
        composerImpl.d0(1689027909)
        // Bit 2 is always set, so (dirty and 3) != 2 holds only when bit 1 of changed is set.
        val dirty = changed or 2
        if (composerImpl.R(dirty and 1, (dirty and 3) != 2)) {
            composerImpl.W()
            // In the other branch the argument is replaced by a CarrierViewModel resolved from the
            // current store owner.
            if ((changed and 1) != 0 && !composerImpl.A()) {
                composerImpl.U()
            } else {
                // Default view model, resolved from the current store owner
                composerImpl.b0(-924953623)
                val storeOwner = m8.a_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = tb_2.a(storeOwner)
                val scope = lk.b_2.a(composerImpl)
                val resolved = ub_2.b(CarrierViewModel::class, storeOwner.viewModelStore, extras, scope)
                composerImpl.p(false)
                screenViewModel = resolved as CarrierViewModel
            }
            val currentViewModel = screenViewModel
            composerImpl.q()

            val navController = composerImpl.j(LocalNavController) as p8.z_2
            val dialogQueue = composerImpl.j(LocalDialogQueue) as DialogQueue

            // The scope is created only while the slot holds the empty marker. Later
            // recompositions reuse the same scope.
            var rememberedScope = composerImpl.O()
            val empty = q2.o_2.a
            if (rememberedScope == empty) {
                rememberedScope = q2.c_2.o(composerImpl)
                composerImpl.m0(rememberedScope)
            }
            val coroutineScope = rememberedScope as hi.c0_2

            val startEvent = androidx.lifecycle.p_2.ON_START
            // The ON_START handler is rebuilt only when the view model changes. Otherwise the
            // stored one is kept.
            val viewModelChanged = composerImpl.h(currentViewModel)
            var onStart = composerImpl.O()
            if (viewModelChanged || onStart == empty) {
                onStart = CarrierScreenActions(currentViewModel, 0)
                composerImpl.m0(onStart)
            }
            ob.h0_2.a(startEvent, null, onStart as () -> Unit, composerImpl, 6)

            // The effect body captures these three values, so it is rebuilt when any of them
            // changes.
            val effectChanged = composerImpl.h(currentViewModel) or composerImpl.h(coroutineScope) or
                    composerImpl.h(dialogQueue)
            var effect = composerImpl.O()
            if (effectChanged || effect == empty) {
                val body = SuspendBody(currentViewModel, coroutineScope, dialogQueue, null, 5)
                composerImpl.m0(body)
                effect = body
            }
            q2.c_2.h(Unit, composerImpl, effect as suspend hi.c0_2.() -> Unit)

            // The handler captures four values. If any one changes without a rebuild, it would act
            // on a stale one.
            val actionChanged = composerImpl.h(navController) or composerImpl.h(coroutineScope) or
                    composerImpl.h(dialogQueue) or composerImpl.h(currentViewModel)
            var onAction = composerImpl.O()
            if (actionChanged || onAction == empty) {
                val action = SwitchLambda(navController, coroutineScope, dialogQueue, currentViewModel, 11)
                composerImpl.m0(action)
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
            // This keeps the resolved view model for the restart lambda below, rather than the
            // caller's argument.
            screenViewModel = currentViewModel
        } else {
            composerImpl.U()
        }
        val updateScope = composerImpl.t()
        if (updateScope != null) {
            // On recomposition the screen is called again with the same changed bits.
            updateScope.d = RecomposeLambda(screenViewModel, changed, 14)
        }
    }

    fun InvoiceItem(msg: fk.c0_2, composer: q2.p_2, changed: Int) {
        val composerImpl = composer as q2.t_2
        composerImpl.d0(1194602057)
        // dirty gets 4 or 2 from f(msg), or-ed with the caller's changed bits. Bits 1 to 3 (mask
        // 0xe) go to jd_2.f.
        val dirty = (if (composerImpl.f(msg)) 4 else 2) or changed
        if (composerImpl.R(dirty and 1, (dirty and 3) != 2)) {
            val verticalAlignment = c3.c_2.g0
            val arrangement = n1.i.i(8f)
            val rowModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.d_2.a, 16f, 0.0f, 2
            )
            val rowMeasurePolicy = n1.i1_2.a(arrangement, verticalAlignment, composerImpl, 54)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materialized = c3.a_2.c(rowModifier, composerImpl)
            val constructor = c4.i.b
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.p0()
            }
            q2.c_2.A(rowMeasurePolicy, composerImpl, c4.i.f)
            q2.c_2.A(localMap, composerImpl, c4.i.e)
            val setCompositeKeyHash = c4.i.g
            if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
                aa.q_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            q2.c_2.A(materialized, composerImpl, c4.i.d)

            // 6dp bullet in front of the text
            n1.n_2.a(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.m(c3.o_2.c, 6f),
                    Color2.bullet,
                    p0_2.a
                ),
                composerImpl,
                6
            )

            val text = jd_2.f(msg, composerImpl, dirty and 0xe)
            val style = TextStyles.body
            val color = Color2.bodyText
            // With the constant weight 1.0f, this check never fails.
            if (!(1.0f > 0.0)) {
                o1.a_2.a("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill lets the text take the row width left after the 6dp bullet and
            // the 8dp spacing.
            g6_2.d(
                text, LayoutWeightElement(1.0f, true), color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                style, composerImpl, 384, 12582912, 131064
            )
            composerImpl.p(true)
        } else {
            composerImpl.U()
        }
        val updateScope = composerImpl.t()
        if (updateScope != null) {
            // The restart uses ContentLambda index 0, which calls InvoiceItem again with the same
            // msg.
            updateScope.d = ContentLambda(msg, changed, 0)
        }
    }
}
