/*
 * Click action that navigates the given NavHostController to the RootRoute.Book destination built
 * from the bookmark item's id each time it is invoked, passing no NavOptions and no
 * Navigator.Extras, then returns Unit.
 */
package app.bookmark4;

import kotlin.Unit;

import androidx.navigation.NavHostController;

import tw.gov.dordador.imc.newtaipay.model.BookmarkBookItem;
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

import kotlin.jvm.functions.Function0;

public final class OpenBookAction implements Function0 {
    public final NavHostController navigator;
    public final BookmarkBookItem item;

    public OpenBookAction(NavHostController navigator, BookmarkBookItem item) {
        this.navigator = navigator;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        RootRoute.Book book = new RootRoute.Book(item.getId());
        navigator.navigate(book, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
        return Unit.INSTANCE;
    }
}
