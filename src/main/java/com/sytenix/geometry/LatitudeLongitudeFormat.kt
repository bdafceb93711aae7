package com.sytenix.geometry

import com.sytenix.internal.jni.CoreLatitudeLongitudeFormat

/**
 * Represents the formatting used to parse or represent latitude/longitude.
 */
public sealed class LatitudeLongitudeFormat private constructor(
  internal val coreLatitudeLongitudeFormat: CoreLatitudeLongitudeFormat) {

  /**
   * A latitude/longitude format that displays the latitude or longitude value as a decimal number that represents
   * degrees. For example, 45.3265°.
   */
  public object DecimalDegrees : LatitudeLongitudeFormat(CoreLatitudeLongitudeFormat.DECIMALDEGREES)

  /**
   * A latitude/longitude format that displays the latitude or longitude value as a whole number that represents
   * degrees, with a decimal number that represents the minutes. For example, 45°31.5900’.
   */
  public object DegreesDecimalMinutes : LatitudeLongitudeFormat(CoreLatitudeLongitudeFormat.DEGREESDECIMALMINUTES)

  /**
   * A latitude/longitude format that displays the latitude or longitude value as a whole number that represents
   * degrees, with a second whole number that represents the minutes, and then a decimal number that represents the seconds.
   * For example, 45°31’32.28”
   */
  public object DegreesMinutesSeconds : LatitudeLongitudeFormat(CoreLatitudeLongitudeFormat.DEGREESMINUTESSECONDS)

  /**
   * Factory for [LatitudeLongitudeFormat].
   */
  public object Factory {
    /**
     * Always returns one of the shared singleton objects, so identity comparison between formats
     * works.
     */
    public fun convertToPublic(coreLatitudeLongitudeFormat: CoreLatitudeLongitudeFormat): LatitudeLongitudeFormat {
      // The when is a statement, not an exhaustive expression, so a new core value compiles and
      // falls through to the throw.
      when (coreLatitudeLongitudeFormat) {
        CoreLatitudeLongitudeFormat.DECIMALDEGREES -> return DecimalDegrees
        CoreLatitudeLongitudeFormat.DEGREESDECIMALMINUTES -> return DegreesDecimalMinutes
        CoreLatitudeLongitudeFormat.DEGREESMINUTESSECONDS -> return DegreesMinutesSeconds
      }

      // Reached only for a core value not listed above. The caller gets an
      // IllegalArgumentException, never null.
      throw IllegalArgumentException("Could not convert internal CoreLatitudeLongitudeFormat enum value to public type.")
    }
  }
}
