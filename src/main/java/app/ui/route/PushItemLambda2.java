package app.ui.route;

import app.call.c0_2;

import q2.b1_2;

import tw.gov.dordador.imc.newtaipay.model.PushListItem;
import tw.gov.dordador.imc.newtaipay.ui.push.PushListUiKt;

import vh.l_2;
import vh.p_2;

/**
 * The variant is fixed by which constructor is used, so the casts in invoke always match the types
 * that were stored.
 */
public final class PushItemLambda2 implements p_2 {
    // 0 forwards to the content card, 1 to the push list row.
    public final int variant;
    public final Object primary;
    public final Object secondary;
    public final boolean leadingFlag;
    public final boolean middleFlag;
    public final boolean trailingFlag;
    public final gh.e_2 callback;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Variant 0: primary and secondary are app.call.c0_2 values and callback is a vh.a_2.
     */
    public PushItemLambda2(c0_2 primary, c0_2 secondary, boolean leadingFlag, boolean middleFlag, boolean trailingFlag, vh.a_2 callback, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.leadingFlag = leadingFlag;
        this.middleFlag = middleFlag;
        this.trailingFlag = trailingFlag;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 1: secondary holds the b1_2 and callback the l_2, so these fields are read with
     * different types than in variant 0.
     */
    public PushItemLambda2(PushListItem primary, boolean leadingFlag, boolean middleFlag, boolean trailingFlag, b1_2 secondary, l_2 callback, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.primary = primary;
        this.leadingFlag = leadingFlag;
        this.middleFlag = middleFlag;
        this.trailingFlag = trailingFlag;
        this.secondary = secondary;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                q2.p_2 composer = (q2.p_2) obj;
                ((Integer) obj2).intValue();
                // The low bit of changedFlags is always set before it is passed on.
                RootComponents.ContentCard((c0_2) this.primary, (c0_2) this.secondary, this.leadingFlag, this.middleFlag, this.trailingFlag, (vh.a_2) this.callback, composer, q2.c_2.E(this.changedFlags | 1), this.defaultFlags);
                // Written fully qualified because the imported c0_2 is app.call.c0_2, the argument
                // type, not this result.
                return gh.c0_2.a;
            default:
                q2.p_2 composer2 = (q2.p_2) obj;
                ((Integer) obj2).intValue();
                PushListUiKt.PushListRow((PushListItem) this.primary, this.leadingFlag, this.middleFlag, this.trailingFlag, (b1_2) this.secondary, (l_2) this.callback, composer2, q2.c_2.E(this.changedFlags | 1), this.defaultFlags);
                return gh.c0_2.a;
        }
    }
}
