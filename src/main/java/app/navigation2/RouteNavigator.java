package app.navigation2;

import app.location.AppPrefs;

import gh.Unit;

import p8.z_2;

import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

import vh.Function0;

public final class RouteNavigator implements Function0 {

    public final int mode;

    public final z_2 navigator;

    public final String path;

    public RouteNavigator(z_2 navigator, String path, int mode) {
        this.mode = mode;
        this.navigator = navigator;
        this.path = path;
    }

    @Override
    public final Object invoke() {
        // Mode 0 opens WalletVerify, mode 1 a WebView, and every other mode BookReserve, each with
        // path.
        switch (mode) {
            case 0: {
                RootRoute.WalletVerify walletVerify =
                        new RootRoute.WalletVerify(path);
                z_2.e(navigator, 
                        walletVerify);
                break;
            }
            case 1: {
                String guidPath = "GUIDE_URL";
                String webPath = AppPrefs.getPlainPrefs().getString(guidPath);
                // A missing GUIDE_URL preference becomes an empty string, so the route never
                // receives null.
                if (webPath == null) {
                    webPath = "";
                }
                RootRoute.WebView webView =
                        new RootRoute.WebView(path, webPath);
                z_2.e(navigator, 
                        webView);
                break;
            }
            default: {
                RootRoute.BookReserve bookReserve =
                        new RootRoute.BookReserve(path);
                z_2.e(navigator, 
                        bookReserve);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
