package com.sytenix

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.getInstant
import com.sytenix.internal.jni.CoreLicense
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Represents a license for an item.
 */
public class License internal constructor(internal val coreLicense: CoreLicense) {

    /**
     * Wraps a CoreLicense in a License, so core results can be exposed as the public type.
     */
    internal object Factory : WrappingFactory<CoreLicense, License>(::License)

    /**
     * The expiry [Instant] details of the license.
     */
    public val expiry: Instant
        get() {
            // Converts the core expiry once on first read; later reads return the cached Instant
            // without calling the core again.
            return _expiry ?: coreLicense.expiry.getInstant().also {
                _expiry = it
            }
        }

    /**
     * Null means expiry has not been read yet.
     */
    private var _expiry: Instant? = null

    /**
     * The extensions for the license.
     */
    public val extensions: List<ExtensionLicense>
        get() = coreLicense.extensions.convertToPublic()

    /**
     * Whether the license is permanent.
     */
    public val isPermanent: Boolean
        get() = coreLicense.isPermanent

    /**
     * The license level of the license.
     */
    public val level: LicenseLevel
        get() = LicenseLevel.Factory.convertToPublic(coreLicense.licenseLevel)

    /**
     * The license status of the license.
     */
    public val status: LicenseStatus
        get() = LicenseStatus.Factory.convertToPublic(coreLicense.licenseStatus)

    /**
     * The license type of the license.
     */
    public val type: LicenseType
        get() = LicenseType.Factory.convertToPublic(coreLicense.licenseType)

}
