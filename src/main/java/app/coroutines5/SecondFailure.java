/*
 * A checked failure carrying a message, which ThrowingFlowValue throws for any nonzero kind.
 */
package app.coroutines5;

public final class SecondFailure extends BaseFailure {
   public final String message;

   public SecondFailure(String message) {
      this.message = message;
   }
}
