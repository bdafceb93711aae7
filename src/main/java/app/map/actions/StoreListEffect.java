/*
 * Composable content lambda for a store entry: invoke treats its first argument as the Composer
 * and its second as an Integer, then renders the item as a card or a row with onAction as the
 * callback.
 */
package app.map.actions;

import kotlin.Unit;

import androidx.compose.foundation.layout.BoxScope;

import androidx.compose.runtime.Composer;

import tw.gov.dordador.imc.newtaipay.model.StoreListItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class StoreListEffect implements Function2 {
    public final int kind;
    public final BoxScope boxScope;
    public final StoreListItem item;
    public final Function1 onAction;

    public StoreListEffect(BoxScope boxScope, StoreListItem item, Function1 onAction, int index, int kind) {
        this.kind = kind;
        this.boxScope = boxScope;
        this.item = item;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object placeholder, Object attrs) {
        int kind = this.kind;
        Composer composer = (Composer) placeholder;
        ((Integer) attrs).getClass();
        // kind 0 draws StoreListItemCard inside boxScope; any other kind draws StoreListItemRow,
        // which takes no BoxScope. Each branch derives its changed flags from its own constant, 7
        // for the card and 1 for the row.
        switch (kind) {
            case 0:
                int changed = runtime.ComposeEffects.updateChangedFlags(7);
                StoreListItemViewsKt.StoreListItemCard(boxScope, item, onAction, composer, changed);
                break;
            default:
                int changed1 = runtime.ComposeEffects.updateChangedFlags(1);
                StoreListItemViewsKt.StoreListItemRow(item, onAction, composer, changed1);
                break;
        }
        return Unit.INSTANCE;
    }
}
