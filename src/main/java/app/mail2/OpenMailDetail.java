/*
 * Click callback that navigates to the mail record detail route for the captured item's id, with
 * no nav options or extras. The item and controller are fixed at construction, so each list row
 * needs its own instance.
 */
package app.mail2;

import kotlin.Unit;

import androidx.navigation.NavHostController;

import tw.gov.dordador.imc.newtaipay.model.MailListItem;
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

import kotlin.jvm.functions.Function0;

public final class OpenMailDetail implements Function0 {

    public final MailListItem item;

    public final NavHostController navigator;

    public OpenMailDetail(NavHostController navigator, MailListItem item) {
        this.navigator = navigator;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        RootRoute.MailRecordDetail meta = new RootRoute.MailRecordDetail(this.item.getId());
        this.navigator.navigate(meta, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
        return Unit.INSTANCE;
    }
}
