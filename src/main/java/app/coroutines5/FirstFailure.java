/*
 * A checked failure carrying a message, which ThrowingFlowValue throws for kind 0.
 */
package app.coroutines5;

public final class FirstFailure extends BaseFailure {
   public final String message;

   public FirstFailure(String message) {
      this.message = message;
   }
}
