/*
 * Immutable holder for one q3.f_2 value, fixed at construction.
 */
package app.call;

public final class VectorEntry {
    public final q3.f_2 source;

    public VectorEntry(q3.f_2 source) {
        this.source = source;
    }
}
