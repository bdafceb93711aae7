/*
 * Presents a fixed text as a JsObject of class "String" that is also a CharSequence. Length,
 * indexing, slicing and toString all read the stored text directly. Its value property wraps the
 * text in a StringObject.
 */
package app.flow3

import app.eval.FlowContext
import app.eval.ValueHolder

internal class StringLiteral(internal val text: String) : JsObject("String"), ValueHolder, CharSequence {
    override fun toPrimitive(runtime: FlowContext): Any = text
    /**
     * Builds a new StringObject on each read.
     */
    override val value: Any
        get() = StringObject(text)
    /**
     * Equal to any CharSequence with the same characters, including a plain String, so
     * StringLiteral("ab") equals "ab".
     */
    override fun equals(other: Any?): Boolean = other is CharSequence && other.toString() == text
    override fun hashCode(): Int = text.hashCode()
    override val length: Int
        get() = text.length
    override fun get(index: Int): Char {
        return text[index]
    }

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        return text.subSequence(startIndex, endIndex)
    }

    override fun toString(): String {
        return text
    }
}
