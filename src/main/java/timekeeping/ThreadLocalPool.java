package timekeeping;

/** Creates four thread-local slots when the class is loaded. */
public abstract class ThreadLocalPool {
    /**
     * Always 0; it is assigned once in the static block below.
     */
    public static final int STABILITY;

    static {
        STABILITY = 0;
        ThreadLocal[] pools = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            pools[i] = new ThreadLocal<>();
        }
    }
}
