/*
 * Converts packed longs and float rectangles into a5.k_2 integer rectangles; the instance hooks do
 * nothing by default.
 */
package app.call;

public abstract class GeometryUtils {
    /**
     * Each long splits into two ints, high 32 bits and low 32 bits, and the result is (jHigh,
     * jLow, jHigh+j2High, jLow+j2Low); e.g. j=(10<<32)|20 and j2=(5<<32)|6 give 10, 20, 15, 26.
     */
    public static final a5.k_2 intRectOf(long j, long j2) {
        return new a5.k_2((int) (j >> 32), (int) (j & 4294967295L), ((int) (j >> 32)) + ((int) (j2 >> 32)), ((int) (j & 4294967295L)) + ((int) (j2 & 4294967295L)));
    }

    /**
     * Math.round rounds halves upward, so 1.5 becomes 2 and -1.5 becomes -1.
     */
    public static final a5.k_2 roundToIntRect(j3.d_2 rect) {
        return new a5.k_2(Math.round(rect.a), Math.round(rect.b), Math.round(rect.c), Math.round(rect.d));
    }

    // No-op hooks; subclasses override what they need
    public void handleText(CharSequence sequence) {}

    public void reset() {}

    public void handle(p.k_2 value) {}
}
