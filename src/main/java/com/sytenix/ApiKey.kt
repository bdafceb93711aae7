package com.sytenix

/**
 * Represents an ArcGIS API key.
 */
@JvmInline
public value class ApiKey private constructor(private val value: String) {
    /**
     * Returns the backing Core string of the ApiKey.
     */
    internal val coreApiKey: String
        get() = value

    /**
     * Returns the raw key text.
     */
    override fun toString(): String = value

    public companion object {
        /**
         * Create a new instance of [ApiKey] from the given [value].
         *
         * @param value The string representation of the API key.
         */
        public fun create(value: String): ApiKey? =
            if (value.isEmpty()) null else ApiKey(value)
    }
}
