package app.billing;

import app.compose.ComposeEffects;

import tw.gov.dordador.imc.newtaipay.model.FineBillItem;

import tw.gov.dordador.imc.newtaipay.model.RentBillItem;

public final class BillItemLambda implements vh.p_2 {
    public final int kind;
    public final boolean enabled;
    public final vh.a_2 onClick;
    public final boolean selected;
    public final Object item;

    /**
     * kind comes from the last argument; item must match it, or the cast in invoke fails.
     */
    public BillItemLambda(Object obj, boolean z, boolean z2, vh.a_2 function0, int i, int i2) {
        this.kind = i2;
        this.item = obj;
        this.selected = z;
        this.enabled = z2;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Kind 0 treats item as a FineBillItem and any other kind as a RentBillItem.
        switch (kind) {
            case 0:
                q2.p_2 p12 = (q2.p_2) p1;
                ((Number) p2).intValue();
                // Always passes updateFlags(1), whatever flags the caller sent.
                int flags = ComposeEffects.updateFlags(1);
                BillComponentsKt.FineItemRow((FineBillItem) this.item, this.selected, this.enabled, this.onClick, p12, flags);
                return gh.c0_2.a;
            default:
                q2.p_2 p13 = (q2.p_2) p1;
                ((Number) p2).intValue();
                int flags2 = ComposeEffects.updateFlags(1);
                BillComponentsKt.RentItemRow((RentBillItem) this.item, this.selected, this.enabled, this.onClick, p13, flags2);
                return gh.c0_2.a;
        }
    }
}
