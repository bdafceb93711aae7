/*
 * One step sample with its time span and metadata, checked when it is built.
 */
package app.query

import timekeeping.TimeClock

public data class StepsRecord(
  val startTime: TimeClock,
  val endTime: TimeClock,
  val count: Int,
  public val metadata: Metadata2,
) {
  /**
   * A failed check throws IllegalArgumentException, so a count of 0 or 1,000,001 is rejected,
   * while equal start and end times are allowed.
   */
  init {
    require(count >= 1) { "count must not be less than 1, currently $count." }
    require(count <= 1_000_000) { "count must not be more than 1000000, currently $count." }
    require(startTime <= endTime) { "startTime must be before endTime." }
  }
}
