/*
 * Holds a step total counted between a start and an end time.
 */
package app.query

import timekeeping.TimeClock

public data class StepsAggregatedRecord(
  val startTime: TimeClock,
  val endTime: TimeClock,
  val count: Long,
)
