package com.sytenix.mapping.reduction

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreAggregationFeatureReduction
import com.sytenix.internal.jni.CoreVector
import com.sytenix.mapping.labeling.LabelDefinition
import com.sytenix.mapping.popup.PopupSource
import com.sytenix.mapping.popup.PopupSourceImpl
import com.sytenix.mapping.symbology.Renderer

/**
 * Reduces the number of visible symbols by aggregating them into a single symbol.
 * Label definitions can be used to control label styles and the display of summary statistics
 * of the aggregated symbols.
 */
public sealed class AggregationFeatureReduction(
    internal val coreAggregationFeatureReduction: CoreAggregationFeatureReduction
) : FeatureReduction(coreAggregationFeatureReduction), PopupSource by PopupSourceImpl(coreAggregationFeatureReduction) {

    /**
     * Defines the statistics to use for each field within an aggregating feature reduction.
     * This also defines the fields used in the label expressions for the aggregating feature reduction.
     */
    public val aggregateFields: List<AggregateField>
        get() {
            // Built from the core vector on first read and then cached, so every later read
            // returns the same list instance without converting again.
            if (::_aggregateFields.isInitialized) {
                return _aggregateFields
            }
            val coreAggregateFields: CoreVector = coreAggregationFeatureReduction.aggregateFields
            _aggregateFields = coreAggregateFields.convertToPublic()
            return _aggregateFields
        }

    /**
     * A collection of label definitions that are used to display labels for each cluster.
     */
    public val labelDefinitions: MutableList<LabelDefinition>
        get() {
            if (::_labelDefinitions.isInitialized) {
                return _labelDefinitions
            }
            // Cached on first read the same way as aggregateFields.
            val coreLabelDefinitions: CoreVector = coreAggregationFeatureReduction.labelDefinitions
            _labelDefinitions = coreLabelDefinitions.convertToPublic()
            return _labelDefinitions
        }

    /**
     * The maximum scale at which feature reductions are shown.
     * Invalid values (NaN or negative) are stored as 0.
     */
    public var maxScale: Double
        get() = coreAggregationFeatureReduction.maxScale
        set(value) {
            // NaN or a negative value is stored as 0.0, so passing -5.0 and then reading maxScale
            // gives 0.0, not the value passed.
            coreAggregationFeatureReduction.maxScale =
                if (value.isNaN() || value < 0) {
                    0.0
                }  else {
                    value
                }
        }

    /**
     * Gets or sets the renderer that will be used on Clustering.
     */
    public var renderer: Renderer
        get() {
            if (::_renderer.isInitialized) {
                return _renderer
            }

            // The !! throws if the core renderer has no public wrapper. Once converted, the
            // wrapper is cached and later reads skip this call.
            _renderer = Renderer.Factory.convertToPublic(coreAggregationFeatureReduction.renderer)!!
            return _renderer
        }
        set(value) {
            // The cache and the core renderer are set together, so the getter hands back this
            // exact instance rather than a new wrapper.
            _renderer = value
            coreAggregationFeatureReduction.renderer = _renderer.coreRenderer
        }

    /**
     * Determines if the labels defined in [labelDefinitions] are displayed for cluster graphics.
     */
    public var showLabels: Boolean
        get() = coreAggregationFeatureReduction.showLabels
        set(value) {
            coreAggregationFeatureReduction.showLabels = value
        }

    /**
     * Factory to create aggregation feature reduction wrappers.
     */
    public object Factory : AggregationFeatureReductionFactory()

    private lateinit var _aggregateFields: MutableListImpl<AggregateField>

    private lateinit var _labelDefinitions: MutableListImpl<LabelDefinition>

    /**
     * Internal so the ClusteringFeatureReduction constructor can seed it with the renderer it was
     * given.
     */
    internal lateinit var _renderer: Renderer
}
