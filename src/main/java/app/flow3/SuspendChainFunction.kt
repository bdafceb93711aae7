/*
 * Evaluates the runtime's root value as a numeric base and returns it wrapped, optionally passing
 * it through scaleLog with an adjusted count.
 */
package app.flow3

import app.eval.FlowContext

internal class SuspendChainFunction : suspend (FlowContext, List<Any?>) -> Any? {
   override suspend fun invoke(runtime: FlowContext, items: List<Any?>): Any? {
      val rootValue: JsValue = runtime.rootValue();
      val base: Number = runtime.evaluate(rootValue) as Number;
      // If the first item is missing or equals BookAction.label, base is returned unchanged.
      // Otherwise the item's evaluated integer minus one is used, so an item evaluating to 3 calls
      // scaleLog(base, 2).
      return if (!items.isEmpty() && items.get(0) != BookAction.label)
         CoroutineHelpers.wrap(
            MathClasskt.scaleLog(
               base.toDouble(),
               (runtime.evaluate(items.get(0) as JsValue) as Number).toInt() - 1
            )
         )
         else
         CoroutineHelpers.wrap(base);
   }
}
