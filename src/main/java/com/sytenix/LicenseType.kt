package com.sytenix

import com.sytenix.internal.jni.CoreLicenseType

/**
 * The different types of licenses available.
 */
public sealed class LicenseType(internal val coreLicenseType: CoreLicenseType) {

    /**
     * The license type is license key, used for standalone developer applications.
     */
    public object LicenseKey : LicenseType(CoreLicenseType.LICENSEKEY)

    /**
     * The license type is named user, used for applications that require an ArcGIS organizational account.
     */
    public object NamedUser : LicenseType(CoreLicenseType.NAMEDUSER)

    /**
     * The license type is developer.
     */
    public object Developer : LicenseType(CoreLicenseType.DEVELOPER)

    internal object Factory {
        fun convertToPublic(coreLicenseType: CoreLicenseType): LicenseType {
            // A core type not listed here throws IllegalArgumentException, which reaches callers
            // of License.type.
            return when (coreLicenseType) {
               CoreLicenseType.DEVELOPER -> Developer
               CoreLicenseType.NAMEDUSER -> NamedUser
               // This is the nested LicenseType.LicenseKey object, not the LicenseKey value class
               // in the same package.
               CoreLicenseType.LICENSEKEY -> LicenseKey
               else -> throw IllegalArgumentException("Could not convert internal CoreLicenseType enum value to public type.")
            }
        }
    }
}
