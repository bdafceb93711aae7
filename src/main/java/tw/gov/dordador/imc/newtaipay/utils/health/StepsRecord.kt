package tw.gov.dordador.imc.newtaipay.utils.health

import androidx.health.connect.client.records.Record
import kotlin.time.Instant
import kotlin.time.toKotlinInstant
import androidx.health.connect.client.records.StepsRecord as ConnectStepsRecord

/**
 * Where a record came from; id is the health provider's id of the record.
 */
data class Metadata(
    val id: String,
)

/**
 * Steps counted between startTime and endTime.
 */
data class StepsRecord(
    val startTime: Instant,
    val endTime: Instant,
    val count: Int,
    override val metadata: Metadata,
) : HealthRecord {
    override val dataType: HealthDataType = HealthDataType.Steps
}

/**
 * The total of the steps between startTime and endTime.
 */
data class StepsAggregatedRecord(
    val startTime: Instant,
    val endTime: Instant,
    val count: Long,
) : HealthAggregatedRecord {
    override val dataType: HealthDataType = HealthDataType.Steps
}

/**
 * A Health Connect record as a HealthRecord; kinds the app doesn't read give null.
 */
fun toHealthRecord(record: Record): HealthRecord? =
    when (record) {
        is ConnectStepsRecord -> StepsRecord(
            record.startTime.toKotlinInstant(),
            record.endTime.toKotlinInstant(),
            record.count.toInt(),
            Metadata(record.metadata.id),
        )
        else -> null
    }

suspend fun HealthManager.readSteps(startTime: Instant, endTime: Instant): Result<List<StepsRecord>> =
    readData(startTime, endTime, HealthDataType.Steps).map { it.filterIsInstance<StepsRecord>() }

suspend fun HealthManager.aggregateSteps(startTime: Instant, endTime: Instant): Result<StepsAggregatedRecord> =
    aggregate(startTime, endTime, HealthDataType.Steps).map { it as StepsAggregatedRecord }
