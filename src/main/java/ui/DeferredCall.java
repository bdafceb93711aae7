/*
 * Replays one of four screen calls, chosen by kind. Each instance stores three objects plus two
 * masks. On invoke, it casts them back to the types the chosen call needs and passes the Composer
 * received as the first argument. The second argument is never used, and the result is always
 * Unit.INSTANCE.
 */
package ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import runtime.ComposeEffects;

import resources.CarrierResult;
import resources.ResourceProvider2;

import tw.gov.dordador.imc.newtaipay.model.ProductSortType;

import lambdas.ComposableLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.bookmark4.BookmarkScreenKt;
import app.bookmark4.BookmarkViewModel;
import app.shop2.ShopListViewModel;
import app.shop2.ShopSearchKt;

public final class DeferredCall implements Function2 {
    public final int kind;
    public final Object first;
    public final int changed;
    public final Object second;
    public final Object third;
    public final int defaults;

    /**
     * Always builds kind 1. Here changed is the second parameter, whereas the six-argument
     * constructor takes changed after third.
     */
    public DeferredCall(Object first, int changed, CarrierResult second, ComposableLambda third, int defaults) {
        this.kind = 1;
        this.first = first;
        this.changed = changed;
        this.second = second;
        this.third = third;
        this.defaults = defaults;
    }

    /**
     * The caller picks kind. Kinds 0 and 2 and every other value each select a different call in
     * invoke. The types stored in first, second and third must match that choice.
     */
    public DeferredCall(Object first, Object second, Object third, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A mismatch between kind and the stored types shows up only here, as a ClassCastException
        // at invoke time, not at construction.
        switch(this.kind) {
            case 0:
                MutableState state = (MutableState)this.first;
                Modifier modifier = (Modifier)this.second;
                Function0 action = (Function0)this.third;
                Composer composer0 = (Composer)p1;
                // Kinds 0, 2 and the default branch force bit 0 of changed and pass defaults
                // through unchanged. For example, changed 4 becomes 5.
                int flags0 = this.changed | 1;
                FeePaymentViewModel.render(state, modifier, action, composer0, ComposeEffects.updateFlags(flags0), this.defaults);
                break;
            case 1:
                CarrierResult carrier = (CarrierResult)this.second;
                ComposableLambda content = (ComposableLambda)this.third;
                Composer composer1 = (Composer)p1;
                // Kind 1 swaps the roles of the two masks. It forces bit 0 of defaults and passes
                // that result as the flags, while changed goes to provide as a plain argument. For
                // example, defaults 2 becomes 3.
                int flags1 = this.defaults | 1;
                ResourceProvider2.provide(this.first, this.changed, carrier, content, composer1, ComposeEffects.updateFlags(flags1));
                break;
            case 2:
                String query = (String)this.first;
                ProductSortType sort = (ProductSortType)this.second;
                ShopListViewModel shopViewModel = (ShopListViewModel)this.third;
                Composer composer2 = (Composer)p1;
                int flags2 = this.changed | 1;
                ShopSearchKt.SearchBar(query, sort, shopViewModel, composer2, ComposeEffects.updateFlags(flags2), this.defaults);
                break;
            // Every kind other than 0, 1 and 2 lands here, including negative values. For example,
            // kind 3 or kind -1 renders BookmarkRow from two strings and a BookmarkViewModel.
            default:
                String title = (String)this.first;
                String subtitle = (String)this.second;
                BookmarkViewModel bookmarkViewModel = (BookmarkViewModel)this.third;
                Composer composer3 = (Composer)p1;
                int flags3 = this.changed | 1;
                BookmarkScreenKt.BookmarkRow(title, subtitle, bookmarkViewModel, composer3, ComposeEffects.updateFlags(flags3), this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
