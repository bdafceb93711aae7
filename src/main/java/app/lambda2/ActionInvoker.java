/*
 * Turns a stored action and enabled flag into a Compose lambda. When invoked with a Composer and
 * an Integer, it casts the action to the type the chosen branch needs and calls one of four
 * composables. Each branch forwards enabled, the cast action and flags worked out from the stored
 * changed bits with bit 0 forced on.
 */
package app.lambda2;

import app.functions.FunctionHelpers;
import app.ui5.HttpMessageMapper;
import app.ui5.ScreenHelpers;
import app.ui5.ScreenLayouts;

import kotlin.Unit;
import gh.e_2;

import kotlin.jvm.functions.Function2;

/**
 * Kinds 0 to 2 expect action to be a kotlin.jvm.functions.Function0 and the default kind expects a Function2. Any other type
 * throws ClassCastException on invoke.
 */
public final class ActionInvoker implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final e_2 action;
    /**
     * The changed bits captured when this object was built. invoke ORs in 1 before passing them to
     * updateChangedFlags, so a stored 6 becomes updateChangedFlags(7).
     */
    public final int changed;

    public ActionInvoker(boolean enabled, e_2 action, int changed, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0, 1 and 2 have their own branches. Every other kind, negatives included, takes the
        // Function2 branch.
        switch (this.kind) {
            case 0: {
                // The action is cast before the Composer, so a mismatched action type fails ahead
                // of a bad Composer argument.
                kotlin.jvm.functions.Function0 function = (kotlin.jvm.functions.Function0) this.action;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                ScreenHelpers.Content(this.enabled, function, composer, runtime.ComposeEffects.updateChangedFlags(this.changed | 1));
                break;
            }
            case 1: {
                kotlin.jvm.functions.Function0 function = (kotlin.jvm.functions.Function0) this.action;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                ScreenLayouts.Content(this.enabled, function, composer, runtime.ComposeEffects.updateChangedFlags(this.changed | 1));
                break;
            }
            case 2: {
                kotlin.jvm.functions.Function0 function = (kotlin.jvm.functions.Function0) this.action;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                FunctionHelpers.Content(this.enabled, function, composer, runtime.ComposeEffects.updateChangedFlags(this.changed | 1));
                break;
            }
            default: {
                Function2 function = (Function2) this.action;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // The only branch that hands a Function2, not a Function0, to its composable.
                HttpMessageMapper.BackPressHandler(this.enabled, function, composer, runtime.ComposeEffects.updateChangedFlags(this.changed | 1));
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
