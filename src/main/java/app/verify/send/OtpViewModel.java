package app.verify.send;

import androidx.lifecycle.y0_2;

import app.coroutines.SuspendWorker;

import app.tasks.f0_2;

import ji.j_2;

import flow.d_2;
import flow.o_2;

import app.util.z5_2;

import otp.OTPViewModel;

import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType;

public final class OtpViewModel extends OTPViewModel {

    public final j_2 events = z5_2.a(0, 7, null);

    public final d_2 eventFlow = o_2.t(events);

    @Override // otp.OTPViewModel
    public final void verify() {
        // Only EMAIL accounts use the email input; every other account type falls through to the
        // mobile input.
        if (accountType == OTPAccountType.EMAIL) {
            String str = (String) emailInput.getValue();
            // The two launches differ only in the input string and the trailing 0 or 1.
            f0_2.B(y0_2.h(this), null, new VerifySendJob(this, str, null, 0), 3);
            return;
        }
        String str2 = (String) mobileInput.getValue();
        f0_2.B(y0_2.h(this), null, new VerifySendJob(this, str2, null, 1), 3);
    }

    @Override // otp.OTPViewModel
    public final void dismiss() {
        f0_2.B(y0_2.h(this), null, new SuspendWorker(this, null, 29), 3);
    }
}
