/*
 * ErrorValue built from the given value, the text TypeError and a null cause.
 */
package app.flow3;

public final class TypeErrorValue extends ErrorValue {
   public TypeErrorValue(Object value) {
      super(value, "TypeError", null);
   }
}
