/*
 * ErrorValue built from the given value, the text ReferenceError and a null cause.
 */
package app.flow3;

public final class ReferenceErrorValue extends ErrorValue {
   public ReferenceErrorValue(Object value) {
      super(value, "ReferenceError", null);
   }
}
