package app.lambda2;

import app.functions.FunctionHelpers;
import app.ui5.HttpMessageMapper;
import app.ui5.ScreenHelpers;
import app.ui5.ScreenLayouts;

import gh.c0_2;
import gh.e_2;

import vh.p_2;

/**
 * Kinds 0 to 2 expect action to be a vh.a_2 and the default kind expects a p_2. Any other type
 * throws ClassCastException on invoke.
 */
public final class ActionInvoker implements p_2 {
    public final int kind;
    public final boolean enabled;
    public final e_2 action;
    public final int changed;

    public ActionInvoker(boolean enabled, e_2 action, int changed, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = action;
        this.changed = changed;
    }

    /**
     * The captured changed value is ORed with 1 before it is passed on. The second argument must
     * be an Integer, or the call throws.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                vh.a_2 function = (vh.a_2) this.action;
                q2.p_2 composer = (q2.p_2) obj;
                ((Integer) obj2).getClass();
                ScreenHelpers.Content(this.enabled, function, composer, q2.c_2.E(this.changed | 1));
                break;
            }
            case 1: {
                vh.a_2 function = (vh.a_2) this.action;
                q2.p_2 composer = (q2.p_2) obj;
                ((Integer) obj2).getClass();
                ScreenLayouts.Content(this.enabled, function, composer, q2.c_2.E(this.changed | 1));
                break;
            }
            case 2: {
                vh.a_2 function = (vh.a_2) this.action;
                q2.p_2 composer = (q2.p_2) obj;
                ((Integer) obj2).getClass();
                FunctionHelpers.Content(this.enabled, function, composer, q2.c_2.E(this.changed | 1));
                break;
            }
            default: {
                p_2 function = (p_2) this.action;
                q2.p_2 composer = (q2.p_2) obj;
                ((Integer) obj2).getClass();
                HttpMessageMapper.BackPressHandler(this.enabled, function, composer, q2.c_2.E(this.changed | 1));
                break;
            }
        }
        return c0_2.a;
    }
}
