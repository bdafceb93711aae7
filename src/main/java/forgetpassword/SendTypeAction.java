package forgetpassword;

import androidx.lifecycle.y0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import tw.gov.dordador.imc.newtaipay.model.ForgetSendType;

/**
 * Kinds 0 and 1 set the send channel to SMS or EMAIL. Kind 2 and every other kind launch
 * ForgetCoroutine variant 1.
 */
public final class SendTypeAction implements Function0 {

    public final int kind;

    public final ForgetViewModel viewModel;

    public SendTypeAction(ForgetViewModel forgetViewModel, int i) {
        this.kind = i;
        this.viewModel = forgetViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.sendType.setValue(ForgetSendType.SMS);
                break;
            case 1:
                this.viewModel.sendType.setValue(ForgetSendType.EMAIL);
                break;
            case 2:
                ForgetViewModel forgetViewModel = this.viewModel;
                kotlinx.coroutines.BuildersKt.launch$default(y0_2.h(forgetViewModel), null, null, new ForgetCoroutine(forgetViewModel, null, 1), 3, null);
                break;
            // Repeats kind 2, so an unknown kind still launches variant 1.
            default:
                ForgetViewModel forgetViewModel2 = this.viewModel;
                kotlinx.coroutines.BuildersKt.launch$default(y0_2.h(forgetViewModel2), null, null, new ForgetCoroutine(forgetViewModel2, null, 1), 3, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
