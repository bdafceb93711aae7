package app.ui5

import host.ScriptHost
import numbers.NumberValues
import script.ScriptRuntime
import tables.LookupTable
import ui.Modifier
import values.Value
import values.ValueLists

/** Applies [alpha] through a graphics layer; returns this modifier unchanged when alpha is 1.0. */
fun Modifier.applyAlpha(alpha: Float): Modifier {
    // At full opacity a graphics layer would change nothing, so no layer is added.
    if (alpha == 1.0f) return this
    return androidx.compose.ui.graphics.a_2.c(this, alpha, 0.0f, null, 520187)
}

/**
 * Evaluates [value] to a number and interpolates [table] at that position. Lists are handled
 * element by element and collected into a new list value.
 */
suspend fun mapAllSuspend(runtime: ScriptRuntime, value: Value, table: LookupTable): Any? {
    return when (value) {
        is List<*> -> {
            // Recursively handle list structures
            ValueLists.fromList(value.map { mapAllSuspend(runtime, it as Value, table) as Value })
        }
        else -> {
            // Throws ClassCastException if the evaluated value is not a Number.
            val num = (runtime.evaluate(value) as Number).toFloat()
            // Example: 2.25 reads entries 2 and 3 and mixes them with fraction 0.25. toInt
            // truncates toward zero, so -0.5 reads entries 0 and 1 with fraction -0.5.
            val lower = table.valueAt(num.toInt()) // entry at the integer part
            val upper = table.valueAt(num.toInt() + 1) // next entry
            val fraction = num - num.toInt()  // Get the fractional part
            NumberValues.wrap(Interpolation.lerp(lower, upper, fraction))
        }
    }
}

/** Returns the table cached in this host's attachments, creating it on first use. */
fun ScriptHost.getOrCreateRuntime(runtime: ScriptRuntime): LookupTable {
  val map = attachments()
  // Keyed by class name, so a host holds one table. [runtime] is used only when the table is first
  // created.
  val key = LookupTable::class.simpleName!!
  var table: Any? = map[key]
  if (table == null) {
      table = LookupTable(runtime)
      map[key] = table
  }
  return table as LookupTable
}
