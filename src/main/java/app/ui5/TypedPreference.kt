package app.ui5

import java.io.Serializable
import prefs.PrefKey
import prefs.PrefStore

abstract class TypedPreference {
    /** Selects how [hashCode] and [toString] behave; 1 uses the simple class name.  */
    @JvmField
    val kind: Int = 1

    /**
     * kind is always 1 here, so every instance of the same subclass has the same hash.
     */
    override fun hashCode(): Int = when (kind) {
        1 -> this.toString().hashCode()
        else -> super.hashCode()
    }

    /** Simple name of the class when [kind] is 1.  */
    override fun toString(): String = when (kind) {
        // simpleName is null for anonymous classes, and then this throws.
        1 -> this::class.simpleName!!
        else -> super.toString()
    }

    companion object {
        /**
         * Returns default value if [PrefStore] returns null for
         * the [key].
         *
         * [ByteArray]s are copied if returned.
         */
        @JvmStatic
        fun PrefStore.getValueOrDefault(
            key: PrefKey,
            defaultValue: Serializable
        ): Any {
            // A ByteArray is copied so callers cannot change the stored array. Any non-null value
            // wins over defaultValue.
            val value: Any? = values[key]
            return when {
                value is ByteArray -> value.copyOf()
                value != null -> value
                else -> defaultValue
            }
        }
    }
}
