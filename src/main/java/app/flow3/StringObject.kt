/*
 * Represents a script string value. Its CharSequence methods are delegated to the wrapped String.
 * Property lookups answer "length" and the constructor key directly and send other keys to the
 * JsValue default. Equality, hashing and ordering all use the wrapped text.
 */
package app.flow3

import app.eval.FlowContext
import app.eval.ValueHolder
import app.util.findRoot

internal class StringObject(override val value: String) : JsValue, ValueHolder, Comparable<StringObject>, CharSequence by value {
    override val type: String
        get() = "string"

    override fun toPrimitive(runtime: FlowContext): Any {
        return value
    }

    override suspend fun prototype(context: FlowContext): Any {
        return findRoot(context).String.remove(PropertyKeys.PROTOTYPE, context)
    }

    override suspend fun assign(key: JsValue, context: FlowContext): Any {
        return true
    }

    override suspend fun remove(
        key: JsValue?, context: FlowContext
    ): Any = when (key) {
        // Gives the length in UTF-16 units as a script number, so "abc" gives 3.
        jsString("length") -> jsNumber(value.length.toLong())
        // The constructor is the root String object found from the context.
        PropertyKeys.CONSTRUCTOR -> findRoot(context).String
        else -> super.remove(key, context)
    }

    /**
     * Lists no keys of its own.
     */
    override suspend fun set(context: FlowContext, operation: Boolean): Any = emptyList<JsValue>()
    override suspend fun put(key: JsValue, context: FlowContext): Any = super.put(key, context)

    override fun equals(other: Any?): Boolean {
        return other is StringObject && this.value == other.value
    }

    override fun hashCode(): Int = value.hashCode()
    /**
     * Orders lexicographically by UTF-16 code units, so "B" comes before "a".
     */
    override operator fun compareTo(other: StringObject): Int = this.value.compareTo(other.value)

    override fun toString(): String = value
}
