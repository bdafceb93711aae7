package app.ui5

import androidx.health.platform.client.proto.r_2
import androidx.health.platform.client.proto.u_2
import androidx.health.platform.client.proto.z_2
import java.time.Instant
import java.time.ZoneOffset
import p7.r1_2
import u7.u0_2

// Extracts a specific Double field safely
fun u_2.findDoubleField(name: String): Double = E()[name]?.r() ?: 0.0

// Extracts a specific Long field safely
fun u_2.findLongField(name: String): Long = E()[name]?.t() ?: 0L

// Extracts a specific String field safely
fun u_2.findStringField(name: String): String? = E()[name]?.u()

// Extracts a string field and maps it to an integer using the provided map, 0 when absent
fun u_2.findMappedIntField(name: String, stringToIntMap: Map<String, Int>): Int {
    // A missing field and a string that is not a key in the map both give 0, so the two cases
    // can't be told apart.
    val strValue = E()[name]?.s() ?: return 0
    return stringToIntMap.getOrDefault(strValue, 0)
}

// Extracts a specific Double field from the z_2 value map safely
fun z_2.findDoubleMetadata(name: String): Double = q()[name]?.r() ?: 0.0

// Time and zone offset accessors; offsets are null when not set
val u_2.startTime: Instant get() = Instant.ofEpochMilli(u())
/**
 * ZoneOffset.ofTotalSeconds throws DateTimeException outside ±18 hours, so an out-of-range stored
 * offset fails here rather than giving null.
 */
val u_2.startZoneOffset: ZoneOffset? get() = if (I()) ZoneOffset.ofTotalSeconds(v()) else null
val u_2.endTime: Instant get() = Instant.ofEpochMilli(z())
val u_2.endZoneOffset: ZoneOffset? get() = if (J()) ZoneOffset.ofTotalSeconds(A()) else null
val u_2.updateTime: Instant get() = Instant.ofEpochMilli(w())
val u_2.updateZoneOffset: ZoneOffset? get() = if (L()) ZoneOffset.ofTotalSeconds(F()) else null

// Builds a DataOrigin instance
private fun u_2.getDataOrigin(): q7.a_2 {
    return q7.a_2(r().q())
}

// Builds the device info, or null when the data point has none
private fun u_2.getDeviceMetadata(): q7.b_2? {
    if (!H()) return null
    val deviceMetadata = t()
    val model = if (deviceMetadata.u()) deviceMetadata.r() else null
    val manufacturer = if (deviceMetadata.t()) deviceMetadata.q() else null
    // A device type that is not in the table becomes 0.
    val typeId = f7.a_2.a.getOrDefault(deviceMetadata.s(), 0)
    return q7.b_2(typeId, manufacturer, model)
}

/**
 * Gives one sample per point, in the same order. A point without "temperatureDelta" gets 0.0
 * instead of being skipped.
 */
fun r_2.toTemperatureSamples(): ArrayList<r1_2> {
    val values = q()
    val samples = ArrayList<r1_2>(values.size)
    for (point in values) {
        samples.add(
            r1_2(
                Instant.ofEpochMilli(point.q()),
                u0_2(
                    point.r()["temperatureDelta"]?.r() ?: 0.0
                )
            )
        )
    }
    return samples
}

// Maps the proto data point to its metadata object
fun u_2.toRecord(): q7.c_2 {
    // The type string is only read when K() reports it set.
    val recordType = if (K()) C() else ""

    // p() is only read when G() is true; otherwise this argument is null.
    return q7.c_2(
        x(),
        recordType,
        getDataOrigin(),
        Instant.ofEpochMilli(D()),
        if (G()) p() else null,
        q(),
        getDeviceMetadata(),
    )
}
