package qi;

/**
 * Holds one long, set once in the constructor and never changed.
 */
public final class b_2 {
    public final long a;

    public b_2(long a) {
        this.a = a;
    }
}
