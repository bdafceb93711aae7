/*
 * Redraws one bill row from arguments captured at construction, as a Function2 that receives a
 * Composer and an int. Kind 0 casts the item to FineBillItem and calls FineItemRow. Any other kind
 * casts it to RentBillItem and calls RentItemRow, so the item must match the kind or the cast
 * throws. Both paths pass the captured selected, enabled and onClick values unchanged and ignore
 * the int argument.
 */
package app.billing;

import runtime.ComposeEffects;

import tw.gov.dordador.imc.newtaipay.model.FineBillItem;

import tw.gov.dordador.imc.newtaipay.model.RentBillItem;

public final class BillItemLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final boolean selected;
    public final Object item;

    public BillItemLambda(Object obj, boolean z, boolean z2, kotlin.jvm.functions.Function0 function0, int i, int i2) {
        this.kind = i2;
        this.item = obj;
        this.selected = z;
        this.enabled = z2;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                androidx.compose.runtime.Composer p12 = (androidx.compose.runtime.Composer) p1;
                ((Number) p2).intValue();
                // The flags passed to the row come from ComposeEffects.updateFlags(1), not from
                // the int argument.
                int flags = ComposeEffects.updateFlags(1);
                BillComponentsKt.FineItemRow((FineBillItem) this.item, this.selected, this.enabled, this.onClick, p12, flags);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer p13 = (androidx.compose.runtime.Composer) p1;
                ((Number) p2).intValue();
                int flags2 = ComposeEffects.updateFlags(1);
                BillComponentsKt.RentItemRow((RentBillItem) this.item, this.selected, this.enabled, this.onClick, p13, flags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
