package com.sytenix.mapping.popup

import com.sytenix.data.OrderBy
import com.sytenix.internal.jni.CorePopupRelatedFeaturesSortOrder
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Defines the field by which related features should be sorted, and the order in which said
 * related features should be sorted by that field.
 */
public class PopupRelatedFeaturesSortOrder internal constructor(
    internal val corePopupRelatedFeaturesSortOrder: CorePopupRelatedFeaturesSortOrder
) {

    /**
     * Constructs a new PopupRelatedFeaturesSortOrder.
     */
    public constructor() : this(CorePopupRelatedFeaturesSortOrder())

    /**
     * Caches the OrderBy wrapper so repeated reads of orderByField return one instance. A null
     * conversion result is not kept, so the next read queries the core value again.
     */
    private var _orderByField: OrderBy? = null
    /**
     * The field by which to sort related features and a property indicating what order to use for
     * sorting this field.
     */
    public var orderByField: OrderBy?
        get() = _orderByField ?: OrderBy.Factory.convertToPublic(
            corePopupRelatedFeaturesSortOrder.orderByField
        ).also { _orderByField = it }
        set(value) {
            // Setting the cache together with the core field keeps the getter returning the object
            // passed in. Setting null clears both.
            _orderByField = value
            corePopupRelatedFeaturesSortOrder.orderByField = value?.coreOrderBy
        }

    /**
     * The id of the relationship for which to sort the related features.
     */
    public var relationshipId: Long
        get() = corePopupRelatedFeaturesSortOrder.relationshipId
        set(value) {
            corePopupRelatedFeaturesSortOrder.relationshipId = value
        }

    /**
     * A companion object for instantiating [PopupRelatedFeaturesSortOrder] and for handling the
     * conversion between public and internal types.
     */
    internal object Factory :
        WrappingFactory<CorePopupRelatedFeaturesSortOrder, PopupRelatedFeaturesSortOrder>(
            ::PopupRelatedFeaturesSortOrder
        )
}
