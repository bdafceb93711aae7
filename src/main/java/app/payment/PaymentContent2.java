package app.payment;

import app.dialogs.DialogQueue;
import app.dialogs.DialogTextUtils;
import app.payment.effects.PointDataEffect;
import app.payment.ui.PaymentSubmitAction;
import app.theme.Color2;
import app.ui.navigation.MainNavigationKt;
import app.ui5.ViewModelScaffold;

import app.flow2.y1_2;

import gh.c0_2;

import p8.z_2;

import q2.o_2;
import q2.p_2;
import q2.t1_2;
import q2.t_2;
import q2.w0_2;

import tw.gov.dordador.imc.newtaipay.model.AvailablePointData;
import tw.gov.dordador.imc.newtaipay.model.PaymentMethod;
import tw.gov.dordador.imc.newtaipay.model.PointData;
import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentData;

import vh.l_2;

public abstract class PaymentContent2 {

    public static final void render(PaymentData data, PaymentViewModel viewModel, p_2 composer, int changed) {
        t_2 composerImpl = (t_2) composer;
        composerImpl.d0(373283695);
        // Bits 6 hold the caller's state for data. When they are unset, record 4 if data changed
        // and 2 if not. For example, changed=0 with a new data gives dirty=4.
        int dirty = (changed & 6) == 0 ? changed | (composerImpl.f(data) ? 4 : 2) : changed;
        // Bits 48 hold the same state for viewModel: 32 means changed, 16 means unchanged.
        if ((changed & 48) == 0) {
            dirty |= composerImpl.h(viewModel) ? 32 : 16;
        }
        // The body is skipped only when both arguments are reported unchanged (2|16 = 18) and bit
        // 1 is clear.
        if (composerImpl.R(dirty & 1, (dirty & 19) != 18)) {
            composerImpl.W();
            if ((changed & 1) != 0 && !composerImpl.A()) {
                composerImpl.U();
            }
            composerImpl.q();
            z_2 navController = (z_2) composerImpl.j(MainNavigationKt.localNavController);
            DialogQueue dialogQueue = (DialogQueue) composerImpl.j(DialogTextUtils.localDialogQueue);
            i3.h_2 localService = (i3.h_2) composerImpl.j(y1_2.i);
            boolean isPoint = data.getPaymentMethod() == PaymentMethod.POINT;
            int totalPrice = data.getItemPrice() * data.getItemCount();
            PointData pointData = (PointData) viewModel.pointData.getValue();
            AvailablePointData points;
            int available = 0;
            // A missing pointData or points object leaves available at 0.
            if (pointData != null && (points = pointData.getPoints()) != null) {
                available = points.getAmount();
            }
            // Deductible points are capped at the total. For example, price 50 × count 3 = 150
            // with 200 available gives 150.
            final int min = Math.min(totalPrice, available);
            boolean viewModelChanged = composerImpl.h(viewModel);
            Object resultHandler = composerImpl.O();
            w0_2 empty = o_2.a;
            // The cached handler is reused until viewModel changes. It is created when the slot is
            // still empty.
            if (viewModelChanged || resultHandler == empty) {
                resultHandler = new ResultHandler(viewModel, 0);
                composerImpl.m0(resultHandler);
            }
            MainNavigationKt.observeResult(navController, "verifiedResult", 0L, (l_2) resultHandler, composerImpl, 48, 4);
            // dataBits == 4 means data was reported changed.
            int dataBits = dirty & 14;
            // The submit action is rebuilt when any value it captures changes.
            boolean submitChanged = composerImpl.h(viewModel) | dataBits == 4 | composerImpl.g(isPoint) | composerImpl.d(totalPrice);
            Object submitAction = composerImpl.O();
            if (submitChanged || submitAction == empty) {
                submitAction = new PaymentSubmitAction(viewModel, data, isPoint, totalPrice, null);
                composerImpl.m0(submitAction);
            }
            q2.c_2.h(c0_2.a, composerImpl, (vh.p_2) submitAction);
            // The value is read again here so the effect below is keyed on the latest point data.
            PointData latestPointData = (PointData) viewModel.pointData.getValue();
            // The effect captures viewModel, data and totalPrice, so a change to any of them
            // rebuilds it.
            boolean effectChanged = composerImpl.h(viewModel) | dataBits == 4 | composerImpl.d(totalPrice);
            Object pointEffect = composerImpl.O();
            if (effectChanged || pointEffect == empty) {
                pointEffect = new PointDataEffect(viewModel, data, totalPrice, null);
                composerImpl.m0(pointEffect);
            }
            q2.c_2.h(latestPointData, composerImpl, (vh.p_2) pointEffect);
            // ((dirty >> 3) & 14) moves viewModel's bits into the first argument's position; 432
            // adds the flags for the other two arguments. For example, dirty=32 gives 4.
            ViewModelScaffold.showContent(viewModel, Color2.defaultColor, y2.g_2.d(-367770107, new PaymentContent(data, isPoint, totalPrice, viewModel, min, localService, navController), composerImpl), composerImpl, ((dirty >> 3) & 14) | 432);
        } else {
            composerImpl.U();
        }
        // The recompose callback reuses the original changed value, not dirty.
        t1_2 scopeUpdate = composerImpl.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new PaymentActionLambda(data, viewModel, changed, 0);
        }
    }
}
