/*
 * Tells a callback to flip a boolean. On invoke, it passes the inverse of the stored checked value
 * to onToggle, boxed as a Boolean, and returns Unit.INSTANCE.
 */
package ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function0 {
    public final int kind;
    public final Function1 onToggle;
    public final boolean checked;

    public ToggleAction(Function1 onToggle, boolean checked, int kind) {
        this.kind = kind;
        this.onToggle = onToggle;
        this.checked = checked;

    }

    @Override
    public final Object invoke() {


        Boolean toggled;
        Function1 callback;
        // All three branches do the same thing, so kind has no effect on the outcome. For example,
        // checked true always sends false to onToggle, and a null onToggle throws
        // NullPointerException.
        switch(this.kind) {
            case 0:
                toggled = this.checked ^ true;
                callback = this.onToggle;
                callback.invoke(toggled);
                break;
            case 1:
                toggled = this.checked ^ true;
                callback = this.onToggle;
                callback.invoke(toggled);
                break;

            default:
                toggled = this.checked ^ true;
                callback = this.onToggle;
                callback.invoke(toggled);
                break;
        }
        return Unit.INSTANCE;
    }




}
