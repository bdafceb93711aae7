/*
 * Wraps a string as a ValueHolder whose text form is the string itself.
 */
package key

public data class StringKey(override val value: String) : ValueHolder {

    public override fun toString(): String = value
}
