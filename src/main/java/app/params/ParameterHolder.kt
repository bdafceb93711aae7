package app.params

import kotlin.reflect.KClass

open class ParameterHolder(
    val values: MutableList<Any?> = mutableListOf()
) {

    var index = 0

    // Takes the value at the current index when it matches and moves the index on,
    // otherwise falls back to the first value of the requested class
    open fun findByClass(clazz: KClass<*>): Any? {

        // An empty list yields null without reading the index.
        if (values.isEmpty()) return null

        var item: Any? = null

        val firstItem = values[index]

        if (firstItem != null && clazz.isInstance(firstItem)) {
            item = firstItem
        }

        // The index stops at lastIndex, so later matching calls keep returning the last value.
        if (item != null && index < values.lastIndex) {
            ++index
        }

        if (item == null) {
            // Fallback searches the whole list from the start and leaves the index unchanged.
            item = values.firstOrNull { param -> clazz.isInstance(param) }
        }

        return item
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParameterHolder) return false

        return values == other.values
    }

    final override fun hashCode(): Int {
        return values.hashCode() * 31
    }

    final override fun toString(): String {
        return "DefinitionParameters${values.toList()}"
    }
}
