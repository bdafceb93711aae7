package com.sytenix

import com.sytenix.internal.jni.CoreLicenseLevel

/**
 * The different types of license levels available.
 */
public sealed class LicenseLevel(internal val coreLicenseLevel: CoreLicenseLevel) {

    /**
     * The license level is basic.
     */
    public object Basic : LicenseLevel(CoreLicenseLevel.BASIC)

    /**
     * The license level is standard.
     */
    public object Standard : LicenseLevel(CoreLicenseLevel.STANDARD)

    /**
     * The license level is advanced.
     */
    public object Advanced : LicenseLevel(CoreLicenseLevel.ADVANCED)

    /**
     * The license level is lite.
     */
    public object Lite : LicenseLevel(CoreLicenseLevel.LITE)

    /**
     * The license level is development.
     */
    public object Developer : LicenseLevel(CoreLicenseLevel.DEVELOPER)

    /**
     * Maps each core level to exactly one singleton, so results can be checked with `is` or
     * compared by identity.
     */
    internal object Factory {

        fun convertToPublic(coreLicenseLevel: CoreLicenseLevel): LicenseLevel {
            // A core level with no public object here throws IllegalArgumentException instead of
            // falling back to a default, so License.level throws for it.
            return when (coreLicenseLevel) {
                CoreLicenseLevel.BASIC -> Basic
                CoreLicenseLevel.STANDARD -> Standard
                CoreLicenseLevel.ADVANCED -> Advanced
                CoreLicenseLevel.LITE -> Lite
                CoreLicenseLevel.DEVELOPER -> Developer
                else -> throw IllegalArgumentException("Could not convert internal CoreLicenseLevel enum value to public type.")
            }
        }
    }
}
