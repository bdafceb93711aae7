package com.sytenix.realtime

import com.sytenix.internal.jni.CoreDynamicEntityDataSourcePurgeOptions
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Options for a dynamic entity data source that define data purge/clean-up behavior for
 * [maximumDuration], [maximumObservations], and [maximumObservationsPerTrack].
 */
public class DynamicEntityDataSourcePurgeOptions internal constructor(
    internal val coreDynamicEntityDataSourcePurgeOptions: CoreDynamicEntityDataSourcePurgeOptions
) {

    /**
     * The maximum number of seconds to keep older track data before it is purged. Zero or less
     * disables this condition.
     */
    public var maximumDuration: Double?
        get() = if (coreDynamicEntityDataSourcePurgeOptions.maximumDuration lte 0.0 || coreDynamicEntityDataSourcePurgeOptions.maximumDuration.isNaN()) {
            // Zero, negative and NaN durations all read back as null, so callers only ever see a
            // positive duration or null for "disabled".
            null
        } else {
            coreDynamicEntityDataSourcePurgeOptions.maximumDuration
        }
        set(value) {
            // Null, NaN and negative values are all stored as 0.0, the disabled value; for
            // example, setting -5.0 later reads back as null.
            coreDynamicEntityDataSourcePurgeOptions.maximumDuration = if ((value == null || value.isNaN() || (value < 0.0))) 0.0 else value
        }

    /**
     * The maximum number of observations to keep in the data source before the oldest are purged.
     * Zero or less disables this condition.
     */
    public var maximumObservations: Long?
        get() = coreDynamicEntityDataSourcePurgeOptions.maximumObservations.takeUnless { it <= 0 }
        set(value) {
            // Null or negative counts are stored as 0, which the getter reports as null.
            coreDynamicEntityDataSourcePurgeOptions.maximumObservations = if ((value == null || value < 0L)) 0 else value
        }

    /**
     * The maximum number of observations to keep in each track before the oldest are purged. Zero
     * or less disables this condition
     */
    public var maximumObservationsPerTrack: Int?
        get() = coreDynamicEntityDataSourcePurgeOptions.maximumObservationsPerTrack.takeUnless { it <= 0 }
        set(value) {
            // Same rule as maximumObservations: null or negative is stored as 0 and reads back as
            // null.
            coreDynamicEntityDataSourcePurgeOptions.maximumObservationsPerTrack = if ((value == null || value < 0)) 0 else value
        }

    internal object Factory : WrappingFactory<CoreDynamicEntityDataSourcePurgeOptions, DynamicEntityDataSourcePurgeOptions>(::DynamicEntityDataSourcePurgeOptions)
}
