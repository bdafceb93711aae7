/*
 * Platform-neutral health data contract covering availability checks, authorization, raw reads and
 * aggregation. Reads and aggregation work per HealthDataType over a start and end time, and
 * authorization takes lists of types. Every suspend operation reports its outcome through a Kotlin
 * Result, so callers must check for failure instead of relying on a plain value.
 */
package tw.gov.dordador.imc.newtaipay.utils.health

import kotlin.time.Instant

// Define a common interface for health services
interface HealthManager {
    fun isAvailable(): Boolean

    fun isVersionTooOld(): Boolean

    // Request permissions/authorization for reading and writing health data types
    suspend fun requestAuthorization(
        readTypes: List<HealthDataType>,
        writeTypes: List<HealthDataType>,
    ): Result<Boolean>

    // Check if permissions for reading and writing health data types are authorized
    suspend fun isAuthorized(
        readTypes: List<HealthDataType>,
        writeTypes: List<HealthDataType>,
    ): Result<Boolean>

    // Read health data within a specified time range for a given data type
    suspend fun readData(
        startTime: Instant,
        endTime: Instant,
        type: HealthDataType,
    ): Result<List<HealthRecord>>


    // Aggregate health data within a specified time range for a given data type
    suspend fun aggregate(
        startTime: Instant,
        endTime: Instant,
        type: HealthDataType,
    ): Result<HealthAggregatedRecord>
}
