/*
 * A FlowFailure wrapping a thrown JsValue, whose text form marks the value as thrown.
 */
package app.coroutines5;

import app.flow3.FlowFailure;
import app.flow3.JsValue;

public final class ThrownFlowFailure extends FlowFailure {
   public final JsValue value;

   public ThrownFlowFailure(JsValue value) {
      super(value, null, 6);
      this.value = value;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // append uses String.valueOf, so a value that prints as x gives "x (thrown)", and null gives
      // "null (thrown)".
      builder.append(this.value);
      builder.append(" (thrown)");
      return builder.toString();
   }
}
