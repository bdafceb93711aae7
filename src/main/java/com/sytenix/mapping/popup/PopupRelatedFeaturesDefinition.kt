package com.sytenix.mapping.popup

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CorePopupRelatedFeaturesDefinition
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Defines the display configuration or report of related features for child features related to the
 * parent feature being evaluated.
 */
public class PopupRelatedFeaturesDefinition internal constructor(
    internal val corePopupRelatedFeaturesDefinition: CorePopupRelatedFeaturesDefinition
) {

    /**
     * Constructs a new PopupRelatedFeaturesDefinition.
     */
    public constructor() : this(CorePopupRelatedFeaturesDefinition())

    /**
     * Whether a list of related features will display alongside its parent feature.
     */
    public var showRelatedFeatures: Boolean
        get() = corePopupRelatedFeaturesDefinition.showRelatedFeatures
        set(value) {
            corePopupRelatedFeaturesDefinition.showRelatedFeatures = value
        }

    /**
     * Filled on the first read of sortOrder and kept afterwards, so every caller sees the same
     * list instance.
     */
    private lateinit var _sortOrder: MutableListImpl<PopupRelatedFeaturesSortOrder>
    /**
     * A list of objects that describe the sort order of the related records.
     */
    public val sortOrder: List<PopupRelatedFeaturesSortOrder>
        get() {
            // A lateinit property cannot be compared with null, so isInitialized is what tells a
            // first read from a later one.
            if (!::_sortOrder.isInitialized) {
                // The core list is converted only once, so the cached list is the one later reads
                // return.
                _sortOrder = corePopupRelatedFeaturesDefinition.sortOrder.convertToPublic<PopupRelatedFeaturesSortOrder>()
            }
            return _sortOrder
        }

    /**
     * A companion object for instantiating [PopupRelatedFeaturesDefinition] and for handling the
     * conversion between public and internal types.
     */
    internal object Factory :
        WrappingFactory<CorePopupRelatedFeaturesDefinition, PopupRelatedFeaturesDefinition>(
            ::PopupRelatedFeaturesDefinition
        )
}
