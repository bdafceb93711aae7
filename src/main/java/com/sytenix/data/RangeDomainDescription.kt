/*
 * Wraps a core range domain description and caches its bounds as public values. The constructor
 * and setters store the given value in the cache and push its core element to the core
 * description. The getters convert from the core only while the cache is empty.
 */
package com.sytenix.data

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.coreextensions.getCoreElement
import com.sytenix.internal.jni.CoreRangeDomainDescription
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents the parameters necessary for creating an inclusive range domain.
 *
 * @see [DomainDescription]
 */
public class RangeDomainDescription internal constructor(internal val coreRangeDomainDescription: CoreRangeDomainDescription) :
    DomainDescription(coreRangeDomainDescription) {
    private var _minValue: Any? = null
    private var _maxValue: Any? = null

    /**
     * Both bounds are converted to core elements before the core object exists, and the cache is
     * then seeded so that reads return the objects passed in.
     */
    public constructor(name: String, fieldType: FieldType, minValue: Any, maxValue: Any) : this(
        CoreRangeDomainDescription(
            name,
            fieldType.coreFieldType, minValue.getCoreElement(), maxValue.getCoreElement()
        )
    ) {
        _minValue = minValue
        _maxValue = maxValue
    }

    /**
     * The maximum value of the range.
     */
    public var maxValue: Any
        get() {
            // A null cache means no value was set or read yet, so the bound is fetched from the
            // core once.
            if (_maxValue == null) {
                _maxValue = coreRangeDomainDescription.getMaxValue().convertToPublic()
            }
            return _maxValue!!
        }
        set(value) {
            _maxValue = value
            coreRangeDomainDescription.setMaxValue(value.getCoreElement())
        }

    /**
     * The minimum value of the range.
     */
    public var minValue: Any
        get() {
            if (_minValue == null) {
                _minValue = coreRangeDomainDescription.getMinValue().convertToPublic()
            }
            return _minValue!!
        }
        set(value) {
            _minValue = value
            coreRangeDomainDescription.setMinValue(value.getCoreElement())
        }

    public object Factory :
        WrappingFactory<CoreRangeDomainDescription, RangeDomainDescription>(::RangeDomainDescription)
}
