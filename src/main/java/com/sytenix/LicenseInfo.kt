package com.sytenix

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreLicenseInfo
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * A class that represents license information.
 */
public class LicenseInfo internal constructor(
    internal val coreLicenseInfo : CoreLicenseInfo
): JsonSerializable by JsonSerializableImpl(coreLicenseInfo) {

    public companion object {

        /**
         * Creates a [LicenseInfo] object from a JSON string. Returns `null` if the JSON string is
         * invalid.
         *
         * @param json the JSON string representing the LicenseInfo object
         *
         * @return a [LicenseInfo] object or `null` if the JSON string is invalid
         */
        public fun fromJsonOrNull(json: String): LicenseInfo? {
            return try {
                // Covers both parsing and wrapping, so a failure in either one returns null.
                Factory.convertToPublic(CoreLicenseInfo.fromJSON(json))
            } catch (_ : Throwable) {
                // Every Throwable, Errors included, becomes null, so callers cannot tell bad JSON
                // from other failures.
                null
            }
        }
    }

    internal object Factory : WrappingFactory<CoreLicenseInfo, LicenseInfo>(::LicenseInfo)

    /**
     * Creates a [LicenseInfo] from the json string that represents a LicenseInfo object received from
     * a portal.
     *
     * @param portalInfoJson the JSON string representing the LicenseInfo object
     */
    public constructor(portalInfoJson: String): this(
        coreLicenseInfo = CoreLicenseInfo(portalInfoJson)
    )

    /**
     * An internal representation of license info of unknown type.
     */
    internal val unsupportedJson: Map<String, Any>
        get() = _unsupportedJson ?: coreLicenseInfo.unsupportedJSON.convertToPublic<String, Any>().also {
            /**
             * Converted once on first read; later reads return the same cached map.
             */
            _unsupportedJson = it
        }

    /**
     * Null means unsupportedJson has not been read yet.
     */
    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * An unknown LicenseInfo type internal representation.
     */
    internal val unknownJson: Map<String, Any>
        get() = _unknownJson ?: coreLicenseInfo.unknownJSON.convertToPublic<String, Any>().also {
            // Cached the same way as unsupportedJson, on the first read only.
            _unknownJson = it
        }

    /**
     * Null means unknownJson has not been read yet.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null

}
