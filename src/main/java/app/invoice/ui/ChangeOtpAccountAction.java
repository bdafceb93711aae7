package app.invoice.ui;

import gh.c0_2;

import p8.z_2;

import tw.gov.dordador.imc.newtaipay.model.ProfileData;
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType;
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

public final class ChangeOtpAccountAction implements vh.a_2 {
    public final int kind;
    public final z_2 navigator;
    public final ProfileViewModel viewModel;

    public ChangeOtpAccountAction(z_2 navigator, ProfileViewModel viewModel, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Kind 0 opens the SMS change screen with the mobile number; every other kind opens the
        // email screen.
        switch (this.kind) {
            case 0: {
                z_2 navigator = this.navigator;
                ProfileData profile = this.viewModel.getProfile();
                // A missing profile or mobile gives null here, and the route then gets an empty
                // string, never null.
                String mobile = profile != null ? profile.getMobile() : null;
                RootRoute.ChangeOTPAccount route =
                        new RootRoute.ChangeOTPAccount(mobile != null ? mobile : "",
                                OTPAccountType.SMS);
                z_2.e(navigator, route);
                break;
            }
            default: {
                z_2 navigator = this.navigator;
                ProfileData profile = this.viewModel.getProfile();
                String email = profile != null ? profile.getEmail() : null;
                RootRoute.ChangeOTPAccount route =
                        new RootRoute.ChangeOTPAccount(email != null ? email : "",
                                OTPAccountType.EMAIL);
                z_2.e(navigator, route);
                break;
            }
        }
        return c0_2.a;
    }
}
