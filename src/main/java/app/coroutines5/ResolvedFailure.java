/*
 * Passes a message, failure info and callback unchanged to UncaughtErrorHandler and adds nothing
 * further.
 */
package app.coroutines5;

import app.flow3.FailureInfo;
import kotlin.jvm.functions.Function1;

public final class ResolvedFailure extends UncaughtErrorHandler {
   public ResolvedFailure(String message, FailureInfo info, Function1 callback) {
      super(message, info, callback);
   }
}
