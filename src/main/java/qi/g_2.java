package qi;

import kotlin.jvm.functions.Function3;

public final class g_2 implements Function3 {
    public static final g_2 c = new g_2();

    /**
     * Shared through c. It ignores all three arguments and always returns null.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return null;
    }
}
