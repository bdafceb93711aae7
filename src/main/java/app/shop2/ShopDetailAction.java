package app.shop2;

import gh.Unit;

import p8.z_2;

import tw.gov.dordador.imc.newtaipay.model.ShopListItem;
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

public final class ShopDetailAction implements vh.Function0 {
    public final z_2 navController;
    public final ShopListItem item;

    public ShopDetailAction(z_2 navController, ShopListItem shopListItem) {
        this.navController = navController;
        this.item = shopListItem;
    }

    @Override
    public final Object invoke() {
        // Only the item's id goes into the route. No other field of the item reaches the detail
        // screen from here.
        z_2.e(this.navController, new RootRoute.PointShopDetail(this.item.getId()));
        return Unit.a;
    }
}
