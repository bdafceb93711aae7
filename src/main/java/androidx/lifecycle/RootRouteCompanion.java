/*
 * Abstract pair of attach and detach operations on a host, with a handle field.
 */
package androidx.lifecycle;

public abstract class RootRouteCompanion {
    public ObserverHandle handle;

    public abstract void attach(LifecycleHost coroutineScope);

    public abstract void detach(LifecycleHost coroutineScope);
}
