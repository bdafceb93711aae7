/*
 * ErrorValue with either the fixed text SyntaxError and a number-parse cause, or text and cause
 * given by the caller.
 */
package app.flow3;

public final class SyntaxErrorValue extends ErrorValue {
   public SyntaxErrorValue(Object value, NumberFormatException cause) {
      super(value, "SyntaxError", cause);
   }

   public SyntaxErrorValue(Object value, String message, Throwable cause) {
      super(value, message, cause);
   }
}
