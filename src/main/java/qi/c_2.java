/*
 * Holds seven constructor values and two mutable slots, g and h. a() acts on whatever g holds: a
 * ni.q_2 gets h(h, i.c), an s0_2 is disposed, and anything else, null included, is ignored.
 */
package qi;

import app.tasks.s0_2;
import app.serial.json.e0_2;
import app.base.j_2;
import kotlin.jvm.functions.Function3;

public final class c_2 {
    public final e_2 i;
    public final Object a;
    public final Function3 b;
    public Object g;
    public final Object d;
    public int h;
    public final j_2 e;
    public final Function3 f;
    public final Function3 c;

    public c_2(e_2 i, Object a, Function3 b, Function3 c, e0_2 d, j_2 e1, Function3 f) {
        this.i = i;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e1;
        this.f = f;
        // h starts at -1, so if a() runs before h is set, -1 is passed to ni.q_2.h.
        this.h = -1;
    }

    public final void a() {
        Object handle = this.g;
        if (handle instanceof ni.q_2) {
            ((ni.q_2) handle).h(this.h, this.i.c);
        } else {
            s0_2 disposable = handle instanceof s0_2 ? (s0_2) handle : null;
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }
}
