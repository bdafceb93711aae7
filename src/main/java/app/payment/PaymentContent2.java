/*
 * Composable for the payment screen of one PaymentData. It reads the nav controller, the dialog
 * queue and a local service from composition locals, and derives the total price and the points
 * that can be used. It remembers three objects that are rebuilt only when their inputs change: a
 * handler for the verifiedResult navigation result, a submit effect and a point-data effect. It
 * then shows the content through ViewModelScaffold and leaves a lambda for recomposing this call
 * on its own.
 */
package app.payment;

import app.dialogs.DialogQueue;
import app.dialogs.DialogTextUtils;
import app.payment.effects.PointDataEffect;
import app.payment.ui.PaymentSubmitAction;
import theme.Color2;
import app.ui.navigation.MainNavigationKt;
import app.ui5.ViewModelScaffold;

import app.flow2.y1_2;

import kotlin.Unit;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;
import q2.t1_2;
import androidx.compose.runtime.Composer;
import q2.w0_2;

import tw.gov.dordador.imc.newtaipay.model.AvailablePointData;
import tw.gov.dordador.imc.newtaipay.model.PaymentMethod;
import tw.gov.dordador.imc.newtaipay.model.PointData;
import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentData;

import kotlin.jvm.functions.Function1;

public abstract class PaymentContent2 {

    public static final void render(PaymentData data, PaymentViewModel viewModel, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        // Every startRestartGroup here is matched by the endRestartGroup below, which runs on both
        // the execute path and the skip path.
        composerImpl.startRestartGroup(373283695);
        // Bits 1 to 3 of changed describe data. If the caller left them at 0, data is compared
        // with the stored slot, giving 4 when it changed and 2 when it is the same. For example,
        // changed 0 with the same data gives dirty 2.
        int dirty = (changed & 6) == 0 ? changed | (composerImpl.changed(data) ? 4 : 2) : changed;
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changedInstance(viewModel) ? 32 : 16;
        }
        // The first argument is false only when both parameters are known to be unchanged (2 + 16
        // = 18) and bit 0 is clear. Dirty 18 gives false, while dirty 20 (data changed) gives
        // true.
        if (composerImpl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            composerImpl.startDefaults();
            // When bit 0 of changed is set and the defaults are still valid, the defaults group is
            // skipped rather than run again.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            NavHostController navController = (NavHostController) composerImpl.consume(MainNavigationKt.localNavController);
            DialogQueue dialogQueue = (DialogQueue) composerImpl.consume(DialogTextUtils.localDialogQueue);
            i3.h_2 localService = (i3.h_2) composerImpl.consume(y1_2.i);
            boolean isPoint = data.getPaymentMethod() == PaymentMethod.POINT;
            int totalPrice = data.getItemPrice() * data.getItemCount();
            PointData pointData = (PointData) viewModel.pointData.getValue();
            AvailablePointData points;
            int available = 0;
            // available stays 0 when there is no point data or it has no points object.
            if (pointData != null && (points = pointData.getPoints()) != null) {
                available = points.getAmount();
            }
            // Caps usable points at the total: a total of 360 with 500 available gives 360, and
            // with 200 available gives 200.
            final int min = Math.min(totalPrice, available);
            boolean viewModelChanged = composerImpl.changedInstance(viewModel);
            Object resultHandler = composerImpl.rememberedValue();
            w0_2 empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // A new handler is created only on first composition (empty slot) or when the view
            // model instance changes. Otherwise observeResult gets the same remembered callback.
            if (viewModelChanged || resultHandler == empty) {
                resultHandler = new ResultHandler(viewModel, 0);
                composerImpl.updateRememberedValue(resultHandler);
            }
            MainNavigationKt.observeResult(navController, "verifiedResult", 0L, (Function1) resultHandler, composerImpl, 48, 4);
            int dataBits = dirty & 14;
            // dataBits == 4 means data was found to have changed. The non-short-circuit | makes
            // every changed() call run, so the composer reads its slots in the same order on every
            // pass.
            boolean submitChanged = composerImpl.changedInstance(viewModel) | dataBits == 4 | composerImpl.changed(isPoint) | composerImpl.changed(totalPrice);
            Object submitAction = composerImpl.rememberedValue();
            if (submitChanged || submitAction == empty) {
                submitAction = new PaymentSubmitAction(viewModel, data, isPoint, totalPrice, null);
                composerImpl.updateRememberedValue(submitAction);
            }
            q2.c_2.h(kotlin.Unit.INSTANCE, composerImpl, (kotlin.jvm.functions.Function2) submitAction);
            PointData latestPointData = (PointData) viewModel.pointData.getValue();
            // Unlike the submit key, isPoint is left out here, so a change in the payment method
            // alone does not rebuild the point effect.
            boolean effectChanged = composerImpl.changedInstance(viewModel) | dataBits == 4 | composerImpl.changed(totalPrice);
            Object pointEffect = composerImpl.rememberedValue();
            if (effectChanged || pointEffect == empty) {
                pointEffect = new PointDataEffect(viewModel, data, totalPrice, null);
                composerImpl.updateRememberedValue(pointEffect);
            }
            q2.c_2.h(latestPointData, composerImpl, (kotlin.jvm.functions.Function2) pointEffect);
            // ((dirty >> 3) & 14) moves the viewModel bits down a slot, so 32 becomes 4. 432 is 48
            // + 384, putting the value 6 in the three-bit slots of the color and content
            // arguments.
            ViewModelScaffold.showContent(viewModel, Color2.defaultColor, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-367770107, true, new PaymentContent(data, isPoint, totalPrice, viewModel, min, localService, navController), composerImpl, 54), composerImpl, ((dirty >> 3) & 14) | 432);
        } else {
            // Skipping keeps the previous output of this group unchanged.
            composerImpl.skipToGroupEnd();
        }
        t1_2 scopeUpdate = composerImpl.endRestartGroup();
        // A null scope update means there is nothing to attach. Otherwise d receives a
        // PaymentActionLambda built from the same data, view model and original changed value.
        if (scopeUpdate != null) {
            scopeUpdate.d = new PaymentActionLambda(data, viewModel, changed, 0);
        }
    }
}
