/*
 * Opens the detail page for one point-shop item by navigating to RootRoute.PointShopDetail with
 * the item's id. The item is fixed at construction, so repeated invokes open the same shop.
 */
package app.shop2;

import kotlin.Unit;

import androidx.navigation.NavHostController;

import tw.gov.dordador.imc.newtaipay.model.ShopListItem;
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

public final class ShopDetailAction implements kotlin.jvm.functions.Function0 {
    public final NavHostController navController;
    public final ShopListItem item;

    public ShopDetailAction(NavHostController navController, ShopListItem shopListItem) {
        this.navController = navController;
        this.item = shopListItem;
    }

    @Override
    public final Object invoke() {
        // Null NavOptions and Extras mean default navigation, and each call pushes another
        // destination onto the back stack.
        this.navController.navigate(new RootRoute.PointShopDetail(this.item.getId()), (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
        return Unit.INSTANCE;
    }
}
