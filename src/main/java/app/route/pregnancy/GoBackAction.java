/*
 * A back-press handler for a screen that shows a web view. If the web view has an earlier page, it
 * goes back within the web history. Otherwise it pops the navigation back stack to leave the
 * screen. Every variant from 0 upward behaves in exactly this way, and each returns Unit.
 */
package app.route.pregnancy;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

import com.multiplatform.webview.web.WebViewNavigator;

public final class GoBackAction implements Function0 {
    /**
     * Selects a branch of the switch, but every branch runs the same steps, so the value has no
     * effect on behaviour.
     */
    public final int variant;
    public final WebViewNavigator navigator;
    public final NavHostController navController;

    public GoBackAction(WebViewNavigator navigator, NavHostController navController, int variant) {
        this.variant = variant;
        this.navigator = navigator;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        final WebViewNavigator webViewNavigator = this.navigator;
        switch (this.variant) {
            case 0:
                // Web history takes priority: the screen itself is popped only when the web view
                // reports that it cannot go back.
                if (webViewNavigator.getCanGoBack()) {
                    webViewNavigator.navigateBack();
                } else {
                    this.navController.popBackStack();
                }
                return Unit.INSTANCE;
            case 1:
                if (webViewNavigator.getCanGoBack()) {
                    webViewNavigator.navigateBack();
                } else {
                    this.navController.popBackStack();
                }
                return Unit.INSTANCE;
            case 2:
                if (webViewNavigator.getCanGoBack()) {
                    webViewNavigator.navigateBack();
                } else {
                    this.navController.popBackStack();
                }
                return Unit.INSTANCE;
            case 3:
                if (webViewNavigator.getCanGoBack()) {
                    webViewNavigator.navigateBack();
                } else {
                    this.navController.popBackStack();
                }
                return Unit.INSTANCE;
            default:
                if (webViewNavigator.getCanGoBack()) {
                    webViewNavigator.navigateBack();
                } else {
                    this.navController.popBackStack();
                }
                return Unit.INSTANCE;
        }
    }
}
