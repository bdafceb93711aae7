/*
 * Composable callback that renders one of two push screens for a view model and callback, chosen
 * by kind.
 */
package app.push;

import kotlin.Unit;

import tw.gov.dordador.imc.newtaipay.ui.push.PushListUiKt;

public final class PushActionInvoker implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final PushListViewModel viewModel;
    public final kotlin.jvm.functions.Function0 callback;
    public final int flags;

    public PushActionInvoker(PushListViewModel pLVM, kotlin.jvm.functions.Function0 cb, int i, int flag, int kind) {
        this.kind = kind;
        this.viewModel = pLVM;
        this.callback = cb;
        this.flags = flag;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // kind 0 draws PushTabbedScreen and any other value draws PushListScreen. Both take the
        // Composer from p0, ignore p1, pass flags as the last argument, and return Unit.
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer cmp = (androidx.compose.runtime.Composer) p0;
                // Changed flags are computed from the constant 1, not from the p1 argument.
                int i = runtime.ComposeEffects.updateChangedFlags(1);
                PushListUiKt.PushTabbedScreen(this.viewModel, this.callback, cmp, i, this.flags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer cmp = (androidx.compose.runtime.Composer) p0;
                int i = runtime.ComposeEffects.updateChangedFlags(1);
                PushListUiKt.PushListScreen(this.viewModel, this.callback, cmp, i, this.flags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
