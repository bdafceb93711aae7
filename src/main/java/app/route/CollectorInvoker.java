/*
 * Composable lambda that hands one push view model to a screen chosen by kind: kind 0 goes to
 * ViewModelHost and any other value goes to jalmeZaScreen.
 */
package app.route;

import app.action2.JalmeZaScreenKt;
import app.push3.PushViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeEffects;
import androidx.compose.runtime.Composer;

public final class CollectorInvoker implements Function2 {
    public final PushViewModel host;
    public final int kind;

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxes the second argument, which must be an Integer, and delegates to the typed
        // overload.
        return invoke((Composer) obj, ((Integer) obj2).intValue());
    }

    public final Object invoke(Composer composer, int n) {
        switch (this.kind) {
            case 0:
                ComposeSections.ViewModelHost(host, composer, ComposeEffects.changedFlags(1));
                return Unit.INSTANCE;
            default:
                JalmeZaScreenKt.jalmeZaScreen(host, composer, ComposeEffects.changedFlags(1));
                return Unit.INSTANCE;
        }

    }

    public CollectorInvoker(PushViewModel pushViewModel, int i, int kind) {
        this.kind = kind;
        this.host = pushViewModel;
    }
}
