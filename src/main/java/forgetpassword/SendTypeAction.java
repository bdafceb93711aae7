/*
 * A no-argument action on ForgetViewModel chosen by kind. The first two kinds switch the send
 * method; the rest start a ForgetCoroutine on viewModelScope and return Unit without waiting for
 * it.
 */
package forgetpassword;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import tw.gov.dordador.imc.newtaipay.model.ForgetSendType;

public final class SendTypeAction implements Function0 {

    public final int kind;

    public final ForgetViewModel viewModel;

    public SendTypeAction(ForgetViewModel forgetViewModel, int i) {
        this.kind = i;
        this.viewModel = forgetViewModel;
    }

    @Override
    public final Object invoke() {
        // kind 0 selects SMS and kind 1 selects EMAIL; only sendType changes, and other fields
        // such as email keep their values.
        switch (this.kind) {
            case 0:
                this.viewModel.sendType.setValue(ForgetSendType.SMS);
                break;
            case 1:
                this.viewModel.sendType.setValue(ForgetSendType.EMAIL);
                break;
            // kind 2 and every other kind launch the same ForgetCoroutine with selector 1.
            case 2:
                ForgetViewModel forgetViewModel = this.viewModel;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(forgetViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ForgetCoroutine(forgetViewModel, null, 1));
                break;
            default:
                ForgetViewModel forgetViewModel2 = this.viewModel;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(forgetViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ForgetCoroutine(forgetViewModel2, null, 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
