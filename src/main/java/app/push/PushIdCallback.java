package app.push;

import gh.c0_2;

import tw.gov.dordador.imc.newtaipay.ui.push.PushListUiKt;

public final class PushIdCallback implements vh.p_2 {
    public final int index;
    public final long id;

    public PushIdCallback(long id, int i, int index) {
        this.index = index;
        this.id = id;
    }

    @Override
    public final Object invoke(Object cmp, Object changed) {
        q2.p_2 cmp2 = (q2.p_2) cmp;
        int i = q2.c_2.E(1);
        // PushBackdrop takes its arguments in a different order from the constructor: derived
        // value first, composer last.
        PushListUiKt.PushBackdrop(i, index, id, cmp2);
        return c0_2.a;
    }
}
