package com.sytenix.data

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreRangeDomain
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a domain definition with a range of inclusive minimum and maximum values.
 */
public class RangeDomain internal constructor(@get:JvmSynthetic internal val coreRangeDomain: CoreRangeDomain) :
    Domain(coreRangeDomain) {

    /**
     * Null means not read yet, so a range end that is null in the core is fetched again on each
     * access.
     */
    private var _maxValue: Any? = null
    private var _minValue: Any? = null

    /**
     * The maximum value of the range.
     */
    public val maxValue: Any? get() {
        // The safe call leaves a missing core value as null instead of converting it.
        if (_maxValue == null) _maxValue = coreRangeDomain.getMaxValue()?.convertToPublic()
        return _maxValue
    }

    /**
     * The minimum value of the range.
     */
    public val minValue: Any? get() {
        if (_minValue == null) _minValue = coreRangeDomain.getMinValue()?.convertToPublic()
        return _minValue
    }

    internal object Factory : WrappingFactory<CoreRangeDomain, RangeDomain>(::RangeDomain)
}
