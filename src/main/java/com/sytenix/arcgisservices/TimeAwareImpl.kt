package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreFullTimeExtentChangedCallbackListener
import com.sytenix.internal.jni.CoreTimeAware
import com.sytenix.mapping.TimeExtent
import com.sytenix.mapping.TimeValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Implementation of [TimeAware] to wrap the CoreTimeAware object.
 */
internal class TimeAwareImpl(internal val coreTimeAware: CoreTimeAware) : TimeAware {

    /**
     * Cached time interval, read lazily from [coreTimeAware].
     */
    private var _timeInterval: TimeValue? = null

    /**
     * Cached time offset, read lazily from [coreTimeAware].
     */
    private var _timeOffset: TimeValue? = null

    /**
     * Holds the total time extent for time aware data.
     */
    private val _fullTimeExtent = MutableStateFlow<TimeExtent?>(
        TimeExtent.Factory.convertToPublic(coreTimeAware.fullTimeExtent)
    )

    override val fullTimeExtent: StateFlow<TimeExtent?> = _fullTimeExtent.asStateFlow()

    /**
     * Listener to update [_fullTimeExtent] when the full time extent changes
     */
    private val fullTimeExtentChangedCallbackListener =
        CoreFullTimeExtentChangedCallbackListener {
            // Reads the extent again from coreTimeAware on each change notification, so collectors
            // of fullTimeExtent see the new value.
            _fullTimeExtent.value = TimeExtent.Factory.convertToPublic(coreTimeAware.fullTimeExtent)
        }

    /**
     * Must stay below the listener property. Properties and init blocks run in declaration order,
     * so moving this up would register a listener that is not yet initialised.
     */
    init {
        // set the full time extent change listener
        coreTimeAware.setFullTimeExtentChangedCallback(fullTimeExtentChangedCallbackListener)
    }

    override val supportsTimeFiltering: Boolean
        get() = coreTimeAware.supportsTimeFiltering

    override val timeInterval: TimeValue
        get() {
            // Read from coreTimeAware on first access and reused afterwards.
            var value = _timeInterval
            if (value == null) {
                value = TimeValue.Factory.convertToPublic(coreTimeAware.timeInterval)!!
                _timeInterval = value
            }
            return value
        }

    override var timeOffset: TimeValue?
        get() {
            // Lazy init _timeOffset
            if (_timeOffset != null) {
                return _timeOffset
            } else {
                // A null cache counts as unread, so a null offset is fetched from coreTimeAware
                // again on every read.
                _timeOffset = TimeValue.Factory.convertToPublic(coreTimeAware.timeOffset)
                return _timeOffset
            }
        }
        set(value) {
            // Cache and core are updated together, so a later get returns a non-null value without
            // reading the core.
            _timeOffset = value
            coreTimeAware.timeOffset = value?.coreTimeValue
        }

    override var isTimeFilteringEnabled: Boolean
        get() = coreTimeAware.isTimeFilteringEnabled
        set(value) {
            coreTimeAware.isTimeFilteringEnabled = value
        }
}
