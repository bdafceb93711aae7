package com.sytenix

import kotlin.jvm.JvmInline

/**
 * A type-safe object that represents a license key.
 *
 * @property value The string value of the license key.
 */
@JvmInline
public value class LicenseKey private constructor(private val value: String) {

    public companion object {

        /**
         * Creates a [LicenseKey] object from the string value of the license key.
         *
         * @param value The license key as a string.
         * @return a [LicenseKey] object or `null` if the string value is empty.
         */
        public fun create(value: String) : LicenseKey? {
            // Only the empty string is rejected; whitespace-only input such as " " still yields a
            // LicenseKey.
            return if (value.isEmpty()) null else LicenseKey(value)
        }
    }

    /**
     * Returns the license key string value.
     *
     * @return the license key string value.
     */
    internal val coreLicenseKey : String
        get() = value
}
