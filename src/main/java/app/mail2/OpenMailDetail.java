package app.mail2;

import gh.Unit;

import p8.z_2;

import tw.gov.dordador.imc.newtaipay.model.MailListItem;
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

import vh.Function0;

public final class OpenMailDetail implements Function0 {

    public final MailListItem item;

    public final z_2 navigator;

    public OpenMailDetail(z_2 navigator, MailListItem item) {
        this.navigator = navigator;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Only the item's id goes into the route, so item must be non-null; nothing else from the
        // list entry travels with it.
        RootRoute.MailRecordDetail meta = new RootRoute.MailRecordDetail(this.item.getId());
        z_2.e(this.navigator, meta);
        return Unit.INSTANCE;
    }
}
