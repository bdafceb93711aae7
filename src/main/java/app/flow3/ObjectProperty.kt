/*
 * Wraps an optional getter and setter as a JS object value. Reading through lookup calls the
 * getter with no arguments. getOwn passes its key to the setter as the only argument. The
 * remaining operations return fixed values or hand off to ValueOperations.
 */
package app.flow3

import app.eval.FlowContext
import app.eval.Invocable
import app.util.ValueOperations

internal class ObjectProperty(getter: Invocable?, setter: Invocable?) : JsObject, JsValue {
   val getter: Invocable? = getter
   val setter: Invocable? = setter

   override fun toPrimitive(runtime: FlowContext): Any? {
      return this;
   }

   override suspend fun lookup(runtime: FlowContext): Any? {
      val currentGetter: Invocable? = this.getter;
      // A missing getter gives UNDEFINED instead of an error.
      return if (currentGetter != null) currentGetter.invokeWith(emptyList(), runtime) else UndefinedValue.UNDEFINED;
   }

   override suspend fun getOwn(key: JsValue?, runtime: FlowContext) {
      // With no setter, a JS error is thrown unless the runtime is cancelled. A cancelled runtime
      // with no setter does nothing.
      if (this.setter == null && !runtime.isCancelled()) {
         runtime.throwJs(runtime.stringValue("Cannot set property of which has only a getter"));
      } else {
         val currentSetter: Invocable? = this.setter;
         if (currentSetter != null) {
            currentSetter.invokeWith(listOf(key), runtime);
         }
      }
   }

   override suspend fun getPrototype(runtime: FlowContext): Any? {
      return UndefinedValue.UNDEFINED;
   }

   /**
    * Returns TRUE without changing any state.
    */
   override suspend fun assign(key: JsValue?, runtime: FlowContext): Any? {
      return java.lang.Boolean.TRUE;
   }

   override fun getType(): String {
      return "object";
   }

   override suspend fun put(key: JsValue?, runtime: FlowContext): Any? {
      return ValueOperations.putValue(this, key, runtime);
   }

   override suspend fun remove(key: JsValue?, runtime: FlowContext): Any? {
      return ValueOperations.removeValue(this, key, runtime);
   }

   /**
    * Always empty, whatever enumerable is.
    */
   override suspend fun set(runtime: FlowContext, enumerable: Boolean): Any? {
      return emptyList<Any?>();
   }
}
