/*
 * Applies a category choice to a StoreListViewModel and then reports it: when clear is true
 * categoryId is set to null, otherwise to the item's id, and onChange is always called afterwards
 * with FeePaymentScreenKt.INSTANCE.
 */
package app.map.actions;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import tw.gov.dordador.imc.newtaipay.model.CategoryItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategorySelectAction implements Function0 {
    public final boolean clear;
    public final StoreListViewModel store;
    public final CategoryItem item;
    public final Function1 onChange;

    public CategorySelectAction(boolean clear, StoreListViewModel store, CategoryItem item, Function1 onChange) {
        this.clear = clear;
        this.store = store;
        this.item = item;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke() {
        MutableState state = store.categoryId;
        // The state is written before onChange runs, so a callback that reads categoryId already
        // sees the new value.
        if (clear) {
            state.setValue(null);
        } else {
            state.setValue(item.getId());
        }
        onChange.invoke(FeePaymentScreenKt.INSTANCE);
        return Unit.INSTANCE;
    }
}
