/*
 * Hands its message, failure info and callback straight to UncaughtErrorHandler and declares
 * nothing else.
 */
package app.coroutines5;

import app.flow3.FailureInfo;
import kotlin.jvm.functions.Function1;

public final class TypedFailure extends UncaughtErrorHandler {
   public TypedFailure(String message, FailureInfo info, Function1 callback) {
      super(message, info, callback);
   }
}
