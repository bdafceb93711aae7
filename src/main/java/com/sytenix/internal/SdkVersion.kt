package com.sytenix.internal

/**
 * An object representing ArcGIS Maps SDK's version.
 *
 * @param major The SDK's major version, a non-negative number.
 * @param minor The SDK's minor version, a non-negative number.
 * @param patch The SDK's patch version, a non-negative number.
 * @param betaVersion The SDK's beta version, a non-negative number if in beta, otherwise null.
 */
internal data class SdkVersion(
  val major: Int,
  val minor: Int,
  val patch: Int,
  val betaVersion: Int? = null
) {
  /**
   * A negative value makes require throw IllegalArgumentException, so no instance can hold one.
   */
  init {
    require(major >= 0) { "major value must not be negative." }
    require(minor >= 0) { "minor value must not be negative." }
    require(patch >= 0) { "patch value must not be negative." }
    require(betaVersion == null || betaVersion >= 0) {
      "beta version value must be null or non-negative."
    }
  }

  /**
   * Returns a user readable string representation of the version object.
   */
  override fun toString(): String {
    return if (betaVersion != null) {
      // A single-digit beta is padded to two digits, e.g. SdkVersion(1, 2, 3, 4) gives
      // "1.2.3-beta04", while a beta of 12 gives "1.2.3-beta12".
      val betaString = if (betaVersion.toString().length == 1) "0$betaVersion" else "$betaVersion"
      "$major.$minor.$patch-beta$betaString"
    } else {
      "$major.$minor.$patch"
    }
  }

  companion object {
    /**
     * Creates a [SdkVersion] object from a [versionString].
     *
     * @param versionString The version string to parse.
     *
     * @return A [SdkVersion] object, or null if the string cannot be parsed.
     */
    internal fun fromVersionString(versionString: String): SdkVersion? {
      val elements = versionString.split("-")
      if (elements.isNotEmpty()) {
        val version = elements[0]
        val matchResult =
          Regex("(\\d+)\\.(\\d+)(\\.(\\d+))?").matchEntire(version) ?: return null

        val groupValues = matchResult.groupValues
        // toIntOrNull gives null for digit runs too large for Int, so such strings parse to null.
        val major = groupValues[1].toIntOrNull()
        val minor = groupValues[2].toIntOrNull()
        if (major == null || minor == null) return null
        // The patch group is optional, so "1.2" parses as 1.2.0.
        val patch = groupValues[4].takeIf { it.isNotEmpty() }?.toIntOrNull() ?: 0

        // Only the first element after the version number is checked for a beta suffix.
        val betaVersion = elements.drop(1).map { element ->
          Regex("beta(\\d?\\d)").matchEntire(element)
        }.firstOrNull()?.groupValues?.get(1)?.toIntOrNull()
        // Parsed values are digits only and never negative; any IllegalArgumentException from init
        // still yields null.
        return try {
          SdkVersion(major, minor, patch, betaVersion)
        } catch (e: IllegalArgumentException) {
          null
        }
      }
      return null
    }
  }
}
