/*
 * Zero-argument callback that pushes a RootRoute onto a NavHostController, using the path captured
 * at construction. Mode 0 opens the wallet verify route. Mode 1 opens a web view with the path and
 * the guide URL from PreferenceManager. Any other mode opens book reserve. Every navigation passes
 * null options and extras, so the defaults apply.
 */
package app.navigation2;

import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager;

import kotlin.Unit;

import androidx.navigation.NavHostController;

import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

import kotlin.jvm.functions.Function0;

public final class RouteNavigator implements Function0 {

    public final int mode;

    public final NavHostController navigator;

    public final String path;

    public RouteNavigator(NavHostController navigator, String path, int mode) {
        this.mode = mode;
        this.navigator = navigator;
        this.path = path;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                RootRoute.WalletVerify walletVerify =
                        new RootRoute.WalletVerify(path);
                navigator.navigate(walletVerify, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                break;
            }
            case 1: {
                // PreferenceManager reads a missing GUIDE_URL preference as an empty string, so the
                // route never receives null.
                String webPath = PreferenceManager.INSTANCE.getGuideUrl();
                RootRoute.WebView webView =
                        new RootRoute.WebView(path, webPath);
                navigator.navigate(webView, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                break;
            }
            default: {
                RootRoute.BookReserve bookReserve =
                        new RootRoute.BookReserve(path);
                navigator.navigate(bookReserve, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
