/*
 * Immutable holder for one k3.f_2 value, fixed at construction.
 */
package app.call;

public final class BitmapEntry {
    public final k3.f_2 source;

    public BitmapEntry(k3.f_2 source) {
        this.source = source;
    }
}
