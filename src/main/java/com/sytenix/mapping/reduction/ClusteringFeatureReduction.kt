package com.sytenix.mapping.reduction

import com.sytenix.internal.jni.CoreClusteringFeatureReduction
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.symbology.Renderer

/**
 * Aggregates and summarizes points using clusters.
 */
public class ClusteringFeatureReduction(internal val coreClusteringFeatureReduction: CoreClusteringFeatureReduction) : AggregationFeatureReduction(coreClusteringFeatureReduction) {

    /**
     * Creates a new instance of a [ClusteringFeatureReduction] with the specified [Renderer].
     */
    public constructor(renderer: Renderer) : this(CoreClusteringFeatureReduction(renderer.coreRenderer)) {
        // Seeds the cache so the renderer getter returns this instance instead of wrapping the
        // core renderer again.
        _renderer = renderer
    }

    /**
     * Gets or sets the maximum size of a cluster.
     */
    public var maxSymbolSize: Double
        get() = coreClusteringFeatureReduction.maxSymbolSize
        set(value) {
            // NaN or a negative value falls back to 70.0, so -1.0 is stored as 70.0.
            coreClusteringFeatureReduction.maxSymbolSize =
                if (value.isNaN() || value < 0) {
                    70.0
                }  else {
                    value
                }
        }

    /**
     * Gets or sets the minimum size of a cluster.
     */
    public var minSymbolSize: Double
        get() = coreClusteringFeatureReduction.minSymbolSize
        set(value) {
            // NaN or a negative value falls back to 12.0 rather than being rejected.
            coreClusteringFeatureReduction.minSymbolSize =
                if (value.isNaN() || value < 0) {
                    12.0
                }  else {
                    value
                }
        }

    /**
     * Gets or sets the maximum distance, in screen units, that two features can be apart and still belong to the same cluster.
     */
    public var radius: Double
        get() = coreClusteringFeatureReduction.radius
        set(value) {
            // NaN or a negative radius falls back to 60.0 screen units.
            coreClusteringFeatureReduction.radius =
                if (value.isNaN() || value < 0) {
                    60.0
                }  else {
                    value
                }
        }

    /**
     * Factory to create clustering feature reduction wrappers.
     */
    public object Factory : WrappingFactory<CoreClusteringFeatureReduction, ClusteringFeatureReduction>({
        ClusteringFeatureReduction(
            it
        )
    })
}
