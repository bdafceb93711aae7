/*
 * On class load, registers d0_2 wrapping n1_2(3) with r1_2.c.a, keyed by t_2.b().
 */
package dorvefen;

import b0.n1_2;

import app.payment.model.d0_2;
import app.payment.model.r1_2;
import app.payment.model.t1_2;

import app.util.t_2;

public abstract class ComposeInitializer {

    public static volatile t1_2 initializedRegistry;

    static {
        r1_2.c.a.d(t_2.b(), new d0_2(new n1_2(3), 1));
    }
}
