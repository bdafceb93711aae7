/*
 * Field-free class with one shared instance held in INSTANCE.
 */
package app.eval;

public final class Empty {
    public static final Empty INSTANCE = new Empty();
}
