/*
 * Holds one long value, set once by the constructor and never changed afterwards.
 */
package qi;

public final class LongHolder {
    public final long value;

    public LongHolder(long value) {
        this.value = value;
    }
}
