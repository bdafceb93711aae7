package app.map.actions;

import kotlin.Unit;

import tw.gov.dordador.imc.newtaipay.model.StoreListItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectStoreAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final StoreListItem item;

    /**
     * kind does not change the result: every value builds the same DetailKey.
     */
    public SelectStoreAction(Function1 onSelect, StoreListItem item, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // A new key is built from the item's id on every call. Because keys compare by id,
                // repeated clicks produce equal keys.
                DetailKey key = new DetailKey(item.getId());
                onSelect.invoke(key);
                break;
            }
            default: {
                DetailKey key = new DetailKey(item.getId());
                onSelect.invoke(key);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
