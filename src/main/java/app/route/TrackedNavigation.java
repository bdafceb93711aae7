/*
 * Click handlers where each kind logs a click code on the push view model, then navigates to the
 * matching route. Kind 0 logs rent compensation and opens FeeRent, 1 logs admin fine and opens
 * FeeFine, 2 logs parking payment and opens FeeParking, and any other value logs the city mail
 * case query and opens MailRecord.
 */
package app.route;

import app.push3.PushViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

import tw.gov.dordador.imc.newtaipay.model.TrackClickCode;
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

public final class TrackedNavigation implements Function0 {
    public final PushViewModel host;
    public final int kind;
    public final NavHostController navigator;

    @Override
    public final Object invoke() {
        NavHostController navHostController = navigator;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // The click is tracked before navigation starts, so if trackClick throws, no
                // navigation happens.
                this.host.trackClick(TrackClickCode.PAY_RENT_COMPENSATION);
                NavHostController.navigate(navHostController, RootRoute.FeeRent.INSTANCE);
                return unit;
            case 1:
                this.host.trackClick(TrackClickCode.PAY_ADMIN_FINE);
                NavHostController.navigate(navHostController, RootRoute.FeeFine.INSTANCE);
                return unit;
            case 2:
                this.host.trackClick(TrackClickCode.PAY_PARKING_PAYMENT);
                NavHostController.navigate(navHostController, RootRoute.FeeParking.INSTANCE);
                return unit;
            default:
                this.host.trackClick(TrackClickCode.CITY_MAIL_CASE_QUERY);
                NavHostController.navigate(navHostController, RootRoute.MailRecord.INSTANCE);
                return unit;
        }
    }

    public TrackedNavigation(PushViewModel pushViewModel, NavHostController navHostController, int i) {
        this.kind = i;
        this.host = pushViewModel;
        this.navigator = navHostController;
    }
}
