package com.sytenix

import com.sytenix.internal.jni.CoreLicenseStatus

/**
 * The different statuses available for [LicenseResult].
 */
public sealed class LicenseStatus(internal val coreLicenseStatus: CoreLicenseStatus) {

    /**
     * The status of the license is invalid.
     */
    public object Invalid : LicenseStatus(CoreLicenseStatus.INVALID)

    /**
     * The status of the license is expired.
     */
    public object Expired: LicenseStatus(CoreLicenseStatus.EXPIRED)

    /**
     * The license requires login.
     */
    public object LoginRequired: LicenseStatus(CoreLicenseStatus.LOGINREQUIRED)

    /**
     * The status of the license is valid.
     */
    public object Valid : LicenseStatus(CoreLicenseStatus.VALID)

    /**
     * Maps each core status to a singleton, so callers can compare results with `is` or `==`.
     */
    internal object Factory {

        fun convertToPublic(coreLicenseStatus: CoreLicenseStatus): LicenseStatus {
            // A core status not listed here throws IllegalArgumentException, which reaches callers
            // of License.status and LicenseResult.licenseStatus.
            return when (coreLicenseStatus) {
                CoreLicenseStatus.INVALID -> Invalid
                CoreLicenseStatus.EXPIRED -> Expired
                CoreLicenseStatus.LOGINREQUIRED -> LoginRequired
                CoreLicenseStatus.VALID -> Valid
                else -> throw IllegalArgumentException("Could not convert internal CoreLicenseStatus enum value to public type.")
            }
        }
    }
}
