/*
 * An Expression whose evaluation always fails. It throws FirstFailure or SecondFailure with the
 * stored message, chosen by kind, and rethrows it even though evaluate declares no checked
 * exceptions.
 */
package app.coroutines5;

import app.eval.Expression;
import app.eval.FlowContext;
import kotlin.coroutines.Continuation;

public final class ThrowingFlowValue extends Expression {
   public final String message;
   public final int kind;

   public ThrowingFlowValue(String message, int kind) {
      super();
      this.kind = kind;
      this.message = message;
   }

   @Override
   public final Object evaluate(FlowContext context, Continuation continuation) {
      try {
         // kind 0 selects FirstFailure; any other value, such as 1 or -3, selects SecondFailure.
         switch (this.kind) {
            case 0:
               throw new FirstFailure(this.message);
            default:
               throw new SecondFailure(this.message);
         }
      } catch (Throwable failure) {
         // sneakyThrow throws by itself, so this outer throw never runs; it is there only because
         // the catch block must end in a throw or return.
         throw sneakyThrow(failure);
      }
   }

   // Rethrows a checked throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
