package app.bookmark4;

import gh.Unit;

import p8.z_2;

import tw.gov.dordador.imc.newtaipay.model.BookmarkBookItem;
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

import vh.Function0;

public final class OpenBookAction implements Function0 {
    public final z_2 navigator;
    public final BookmarkBookItem item;

    /**
     * item must be non-null. Its id is read on each invoke, not in the constructor.
     */
    public OpenBookAction(z_2 navigator, BookmarkBookItem item) {
        this.navigator = navigator;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // A new route is built on every call from the item's current id.
        RootRoute.Book book = new RootRoute.Book(item.getId());
        z_2.e(navigator, book);
        return Unit.a;
    }
}
