package app.billing;

import androidx.compose.foundation.lazy.LazyItemScope;

import app.compose.ComposerEmpty;

import java.util.List;

import tw.gov.dordador.imc.newtaipay.model.FineBillItem;

import tw.gov.dordador.imc.newtaipay.model.RentBillItem;

/**
 * Lazy list row content. Kind 0 renders rent rows and any other kind renders fine rows, each
 * selectable by its index.
 */
public final class BillItemListLambda implements vh.r_2 {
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
                q2.p_2 p13 = (q2.p_2) p3;
                int intValue2 = ((Number) p4).intValue();
                // If neither bit of 6 is set, the scope is compared now and recorded as 4 when
                // changed or 2 when unchanged.
                int i = intValue2 & 6;
                int dirty = i == 0 ? (((q2.t_2) p13).f(p12) ? 4 : 2) | intValue2 : intValue2;
                // The index uses the same scheme within 48: 32 when changed, 16 when unchanged.
                if ((intValue2 & 48) == 0) {
                    dirty |= ((q2.t_2) p13).d(intValue) ? 32 : 16;
                }
                q2.t_2 composerImpl = (q2.t_2) p13;
                // (dirty & 147) equal to 146 is the all-unchanged pattern, which lets the composer
                // skip this row.
                if (composerImpl.R(dirty & 1, (dirty & 147) != 146)) {
                    // The index must lie within items, and the element must be a RentBillItem.
                    RentBillItem item = (RentBillItem) this.items.get(intValue);
                    composerImpl.b0(185538115);
                    Integer num = (Integer) this.vm.selectedItem.getValue();
                    // A row is selected only when selectedItem equals its index; a null
                    // selectedItem selects no row.
                    boolean selected = num != null && num.intValue() == intValue;
                    boolean isRent = this.vm.getIsRent();
                    // The remembered click handler is rebuilt when the selection, the view model or the index changed.
                    boolean changed = composerImpl.g(selected) | composerImpl.h(this.vm)
                            | ((((dirty & 112) ^ 48) > 32 && composerImpl.d(intValue)) || (dirty & 48) == 32);
                    Object remembered = composerImpl.O();
                    // ComposerEmpty means nothing is remembered yet, so the first composition
                    // always creates a handler.
                    if (changed || remembered == ComposerEmpty.INSTANCE) {
                        remembered = new SelectValueAction(selected, this.vm, intValue);
                        composerImpl.m0(remembered);
                    }
                    BillComponentsKt.RentItemRow(item, selected, isRent, (vh.a_2) remembered, composerImpl, 0);
                    composerImpl.p(false);
                } else {
                    // A skipped row keeps its previous output.
                    composerImpl.U();
                }
                return gh.c0_2.a;
            }
            default: {
                LazyItemScope p14 = (LazyItemScope) p1;
                int intValue3 = ((Number) p2).intValue();
                q2.p_2 p15 = (q2.p_2) p3;
                int intValue4 = ((Number) p4).intValue();
                int i3 = intValue4 & 6;
                int dirty2 = i3 == 0 ? (((q2.t_2) p15).f(p14) ? 4 : 2) | intValue4 : intValue4;
                if ((intValue4 & 48) == 0) {
                    dirty2 |= ((q2.t_2) p15).d(intValue3) ? 32 : 16;
                }
                q2.t_2 composerImpl3 = (q2.t_2) p15;
                if (composerImpl3.R(dirty2 & 1, (dirty2 & 147) != 146)) {
                    // Same flow as kind 0, but with FineBillItem and SelectValueCopyAction.
                    FineBillItem item2 = (FineBillItem) this.items.get(intValue3);
                    composerImpl3.b0(1806084379);
                    Integer num2 = (Integer) this.vm.selectedItem.getValue();
                    boolean selected2 = num2 != null && num2.intValue() == intValue3;
                    boolean isRent2 = this.vm.getIsRent();
                    boolean changed2 = composerImpl3.g(selected2) | composerImpl3.h(this.vm)
                            | ((((dirty2 & 112) ^ 48) > 32 && composerImpl3.d(intValue3)) || (dirty2 & 48) == 32);
                    Object remembered2 = composerImpl3.O();
                    if (changed2 || remembered2 == ComposerEmpty.INSTANCE) {
                        remembered2 = new SelectValueCopyAction(selected2, this.vm, intValue3);
                        composerImpl3.m0(remembered2);
                    }
                    BillComponentsKt.FineItemRow(item2, selected2, isRent2, (vh.a_2) remembered2, composerImpl3, 0);
                    composerImpl3.p(false);
                } else {
                    composerImpl3.U();
                }
                return gh.c0_2.a;
            }
        }
    }
}
