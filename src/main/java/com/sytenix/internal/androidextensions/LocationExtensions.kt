/*
 * Converts an Android location fix into the SDK's Location. It builds a WGS84 point, with a z
 * value and vertical reference only when the fix has altitude, and copies accuracy, speed and
 * time. Source properties record the position source, taken from the provider or the network
 * location type extra, and the satellite count. The heading falls back to the caller's last known
 * bearing.
 */
package com.sytenix.internal.androidextensions

import com.sytenix.geometry.Point
import com.sytenix.geometry.SpatialReference
import com.sytenix.location.Location
import java.time.Instant

/**
 * Converts an Android location to an [Location] with conversions to ArcGIS sensor properties.
 */
public fun android.location.Location.toEsriLocation(
    lastKnown: Boolean,
    currentLastKnownBearing: Float = 0f
): Location {

    // With altitude the point is 3D; without it, a 2D WGS84 point is built.
    val point = if (this.hasAltitude()) {
        // WGS84 horizontal reference with a WGS84 ellipsoidal vertical reference.
        val spatialRef = SpatialReference(4326, 115700)
        Point(
            this.longitude,
            this.latitude,
            this.altitude,
            spatialRef
        )
    } else {
        Point(this.longitude, this.latitude, spatialReference = SpatialReference.wgs84())
    }

    val horizontalAccuracy = this.accuracy.toDouble()
    val verticalAccuracy = this.verticalAccuracyMeters.toDouble()
    val speed = this.speed.toDouble()

    val sensorProperties = mutableMapOf<String, Any>()

    when {
        // A "gps" provider means GNSS; otherwise the networkLocationType extra decides, and any
        // other or missing value leaves the position source key unset.
        this.provider.equals("gps") -> sensorProperties[Location.SourceProperties.Keys.POSITION_SOURCE] =
            Location.SourceProperties.Values.POSITION_SOURCE_GNSS

        else -> {
            when (this.extras?.getString("networkLocationType")) {
                "ble" -> sensorProperties[Location.SourceProperties.Keys.POSITION_SOURCE] =
                    Location.SourceProperties.Values.POSITION_SOURCE_BLUETOOTH

                "cell" -> sensorProperties[Location.SourceProperties.Keys.POSITION_SOURCE] =
                    Location.SourceProperties.Values.POSITION_SOURCE_CELL

                "wifi" -> sensorProperties[Location.SourceProperties.Keys.POSITION_SOURCE] =
                    Location.SourceProperties.Values.POSITION_SOURCE_WIFI
            }
        }
    }
    extras?.let {
        // getInt returns this default when the key is absent, so only a real count is stored,
        // including 0.
        val defaultSatelliteCount = -123456
        val satelliteCount = this.extras?.getInt("satellites", defaultSatelliteCount)
        if (satelliteCount != null && satelliteCount != defaultSatelliteCount) {
            sensorProperties[Location.SourceProperties.Keys.SATELLITE_COUNT] = satelliteCount
        }
    }

    // Without a bearing the caller's value is used; it defaults to 0f, which gives course 0.0.
    val heading = if (this.hasBearing()) this.bearing else currentLastKnownBearing

    // The fix time is read as epoch milliseconds.
    return Location.create(
        position = point,
        horizontalAccuracy = horizontalAccuracy,
        verticalAccuracy = verticalAccuracy,
        speed = speed,
        course = heading.toDouble(),
        lastKnown = lastKnown,
        timestamp = Instant.ofEpochMilli(this.time),
        additionalSourceProperties = sensorProperties
    )
}
