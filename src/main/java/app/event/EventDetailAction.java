package app.event;

import gh.Unit;

import p8.z_2;

import tw.gov.dordador.imc.newtaipay.model.EventListItem;
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

public final class EventDetailAction implements vh.Function0 {
    public final z_2 navController;
    public final EventListItem item;

    public EventDetailAction(z_2 navController, EventListItem eventListItem) {
        this.navController = navController;
        this.item = eventListItem;
    }

    @Override
    public final Object invoke() {
        // Only the item's id goes into the route. No other field of the item reaches the detail
        // screen from here.
        z_2.e(this.navController, new RootRoute.EventDetail(this.item.getId()));
        return Unit.a;
    }
}
