/*
 * Zero-argument navigation action: kind 0 navigates to the Invoice route singleton, and every
 * other kind calls goBack.
 */
package app.feature;

import kotlin.jvm.functions.Function0;
import app.navigation.RouteNavigator;
import kotlin.Unit;
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

public final class RouteAction implements Function0 {
    public final int kind;
    public final RouteNavigator navigator;

    public RouteAction(RouteNavigator routeNavigator, int i) {
        this.kind = i;
        this.navigator = routeNavigator;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                RouteNavigator.navigate(this.navigator, RootRoute.Invoice.INSTANCE);
                return Unit.INSTANCE;
            // Every nonzero kind lands here, negative values included, so invoke has no failing
            // branch.
            default:
                this.navigator.goBack();
                return Unit.INSTANCE;
        }
    }
}
