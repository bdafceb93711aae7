package qi;

import kotlin.jvm.functions.Function3;

public final class NullFunction3 implements Function3 {
    public static final NullFunction3 INSTANCE = new NullFunction3();

    /**
     * Shared through INSTANCE. It ignores all three arguments and always returns null.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return null;
    }
}
