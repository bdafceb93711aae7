/*
 * Plain mutable holder pairing an observer with a value.
 */
package app.lifecycle;

import androidx.lifecycle.i1_2;

public final class LifecycleSlot {
    public i1_2 observer;
    public Object value;
}
