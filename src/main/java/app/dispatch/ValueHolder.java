/*
 * Minimal read-only accessor for a single value of any type.
 */
package app.dispatch;

public interface ValueHolder {
    Object getValue();
}
