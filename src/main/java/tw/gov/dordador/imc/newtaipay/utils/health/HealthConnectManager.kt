/*
 * Implements HealthManager on Android Health Connect. Availability checks query the SDK status,
 * and permission checks compare granted permissions with sets built from the requested types.
 * Reads and aggregations convert the Instant bounds to Java instants and wrap each client call in
 * a Result. requestAuthorization runs isAuthorized first and asks the current MainActivity only
 * when a permission is missing.
 */
package tw.gov.dordador.imc.newtaipay.utils.health

import android.annotation.SuppressLint
import android.content.Context

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter

import java.util.concurrent.CancellationException

import kotlin.time.Instant
import kotlin.time.toJavaInstant

import tw.gov.dordador.imc.newtaipay.MainActivity
import tw.gov.dordador.imc.newtaipay.MainApplication

class HealthConnectManager(val context: Context) : HealthManager {

    /**
     * The client is created on first use, so building the manager or checking availability alone
     * never obtains one.
     */
    private val healthConnectClient by lazy {
        HealthConnectClient.getOrCreate(context)
    }

    override fun isAvailable() =
        HealthConnectClient.getSdkStatus(context) == HealthConnectClient.SDK_AVAILABLE

    /**
     * This compares against SDK_UNAVAILABLE only, so any other unavailable status makes both this
     * check and isAvailable false.
     */
    override fun isVersionTooOld() =
        HealthConnectClient.getSdkStatus(context) == HealthConnectClient.SDK_UNAVAILABLE

    /**
     * Errors from the permission controller come back as a failed Result instead of being thrown.
     */
    override suspend fun isAuthorized(readTypes: List<HealthDataType>, writeTypes: List<HealthDataType>) = runCatching {
        val grantedPermissions = healthConnectClient.permissionController.getGrantedPermissions()
        grantedPermissions.containsAll(getReadPermissions(readTypes))
            && grantedPermissions.containsAll(getWritePermissions(writeTypes))
    }

    override suspend fun requestAuthorization(readTypes: List<HealthDataType>, writeTypes: List<HealthDataType>): Result<Boolean> {
        val result = isAuthorized(readTypes, writeTypes)
        // A failed check is returned unchanged, so the user is never prompted when granted
        // permissions cannot be read.
        if (result.isFailure) return result
        return runCatching {
            // This non-local return exits requestAuthorization with success(true) when everything
            // is already granted.
            if (result.getOrThrow()) return Result.success(true)

            // If the current activity is missing or not a MainActivity, the chain yields null and
            // the result becomes false instead of an error.
            try {
                ((MainApplication.instance.appManager.activity) as? MainActivity)?.requestHealthPermission(getReadPermissions(readTypes), getWritePermissions(writeTypes))
                    ?.getOrThrow() ?: false
            } catch (e: CancellationException) {
                // A cancelled permission request counts as not granted
                false
            }
        }
    }

    override suspend fun readData(
        startTime: Instant,
        endTime: Instant,
        type: HealthDataType,
    ): Result<List<HealthRecord>> = runCatching {
        val request = ReadRecordsRequest(
            type.toRecordType(),
            timeRangeFilter = TimeRangeFilter.between(
                startTime.toJavaInstant(),
                endTime.toJavaInstant(),
            ),
            ascendingOrder = false,
        )

        // Records come newest first because ascendingOrder is false, and any record that
        // toHealthRecord maps to null is dropped.
        healthConnectClient.readRecords(request).records.mapNotNull {
            toHealthRecord(it)
        }
    }

    @SuppressLint("RestrictedApi")
    override suspend fun aggregate(
        startTime: Instant,
        endTime: Instant,
        type: HealthDataType
    ): Result<HealthAggregatedRecord> = runCatching {
        healthConnectClient.aggregate(
            AggregateRequest(
                metrics = type.toAggregateMetrics(),
                timeRangeFilter = TimeRangeFilter.between(
                    startTime.toJavaInstant(),
                    endTime.toJavaInstant(),
                )
            )
        ).let {
            it.toHealthAggregatedRecord(startTime, endTime, type)
        }
    }
}
