/*
 * A checked failure that carries a JsValue instead of a message.
 */
package app.coroutines5;

import app.flow3.JsValue;

public final class ThrowableHolder extends BaseFailure {
   public final JsValue value;

   public ThrowableHolder(JsValue value) {
      this.value = value;
   }
}
