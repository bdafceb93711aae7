package app.push;

import gh.c0_2;

import tw.gov.dordador.imc.newtaipay.ui.push.PushListUiKt;

/**
 * Renders one of two push screens. The kind is fixed at construction, and flags are passed through
 * unchanged.
 */
public final class PushActionInvoker implements vh.p_2 {
    public final int kind;
    public final PushListViewModel viewModel;
    public final vh.a_2 callback;
    public final int flags;

    public PushActionInvoker(PushListViewModel pLVM, vh.a_2 cb, int i, int flag, int kind) {
        this.kind = kind;
        this.viewModel = pLVM;
        this.callback = cb;
        this.flags = flag;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Only kind 0 gives the tabbed screen. Every other value, including unexpected ones, falls
        // to PushListScreen.
        switch (this.kind) {
            case 0: {
                q2.p_2 cmp = (q2.p_2) p0;
                int i = q2.c_2.E(1);
                PushListUiKt.PushTabbedScreen(this.viewModel, this.callback, cmp, i, this.flags);
                return c0_2.a;
            }
            default: {
                q2.p_2 cmp = (q2.p_2) p0;
                int i = q2.c_2.E(1);
                PushListUiKt.PushListScreen(this.viewModel, this.callback, cmp, i, this.flags);
                return c0_2.a;
            }
        }
    }
}
