/*
 * A no-argument action that dismisses the current navigation target and then starts follow-up work
 * on ForgetViewModel's viewModelScope, chosen by kind. Dismissal comes first in every branch, and
 * the launched coroutine runs on its own, so invoke returns Unit before that work finishes.
 */
package forgetpassword;

import app.dispatch2.WalletSuspendTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import navigation.NavigationAction;
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData;

public final class VerifyAction implements Function0 {

    public final int kind;

    public final NavigationAction navigation;

    public final ForgetViewModel viewModel;

    public VerifyAction(NavigationAction navigationAction, ForgetViewModel forgetViewModel, int i) {
        this.kind = i;
        this.navigation = navigationAction;
        this.viewModel = forgetViewModel;
    }

    @Override
    public final Object invoke() {
        // kind 0 launches ForgetCoroutine with selector 0 and kind 1 launches it with selector 2,
        // so these two actions differ only in that selector.
        switch (this.kind) {
            case 0:
                NavigationAction.dismiss(this.navigation);
                ForgetViewModel forgetViewModel = this.viewModel;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(forgetViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ForgetCoroutine(forgetViewModel, null, 0));
                break;
            case 1:
                NavigationAction.dismiss(this.navigation);
                ForgetViewModel forgetViewModel2 = this.viewModel;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(forgetViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ForgetCoroutine(forgetViewModel2, null, 2));
                break;
            default:
                NavigationAction.dismiss(this.navigation);
                ForgetViewModel forgetViewModel3 = this.viewModel;
                // verifyData is read when invoke runs, so the task gets whatever it held at that
                // moment; if it is still null, a default CommonVerifyData is built so the task is
                // never handed null.
                CommonVerifyData commonVerifyData = (CommonVerifyData) forgetViewModel3.verifyData.getValue();
                if (commonVerifyData == null) {
                    commonVerifyData = new CommonVerifyData(null, null, 3, null);
                }
                // WalletSuspendTask receives the view model and that data, with selector 19.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(forgetViewModel3), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WalletSuspendTask(forgetViewModel3, commonVerifyData, null, 19));
                break;
        }
        return Unit.INSTANCE;
    }
}
