/*
 * Function0 that tells the NavHostController to navigate to the voucher detail route for one
 * voucher item, with no navigation options or extras.
 */
package app.ui.content;

import kotlin.Unit;

import androidx.navigation.NavHostController;

import tw.gov.dordador.imc.newtaipay.model.VoucherItem;
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

import kotlin.jvm.functions.Function0;

public final class VoucherDetailAction implements Function0 {
    public final NavHostController service;
    public final VoucherItem item;

    public VoucherDetailAction(NavHostController service, VoucherItem item) {
        this.service = service;
        this.item = item;
    }

    @Override
    public Object invoke() {
        // The item's id and type are read when the action runs, not when it is constructed.
        service.navigate(new RootRoute.VoucherDetail(item.getId(), item.getType()), (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
        return kotlin.Unit.INSTANCE;
    }
}
