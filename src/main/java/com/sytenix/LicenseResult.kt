package com.sytenix

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreLicenseResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents the result of a license call.
 */
public class LicenseResult internal constructor(internal val coreLicenseResult: CoreLicenseResult) {

    internal object Factory : WrappingFactory<CoreLicenseResult, LicenseResult>(::LicenseResult)

    /**
     * The status of the license. Values represented by [LicenseStatus].
     */
    public val licenseStatus: LicenseStatus
        get() = LicenseStatus.Factory.convertToPublic(coreLicenseResult.licenseStatus)

    /**
     * The extension status of the license. Keys are String, and the values are represented
     * by [LicenseStatus].
     */
    public val extensionsStatus: Map<String, LicenseStatus>
        get() = _extensionsStatus ?: coreLicenseResult.extensionsStatus.convertToPublic<String, LicenseStatus>().also {
            // Converted once and cached, unlike licenseStatus, which reads the core value on every
            // access.
            _extensionsStatus = it
        }

    /**
     * Null means extensionsStatus has not been read yet.
     */
    private var _extensionsStatus: MutableDictionaryImpl<String, LicenseStatus>? = null
}
