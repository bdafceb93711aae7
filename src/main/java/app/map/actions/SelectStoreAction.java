/*
 * Click handler for one store in a list: invoking it wraps the item's id in a new
 * StoreMapActionType.Detail, passes that to onSelect, then returns Unit. The object holds no
 * mutable state, so it can be invoked any number of times, and each call builds a separate Detail
 * from the same id.
 */
package app.map.actions;

import kotlin.Unit;

import tw.gov.dordador.imc.newtaipay.model.StoreListItem;
import tw.gov.dordador.imc.newtaipay.ui.store.map.StoreMapActionType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectStoreAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final StoreListItem item;

    /**
     * kind does not change the result: every value builds the same Detail action.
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
                // item.getId() is read at invoke time, not in the constructor.
                StoreMapActionType.Detail key = new StoreMapActionType.Detail(item.getId());
                onSelect.invoke(key);
                break;
            }
            default: {
                StoreMapActionType.Detail key = new StoreMapActionType.Detail(item.getId());
                onSelect.invoke(key);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
