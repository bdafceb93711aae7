package com.sytenix.arcgisservices

import com.sytenix.mapping.TimeExtent
import com.sytenix.mapping.TimeValue
import kotlinx.coroutines.flow.StateFlow

/**
 * An interface to be used for objects that contain both time extent (envelope) and time value
 * (instant) information.
 */
public interface TimeAware {
    /**
     * Returns the total time extent for time aware data.
     */
    public val fullTimeExtent: StateFlow<TimeExtent?>

    /**
     * This indicates whether the time aware data supports
     * time filtering. Note that even if [supportsTimeFiltering] is
     * true, [isTimeFilteringEnabled] must also be set to true
     * to apply time filtering.
     */
    public val supportsTimeFiltering: Boolean

    /**
     * Time value of interval between time instants at which consecutive layers/sublayers are
     * generated.
     */
    public val timeInterval: TimeValue

    /**
     * Determines the time offset used for time filtering.
     *
     * Time offset indicates the constant time skew between data that is queried and the 
     * time extent in the filter.
     */
    public var timeOffset: TimeValue?

    /**
     * Indicates whether time filtering should be applied.
     */
    public var isTimeFilteringEnabled: Boolean
}
