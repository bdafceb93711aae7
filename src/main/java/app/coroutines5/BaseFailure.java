/*
 * Common parent of FirstFailure, SecondFailure and ThrowableHolder; it subclasses Throwable
 * directly, which makes them checked types.
 */
package app.coroutines5;

public abstract class BaseFailure extends Throwable {
}
