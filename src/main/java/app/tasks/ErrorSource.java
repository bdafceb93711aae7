/*
 * Gives access to a single Throwable through getError.
 */
package app.tasks;

public interface ErrorSource {
    Throwable getError();
}
