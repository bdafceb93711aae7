/*
 * Keys a class by its full name from ext.fullName, computed once at construction.
 */
package key

import ext.fullName
import kotlin.reflect.KClass

public class TypeKey(public val type: KClass<*>) : ValueHolder {

    public override val value: String = fullName(type)

    /**
     * Equality and hash use only value, so keys built from two classes with the same full name are
     * equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as TypeKey
        if (this.value != other.value) return false
        return true
    }

    public override fun hashCode(): Int {
        return this.value.hashCode()
    }

    public override fun toString(): String = value
}
