/*
 * Wraps a LinkedHashMap of script values as a script "object". It serves both script property
 * access and ordinary Kotlin MutableMap calls. All map operations, size, keys and iteration read
 * and write that one shared map, so changes made through either side show on the other.
 */
package app.flow3

import app.eval.FlowContext
import app.eval.ValueHolder
import app.util.findRoot

internal class MapValue(val map: LinkedHashMap<JsValue?, JsValue?>) : JsValue, ValueHolder, Iterable<JsValue?>,
    MutableMap<JsValue?, JsValue?> {

    override val type: String
        get() = "object"

    /**
     * Converts each key and value to its primitive form and builds a Kotlin Map from them. If two
     * keys reduce to the same primitive, toMap keeps the later entry.
     */
    override fun toPrimitive(runtime: FlowContext): Any {
        return map.map { (key, value) -> Pair(key?.toPrimitive(runtime), value?.toPrimitive(runtime)) }.toMap()
    }

    /**
     * Reads the prototype property from the root Map object found from the context.
     */
    override suspend fun prototype(context: FlowContext): Any {
        return findRoot(context).Map.remove(PropertyKeys.PROTOTYPE, context)
    }

    /**
     * A key whose string form is "size" yields the current entry count, so two entries give 2.
     * Every other key falls to the JsValue default.
     */
    override suspend fun remove(key: JsValue?, context: FlowContext): Any {
        return when {
            key?.toString() == "size" -> map.size

            else -> super<JsValue>.remove(key, context)
        }
    }

    override suspend fun put(key: JsValue, context: FlowContext): Any {
        return super<JsValue>.put(key, context)
    }

    /**
     * Reports success and stores nothing.
     */
    override suspend fun assign(key: JsValue, context: FlowContext): Any {
        return true
    }

    /**
     * Returns a snapshot list of the current keys in insertion order, so later changes to the map
     * do not alter it.
     */
    override suspend fun set(context: FlowContext, operation: Boolean): Any = map.keys.toList()

    override val value: Any
        get() = map

    /**
     * Two MapValues are equal when their maps hold equal entries, and hashCode follows the same
     * map to match.
     */
    override fun equals(other: Any?): Boolean {
        return other is MapValue && this.map == other.map
    }

    override fun hashCode(): Int = map.hashCode()

    override fun toString(): String = map.toString()
    override val size: Int
        get() = map.size

    override val keys: MutableSet<JsValue?>
        get() = map.keys
    override val values: MutableCollection<JsValue?>
        get() = map.values
    override val entries: MutableSet<MutableMap.MutableEntry<JsValue?, JsValue?>>
        get() = map.entries
    override fun isEmpty(): Boolean = map.isEmpty()

    override fun containsKey(key: JsValue?): Boolean = map.containsKey(key)
    override fun containsValue(value: JsValue?): Boolean = map.containsValue(value)
    override fun get(key: JsValue?): JsValue? = map[key]
    override fun put(key: JsValue?, value: JsValue?): JsValue? = map.put(key, value)
    override fun putAll(from: Map<out JsValue?, JsValue?>) = map.putAll(from)
    override fun remove(key: JsValue?): JsValue? = map.remove(key)
    override fun clear() = map.clear()

    /**
     * Iterates keys only, not entries, in the LinkedHashMap's insertion order.
     */
    override fun iterator(): Iterator<JsValue?> = map.entries.asSequence().map(Map.Entry<JsValue?, JsValue?>::key).iterator()
}
