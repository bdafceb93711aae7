package app.ui.route;

import gh.c0_2;

import p8.z_2;

import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

import vh.a_2;

/**
 * Navigation callback chosen by variant: variant 0 calls f() on the controller and then navigates
 * to the captured route.
 */
public final class RouteWalletCheckLambda implements a_2 {
    public final int variant;
    public final z_2 navController;
    public final RootRoute route;

    public RouteWalletCheckLambda(z_2 navController, RootRoute route, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.route = route;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                z_2 navController = this.navController;
                navController.f();
                RootRoute route = this.route;
                // With a null route, variant 0 only calls f() and navigates nowhere.
                if (route != null) {
                    z_2.e(navController, route);
                }
                return c0_2.a;
            default:
                // Every other variant navigates to the wallet check for the route.
                z_2.e(this.navController, new RootRoute.WalletCheck(this.route));
                return c0_2.a;
        }
    }
}
