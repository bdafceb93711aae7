/*
 * Opens the detail screen for one event by navigating the NavHostController to
 * RootRoute.EventDetail with the event's id. The item is fixed at construction, so each invoke
 * opens the same event.
 */
package app.event;

import kotlin.Unit;

import androidx.navigation.NavHostController;

import tw.gov.dordador.imc.newtaipay.model.EventListItem;
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

public final class EventDetailAction implements kotlin.jvm.functions.Function0 {
    public final NavHostController navController;
    public final EventListItem item;

    public EventDetailAction(NavHostController navController, EventListItem eventListItem) {
        this.navController = navController;
        this.item = eventListItem;
    }

    @Override
    public final Object invoke() {
        // Passing null NavOptions and Extras gives default navigation behaviour, and each call
        // pushes a new destination.
        this.navController.navigate(new RootRoute.EventDetail(this.item.getId()), (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
        return Unit.INSTANCE;
    }
}
