/*
 * Immutable snapshot of a camera: target, zoom, optional bearing and tilt, and an
 * epoch-millisecond timestamp taken at construction by default.
 */
package app.map

import app.location.LatLng2

import kotlin.time.Clock
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
data class CameraPosition(
    val latLng: LatLng2,
    val zoom: Float,
    val androidBearing: Float? = null,
    val androidTilt: Float? = null,
    val timestamp: Long = Clock.System.now().toEpochMilliseconds()
)
