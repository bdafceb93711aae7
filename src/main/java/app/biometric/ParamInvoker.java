/*
 * Wraps a single Function1 in a Function2 whose meaning depends on kind. Kinds 0 and 1 render
 * AuthScreens.ScreenBody or HomeScreenKt.MenuSection with the function as their argument. Any
 * other kind treats the call as a lazy-list key lookup: it passes the ListItemScope to the
 * function and returns the resulting ItemKey.
 */
package app.biometric;

import androidx.compose.runtime.Composer;
import app.home2.HomeScreenKt;
import app.lazylist.ItemKey;
import app.lazylist.ListItemScope;
import runtime.ComposeEffects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamInvoker implements Function2 {
    public final int kind;
    public final Function1 $tmp0;

    public ParamInvoker(int i, int kind, Function1 function1) {
        this.kind = kind;
        this.$tmp0 = function1;
    }

    /**
     * Builds kind 2, the key-lookup branch.
     */
    public ParamInvoker(Function1 function1) {
        this.kind = 2;
        this.$tmp0 = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                AuthScreens.ScreenBody(this.$tmp0, composer, ComposeEffects.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                HomeScreenKt.MenuSection(this.$tmp0, composer2, ComposeEffects.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ListItemScope listItemScope = (ListItemScope) obj;
                ((Integer) obj2).intValue();
                // A ClassCastException follows if the function returns something that is not an
                // ItemKey.
                return (ItemKey) this.$tmp0.invoke(listItemScope);
        }
    }
}
