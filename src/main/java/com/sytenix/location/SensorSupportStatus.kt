package com.sytenix.location

import com.sytenix.internal.jni.CoreSensorSupportStatus

/**
 * Indicates whether or not the sensor is supported.
 */
public sealed class SensorSupportStatus private constructor(
  internal val coreSensorSupportStatus: CoreSensorSupportStatus
) {
  /**
   * The sensor is not supported.
   */
  public object Unsupported : SensorSupportStatus(CoreSensorSupportStatus.UNSUPPORTED)

  /**
   * The sensor is supported.
   */
  public object Supported : SensorSupportStatus(CoreSensorSupportStatus.SUPPORTED)

  /**
   * Factory for creating [SensorSupportStatus] objects from internal ones.
   */
  internal object Factory {
    /**
     * Each core value maps to its singleton object, so callers can compare results with ==. Any
     * unmatched core value throws IllegalArgumentException instead of falling back to a default.
     */
    fun convertToPublic(coreSensorSupportStatus: CoreSensorSupportStatus): SensorSupportStatus =
      when (coreSensorSupportStatus) {
        CoreSensorSupportStatus.UNSUPPORTED -> Unsupported
        CoreSensorSupportStatus.SUPPORTED -> Supported
        else -> throw IllegalArgumentException("Could not convert internal CoreSensorSupportStatus enum value to public type.")
      }
  }
}
