/*
 * Replays one of two screen calls, chosen by the kind that the constructor sets. Kind 0 renders a
 * fee-payment toggle, and kind 1 renders a bill item row. Both use the Composer received as the
 * first argument, ignore the second, and return Unit.INSTANCE.
 */
package ui;

import androidx.compose.ui.Modifier;

import core.FunctionBase;
import kotlin.Unit;

import app.billing.BillComponentsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambda;

import androidx.compose.runtime.Composer;
import runtime.ComposeEffects;

public final class DeferredRender implements Function2 {
    public final int kind;
    public final int changed;
    public final boolean enabled;
    public final boolean flag;
    public final Object target;
    public final FunctionBase content;
    public final int defaults;

    /**
     * Kind 0 keeps content as a FunctionBase. A Function1 that is not a FunctionBase makes this
     * constructor throw ClassCastException.
     */
    public DeferredRender(boolean enabled, Modifier target, boolean flag, Function1 content, int changed, int defaults) {
        this.kind = 0;
        this.enabled = enabled;
        this.target = target;
        this.flag = flag;
        this.content = (FunctionBase)content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 1 stores a click callback in target and a ComposableLambda in content. Here changed is
     * the leading parameter, unlike in the kind 0 constructor.
     */
    public DeferredRender(int changed, boolean enabled, boolean flag, Function0 target, ComposableLambda content, int defaults) {
        this.kind = 1;
        this.changed = changed;
        this.enabled = enabled;
        this.flag = flag;
        this.target = target;
        this.content = content;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only kind 0 is matched explicitly. Kind 1, and any other value the fields could hold,
        // takes the default branch.
        switch(this.kind) {
            case 0:
                Modifier modifier = (Modifier)this.target;
                // content is cast back to Function1, so the object given to the first constructor
                // must implement both types.
                Function1 onChange = (Function1)this.content;
                Composer composer0 = (Composer)p1;
                // Bit 0 of changed is forced on, and defaults passes through as is. For example,
                // changed 2 becomes 3.
                int flags0 = this.changed | 1;
                FeePaymentViewModel.renderToggle(this.enabled, modifier, this.flag, onChange, composer0, ComposeEffects.updateFlags(flags0), this.defaults);
                break;
            default:
                Function0 onClick = (Function0)this.target;
                ComposableLambda body = (ComposableLambda)this.content;
                Composer composer1 = (Composer)p1;
                // This branch forces bit 0 of defaults instead. changed becomes an ordinary first
                // argument to ItemRow, which takes no separate defaults mask.
                int flags1 = this.defaults | 1;
                BillComponentsKt.ItemRow(this.changed, this.enabled, this.flag, onClick, body, composer1, ComposeEffects.updateFlags(flags1));
                break;
        }
        return Unit.INSTANCE;
    }

}
