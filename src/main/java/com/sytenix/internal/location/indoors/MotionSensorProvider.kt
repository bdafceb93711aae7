/*
 * Relays readings from the accelerometer, gyroscope or magnetometer, fetched from the Android
 * SensorManager, into a single StateFlow of SensorData. Callers start and stop each sensor type
 * separately, and every registered sensor shares this one listener and flow. Consumers therefore
 * tell readings apart by the type field.
 */
package com.sytenix.internal.location.indoors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.sytenix.internal.jni.CoreSensorType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.time.Instant

/**
 * A wrapper around the Android Hardware SensorManager.
 */
internal class MotionSensorProvider(
  private val context: Context
) : SensorEventListener {
  /**
   * The sampling period is passed to registerListener in microseconds, so 5000 asks for about 200
   * readings per second.
   */
  private val sensorDelay = 5000 // 5 milliseconds in microseconds
  /**
   * Lets the system batch up to 5000 microseconds of events before delivering them.
   */
  private val maxReportLatency = 5000 // 5 milliseconds in microseconds
  private val sensorManager: SensorManager? by lazy {
    context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
  }

  private val accelerometer: Sensor? by lazy {
    sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
  }

  private val gyroscope: Sensor? by lazy {
    sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
  }

  private val magnetometer: Sensor? by lazy {
    sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
  }

  data class SensorData(
    val type: Int,
    val scanFinishedTimestamp: Instant,
    val x: Float,
    val y: Float,
    val z: Float,
  )

  private val _sensorDataReceived = MutableStateFlow<SensorData?>(null)
  val sensorDataReceived: StateFlow<SensorData?>
    get() = _sensorDataReceived.asStateFlow()

  /**
   * Other CoreSensorType values map to null, which startSensorUpdates reports as a missing sensor.
   */
  private fun getSensor(sensorType: CoreSensorType): Sensor? = when (sensorType) {
    CoreSensorType.ACCELEROMETER -> accelerometer
    CoreSensorType.GYROSCOPE -> gyroscope
    CoreSensorType.MAGNETOMETER -> magnetometer
    else -> null
  }

  fun startSensorUpdates(sensorType: CoreSensorType): Result<Unit> {
    if (sensorManager == null) return Result.failure(Exception("Start failed. SENSOR_SERVICE is not available."))
    val sensor = getSensor(sensorType) ?: return Result.failure(
      Exception(
        "Start failed. The device does not have an ${sensorType.name}."
      )
    )

    // The call returns false when the sensor could not be enabled.
    val result = sensorManager!!.registerListener(this, sensor, sensorDelay, maxReportLatency)
    return if (result) {
      Result.success(Unit)
    } else {
      Result.failure(Exception("Failed to start ${sensor.name}."))
    }
  }

  fun stopSensorUpdates(sensorType: CoreSensorType): Unit? = sensorManager?.unregisterListener(this, getSensor(sensorType))

  override fun onSensorChanged(event: SensorEvent?) {
    if (event == null) return

    // The timestamp is the time of delivery, not event.timestamp, and values 0 to 2 are the three
    // axes of each sensor type.
    val sensorData = SensorData(
      event.sensor.type,
      Instant.now(),
      event.values[0],
      event.values[1],
      event.values[2]
    )
    // Only the latest reading is kept, so a slow collector can miss readings from other sensors.
    _sensorDataReceived.value = sensorData
  }

  override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
  }
}
