/*
 * Builds a no-argument callback that, when invoked, starts a PageTextLoader coroutine in the
 * stored scope and returns Unit at once without waiting for it. The loader receives the dialog
 * queue and the navigator from this object. The variant only chooses the mode number passed to the
 * loader.
 */
package app.forget;

import kotlin.Unit;

import app.dialogs.DialogQueue;

import kotlin.jvm.functions.Function0;

import app.navigation.RouteNavigator;


import kotlinx.coroutines.CoroutineScope;

public final class LaunchSyncAction implements Function0 {
    public final int variant;
    public final CoroutineScope scope;
    public final DialogQueue dialogQueue;
    public final RouteNavigator navController;

    public LaunchSyncAction(CoroutineScope coroutineScope, DialogQueue dialogQueue, RouteNavigator routeNavigator, int i) {
        this.variant = i;
        this.scope = coroutineScope;
        this.dialogQueue = dialogQueue;
        this.navController = routeNavigator;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        CoroutineScope coroutineScope = this.scope;
        RouteNavigator routeNavigator = this.navController;
        DialogQueue dialogQueue = this.dialogQueue;
        // Only variant 0 gives loader mode 0. Every other value, including negatives or 5, gives
        // mode 1.
        switch (i) {
            case 0:
                PageTextLoader pageTextLoader = new PageTextLoader(dialogQueue, routeNavigator, null, 0);
                // The Job returned by launch is dropped, so the loader is cancelled only when the
                // scope itself is cancelled.
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, pageTextLoader);
                break;
            default:
                PageTextLoader pageTextLoader2 = new PageTextLoader(dialogQueue, routeNavigator, null, 1);
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, pageTextLoader2);
                break;
        }
        return Unit.INSTANCE;
    }
}
