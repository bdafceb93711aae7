/*
 * Shared ripple animation spec, built as w1_2(15, w_2.b, 2).
 */
package ripple;

import app.animation.w1_2;
import app.animation.w_2;

public abstract class RippleSpecs {
    public static final w1_2 RippleAnimationSpec = new w1_2(15, w_2.b, 2);
}
