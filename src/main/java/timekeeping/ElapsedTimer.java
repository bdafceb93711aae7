package timekeeping;

/** Nanoseconds elapsed since this class was loaded, measured with {@link System#nanoTime()}. */
public abstract class ElapsedTimer {
    public static final int STABILITY = 0;
    // Anchor: a nanoTime read at class load
    public static final long START_NANOS = System.nanoTime();
    /**
     * Subtracting keeps the result correct even when nanoTime itself is negative.
     */
    public static long elapsedNanos()  { return System.nanoTime() - START_NANOS; }
}
