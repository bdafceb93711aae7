/*
 * Turns a JSON tree into a string of path=value pairs. flattenObject and flattenArray recurse
 * through nested objects and arrays, extending the path with "."-joined keys or "[i]" indexes.
 * They hand each leaf to flattenPrimitive, which appends to the one shared StringBuilder. At the
 * top level, where the path is null or empty, a key or index stands alone as the path.
 */
package app.location

import app.camera.feature.ComposeHelpers

// Flattens a JSON tree into "path=value" pairs joined by '&'.
class JsonFlattener(val prefix: String) {

    companion object {
        fun flattenArray(array: jj.f_2, builder: StringBuilder, path: String?) {
            val itemCount = array.c.size
            for (i in 0 until itemCount) {
                val item = array.get(i)
                if (item is jj.a0_2) {
                    flattenObject(item, builder, joinIndexPath(path, "[$i]"))
                } else if (item is jj.f_2) {
                    flattenArray(item, builder, joinIndexPath(path, "[$i]"))
                } else {
                    flattenPrimitive(item, builder, joinIndexPath(path, "[$i]"))
                }
            }
        }

        fun flattenObject(obj: jj.a0_2, builder: StringBuilder, path: String?) {
            val keys = hh.p_2.l0(obj.c.keys)
            for (key in keys) {
                // Absent keys are skipped, so they add no separator.
                val item = obj.get(key) ?: continue
                if (item is jj.a0_2) {
                    flattenObject(item, builder, joinKeyPath(path, key))
                    continue
                }
                if (item is jj.f_2) {
                    flattenArray(item, builder, joinKeyPath(path, key))
                    continue
                }
                flattenPrimitive(item, builder, joinKeyPath(path, key))
            }
        }

        fun flattenPrimitive(element: jj.n_2, builder: StringBuilder, path: String) {
            // Elements of type jj.x_2 are dropped before any separator is added.
            if (element is jj.x_2) return
            // Testing isNotBlank means the first written pair gets no leading '&'.
            if (builder.isNotBlank()) builder.append("&")
            if (element is jj.e0_2) {
                if (di.w_2.g(element.a()) != null) {
                    builder.append("$path=${element.a()}")
                } else if (element.d()) {
                    // Text values are trimmed before writing, and blank text writes nothing.
                    if (element.a().isNotBlank()) {
                        builder.append("$path=" + element.a().trim())
                    } else if (builder.isNotBlank()) {
                        // Drop the separator added for this empty value.
                        builder.deleteCharAt(builder.length - 1)
                    }
                } else {
                    val value = element.a()
                    // Only "true" or "false", in any case, are written, and always in lower case:
                    // "TRUE" gives path=true, and any other text writes no pair.
                    val boolVal = when {
                        value.equals("true", ignoreCase = true) -> true
                        value.equals("false", ignoreCase = true) -> false
                        else -> null
                    }
                    if (boolVal != null) {
                        val valStr = element.a()
                        val bool = when {
                            valStr.equals("true", ignoreCase = true) -> true
                            valStr.equals("false", ignoreCase = true) -> false
                            else -> null
                        } ?: throw IllegalStateException("$element does not represent a Boolean")
                        builder.append("$path=$bool")
                    }
                }
            }
        }

        fun joinIndexPath(parent: String?, child: String): String {
            return if (!parent.isNullOrEmpty()) ComposeHelpers.join(parent, child) else child
        }

        fun joinKeyPath(parent: String?, child: String): String {
            return if (!parent.isNullOrEmpty()) ComposeHelpers.joinWith(parent, ".", child) else child
        }
    }

}
