/*
 * No-argument navigation callback. Variant 0 pops the current back-stack entry and then, if a
 * route was given, navigates to it. Any other variant pushes a WalletCheck destination that wraps
 * the route. Both return Unit.
 */
package app.ui.route;

import kotlin.Unit;

import androidx.navigation.NavHostController;

import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

import kotlin.jvm.functions.Function0;

public final class RouteWalletCheckLambda implements Function0 {
    public final int variant;
    public final NavHostController navController;
    public final RootRoute route;

    public RouteWalletCheckLambda(NavHostController navController, RootRoute route, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.route = route;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                NavHostController navController = this.navController;
                // Popping first means a non-null route replaces the top entry instead of stacking
                // on it; with a null route the call only goes back one screen.
                navController.popBackStack();
                RootRoute route = this.route;
                if (route != null) {
                    navController.navigate(route, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Every other variant navigates to the wallet check for the route.
                this.navController.navigate(new RootRoute.WalletCheck(this.route), (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
