package app.ui.content;

import gh.c0_2;

import p8.z_2;

import tw.gov.dordador.imc.newtaipay.model.VoucherItem;
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

import vh.a_2;

/**
 * Opens the detail route for one voucher through the given service.
 */
public final class VoucherDetailAction implements a_2 {
    public final z_2 service;
    public final VoucherItem item;

    public VoucherDetailAction(z_2 service, VoucherItem item) {
        this.service = service;
        this.item = item;
    }

    @Override
    public Object invoke() {
        // item must be non-null; its id and type are read each time this runs.
        z_2.e(service, new RootRoute.VoucherDetail(item.getId(), item.getType()));
        return c0_2.a;
    }
}
