/*
 * Builds the navigation callback that opens the change-OTP-account screen, prefilled with a
 * contact value from the profile view model. The kind chosen at construction picks either SMS with
 * the mobile number or email with the address. invoke reads the profile when it is called, not
 * when it is built, so later profile updates are used.
 */
package app.invoice.ui;

import kotlin.Unit;

import androidx.navigation.NavHostController;

import tw.gov.dordador.imc.newtaipay.model.ProfileData;
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType;
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

public final class ChangeOtpAccountAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final NavHostController navigator;
    public final ProfileViewModel viewModel;

    public ChangeOtpAccountAction(NavHostController navigator, ProfileViewModel viewModel, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Kind 0 selects SMS; every other value, including negatives, goes to the email branch.
        switch (this.kind) {
            case 0: {
                NavHostController navigator = this.navigator;
                ProfileData profile = this.viewModel.getProfile();
                // If no profile is loaded or no mobile number is set, the route gets an empty
                // string instead of null.
                String mobile = profile != null ? profile.getMobile() : null;
                RootRoute.ChangeOTPAccount route =
                        new RootRoute.ChangeOTPAccount(mobile != null ? mobile : "",
                                OTPAccountType.SMS);
                // Navigates with no options or extras, so the navigator's default back-stack
                // behaviour applies.
                navigator.navigate(route, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                break;
            }
            default: {
                NavHostController navigator = this.navigator;
                ProfileData profile = this.viewModel.getProfile();
                String email = profile != null ? profile.getEmail() : null;
                RootRoute.ChangeOTPAccount route =
                        new RootRoute.ChangeOTPAccount(email != null ? email : "",
                                OTPAccountType.EMAIL);
                navigator.navigate(route, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
