/*
 * Empty final subclass of CoroutineBase that adds no fields or methods.
 */
package app.coroutine2;

import app.util.CoroutineBase;

public final class DefaultScope extends CoroutineBase {
}
