/*
 * CoroutineContext key with one shared INSTANCE and no members of its own.
 */
package app.tasks;

public final class NoOpContext implements kotlin.coroutines.CoroutineContext.Key {
    public static final NoOpContext INSTANCE = new NoOpContext();
}
