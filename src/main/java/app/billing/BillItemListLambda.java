/*
 * Draws the row at a given index of a lazy list of bills, as a Function4 of item scope, index,
 * Composer and change flags. Kind 0 treats the list as RentBillItem values and draws RentItemRow.
 * Any other kind treats it as FineBillItem values and draws FineItemRow. A row is marked selected
 * when the view model's selectedItem equals its index, and its click handler toggles that
 * selection, so at most one index is selected at a time.
 */
package app.billing;

import androidx.compose.foundation.lazy.LazyItemScope;


import java.util.List;

import tw.gov.dordador.imc.newtaipay.model.FineBillItem;

import tw.gov.dordador.imc.newtaipay.model.RentBillItem;

public final class BillItemListLambda implements kotlin.jvm.functions.Function4 {
    public final int kind;
    public final List items;
    public final JalmeZaViewModel vm;

    public BillItemListLambda(List list, JalmeZaViewModel jalmeZaViewModel, int i) {
        this.kind = i;
        this.items = list;
        this.vm = jalmeZaViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (kind) {
            case 0: {
                LazyItemScope p12 = (LazyItemScope) p1;
                int intValue = ((Number) p2).intValue();
                androidx.compose.runtime.Composer p13 = (androidx.compose.runtime.Composer) p3;
                int intValue2 = ((Number) p4).intValue();
                // Incoming flags are kept as they are when their bits under mask 6 (scope) and
                // mask 48 (index) are already set; only the missing parts are filled in from the
                // composer's checks of the scope and the index.
                int i = intValue2 & 6;
                int dirty = i == 0 ? (((androidx.compose.runtime.Composer) p13).f(p12) ? 4 : 2) | intValue2 : intValue2;
                if ((intValue2 & 48) == 0) {
                    dirty |= ((androidx.compose.runtime.Composer) p13).d(intValue) ? 32 : 16;
                }
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) p13;
                // When shouldExecute returns false the whole row is skipped through
                // skipToGroupEnd, so the item lookup and the handler code below do not run.
                if (composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    // get throws IndexOutOfBoundsException when the index is outside the list, and
                    // the cast fails if the list holds another type.
                    RentBillItem item = (RentBillItem) this.items.get(intValue);
                    composerImpl.startReplaceGroup(185538115);
                    Integer num = (Integer) this.vm.selectedItem.getValue();
                    // Example: a selectedItem of 2 makes only row 2 selected, and a null
                    // selectedItem leaves every row unselected.
                    boolean selected = num != null && num.intValue() == intValue;
                    // vm.isRent() goes into the third argument of RentItemRow, the slot that
                    // BillItemLambda fills from its enabled field.
                    boolean isRent = this.vm.isRent();
                    // The remembered click handler is rebuilt when the selection, the view model or the index changed.
                    boolean changed = composerImpl.changed(selected) | composerImpl.changedInstance(this.vm)
                            | ((((dirty & 112) ^ 48) > 32 && composerImpl.changed(intValue)) || (dirty & 48) == 32);
                    Object remembered = composerImpl.rememberedValue();
                    // A handler is also built on the first composition, while the slot still holds
                    // the Empty marker.
                    if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new SelectValueAction(selected, this.vm, intValue);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // startReplaceGroup above and endReplaceGroup below must stay paired around
                    // the row.
                    BillComponentsKt.RentItemRow(item, selected, isRent, (kotlin.jvm.functions.Function0) remembered, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                LazyItemScope p14 = (LazyItemScope) p1;
                int intValue3 = ((Number) p2).intValue();
                androidx.compose.runtime.Composer p15 = (androidx.compose.runtime.Composer) p3;
                int intValue4 = ((Number) p4).intValue();
                int i3 = intValue4 & 6;
                int dirty2 = i3 == 0 ? (((androidx.compose.runtime.Composer) p15).f(p14) ? 4 : 2) | intValue4 : intValue4;
                if ((intValue4 & 48) == 0) {
                    dirty2 |= ((androidx.compose.runtime.Composer) p15).d(intValue3) ? 32 : 16;
                }
                androidx.compose.runtime.Composer composerImpl3 = (androidx.compose.runtime.Composer) p15;
                if (composerImpl3.shouldExecute((dirty2 & 147) != 146, dirty2 & 1)) {
                    // Same steps as the rent branch, but with FineBillItem rows and a
                    // SelectValueCopyAction handler.
                    FineBillItem item2 = (FineBillItem) this.items.get(intValue3);
                    composerImpl3.startReplaceGroup(1806084379);
                    Integer num2 = (Integer) this.vm.selectedItem.getValue();
                    boolean selected2 = num2 != null && num2.intValue() == intValue3;
                    boolean isRent2 = this.vm.isRent();
                    boolean changed2 = composerImpl3.changed(selected2) | composerImpl3.changedInstance(this.vm)
                            | ((((dirty2 & 112) ^ 48) > 32 && composerImpl3.changed(intValue3)) || (dirty2 & 48) == 32);
                    Object remembered2 = composerImpl3.rememberedValue();
                    if (changed2 || remembered2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered2 = new SelectValueCopyAction(selected2, this.vm, intValue3);
                        composerImpl3.updateRememberedValue(remembered2);
                    }
                    BillComponentsKt.FineItemRow(item2, selected2, isRent2, (kotlin.jvm.functions.Function0) remembered2, composerImpl3, 0);
                    composerImpl3.endReplaceGroup();
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
