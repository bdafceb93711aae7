/*
 * Composable callback that draws PushBackdrop for a stored index and id, taking the Composer from
 * its first argument.
 */
package app.push;

import kotlin.Unit;

import tw.gov.dordador.imc.newtaipay.ui.push.PushListUiKt;

public final class PushIdCallback implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final long id;

    public PushIdCallback(long id, int i, int index) {
        this.index = index;
        this.id = id;
    }

    @Override
    public final Object invoke(Object cmp, Object changed) {
        androidx.compose.runtime.Composer cmp2 = (androidx.compose.runtime.Composer) cmp;
        // The second argument is ignored, and changed flags come from the constant 1.
        int i = runtime.ComposeEffects.updateChangedFlags(1);
        PushListUiKt.PushBackdrop(i, index, id, cmp2);
        return kotlin.Unit.INSTANCE;
    }
}
