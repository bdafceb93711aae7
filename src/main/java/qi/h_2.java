/*
 * Five static e0_2 instances, each built once from a label string when the class initializes, so
 * every use shares the same object.
 */
package qi;

import app.serial.json.e0_2;

public abstract class h_2 {
    public static final e0_2 a;
    public static final e0_2 b;
    public static final e0_2 c;
    public static final e0_2 d;
    public static final e0_2 e;

    static {
        a = new e0_2("STATE_REG");
        b = new e0_2("STATE_COMPLETED");
        c = new e0_2("STATE_CANCELLED");
        d = new e0_2("NO_RESULT");
        e = new e0_2("PARAM_CLAUSE_0");
    }
}
