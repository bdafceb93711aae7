/*
 * Turns a fixed route index into one navigation event. invoke passes the event chosen by
 * routeIndex to callback and returns Unit, so one class can back several handlers that differ only
 * in the index they were built with.
 */
package app.bookmark;

import app.map.actions.MapShortcutEvent;

import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

public final class RouteNavigator implements kotlin.jvm.functions.Function0 {

    /**
     * The index is fixed at construction, so each instance always sends the same event.
     */
    public final int routeIndex;

    public final kotlin.jvm.functions.Function1 callback;

    public RouteNavigator(kotlin.jvm.functions.Function1 function1, int route) {
        this.routeIndex = route;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 6 each map to their own event. Any other value, such as -1 or 7, falls to
        // the default and sends RootRoute.WalletRecord.
        switch (routeIndex) {
            case 0:
                {
                    callback.invoke(PrimaryShortcutEvent.INSTANCE);
                    break;
                }
            case 1:
                {
                    callback.invoke(SecondaryShortcutEvent.INSTANCE);
                    break;
                }
            case 2:
                {
                    callback.invoke(MapShortcutEvent.INSTANCE);
                    break;
                }
            case 3:
                {
                    callback.invoke(RootRoute.CarbonCheck.INSTANCE);
                    break;
                }
            case 4:
                {
                    callback.invoke(RootRoute.EventSerial.INSTANCE);
                    break;
                }
            case 5:
                {
                    callback.invoke(RootRoute.Transfer.INSTANCE);
                    break;
                }
            case 6:
                {
                    callback.invoke(RootRoute.Binding.INSTANCE);
                    break;
                }
            default:
                {
                    callback.invoke(RootRoute.WalletRecord.INSTANCE);
                    break;
                }
        }
        // Unit is returned whichever branch ran, because Function0 must produce a value.
        return kotlin.Unit.INSTANCE;
    }
}
