/*
 * Zero-argument callback that dispatches on index: 0 runs the view model's verify, and any other
 * value resets resendCountdown to 0.
 */
package otp;

import kotlin.Unit;

public final class OTPActionFunction implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final OTPViewModel viewModel;

    public OTPActionFunction(OTPViewModel viewModel, int v) {
        this.index = v;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                viewModel.verify();
                break;
            default:
                viewModel.resendCountdown.setValue(0);
                break;
        }
        // A Function0 must return an Object, so Unit is returned.
        return kotlin.Unit.INSTANCE;
    }
}
