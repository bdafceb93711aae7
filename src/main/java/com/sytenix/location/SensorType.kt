package com.sytenix.location

import com.sytenix.internal.jni.CoreSensorType

/**
 * Defines the type of available sensor.
 */
public sealed class SensorType private constructor(
  internal val coreSensorType: CoreSensorType
) {
  /**
   * A sensor representing a GPS receiver.
   */
  public object Gps : SensorType(
    coreSensorType = CoreSensorType.GPS
  )

  /**
   * A sensor representing an iBeacon.
   */
  public object IBeacon : SensorType(
    coreSensorType = CoreSensorType.IBEACON
  )

  /**
   * A sensor representing a magnetometer (a.k.a. a compass).
   */
  public object Magnetometer : SensorType(
    coreSensorType = CoreSensorType.MAGNETOMETER
  )

  /**
   * A sensor representing an accelerometer.
   */
  public object Accelerometer : SensorType(
    coreSensorType = CoreSensorType.ACCELEROMETER
  )

  /**
   * A sensor representing a gyroscope.
   */
  public object Gyroscope : SensorType(
    coreSensorType = CoreSensorType.GYROSCOPE
  )

  /**
   * A sensor representing a Wi-Fi receiver.
   */
  public object Wifi : SensorType(
    coreSensorType = CoreSensorType.WIFI
  )

  /**
   * A sensor representing Apple IPS.
   */
  public object AppleIps : SensorType(
    coreSensorType = CoreSensorType.APPLEIPS
  )

  /**
   * Factory for creating [SensorType] objects from internal ones.
   */
  internal object Factory {
    /**
     * Each core value maps to one singleton object, so the result can be matched exhaustively in a
     * when expression. A core value without a branch here throws IllegalArgumentException, so
     * adding a CoreSensorType needs both a new object above and a branch here.
     */
    fun convertToPublic(coreSensorType: CoreSensorType): SensorType = when (coreSensorType) {
      CoreSensorType.GPS -> Gps
      CoreSensorType.IBEACON -> IBeacon
      CoreSensorType.MAGNETOMETER -> Magnetometer
      CoreSensorType.ACCELEROMETER -> Accelerometer
      CoreSensorType.GYROSCOPE -> Gyroscope
      CoreSensorType.WIFI -> Wifi
      CoreSensorType.APPLEIPS -> AppleIps
      else -> throw IllegalArgumentException("Could not convert internal CoreSensorType enum value to public type.")
    }
  }
}
