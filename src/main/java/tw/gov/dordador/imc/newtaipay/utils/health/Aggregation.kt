/*
 * Maps each HealthDataType to the Health Connect metrics to aggregate over, and converts the
 * resulting AggregationResult back into a typed record for the same window. A new data type needs
 * a branch in both whens.
 */
package tw.gov.dordador.imc.newtaipay.utils.health

import androidx.health.connect.client.aggregate.AggregateMetric
import androidx.health.connect.client.aggregate.AggregationResult
import androidx.health.connect.client.records.StepsRecord
import kotlin.time.Instant

fun HealthDataType.toAggregateMetrics(): Set<AggregateMetric<Any>> =
    when (this) {
        HealthDataType.Steps -> setOf(StepsRecord.COUNT_TOTAL)
    }

fun AggregationResult.toHealthAggregatedRecord(
    startTime: Instant,
    endTime: Instant,
    type: HealthDataType
): HealthAggregatedRecord =
    when (type) {
        is HealthDataType.Steps -> StepsAggregatedRecord(
            startTime,
            endTime,
            count = this[StepsRecord.COUNT_TOTAL] ?: 0
        )
    }
