/*
 * Wraps a core feature layer as a Layer and delegates its popup, refresh, snapping and feature
 * form members to helper objects built on the same core layer. The feature table and feature
 * reduction wrappers are kept in private fields, which are filled on first read, by the setter, or
 * by createWithFeatureTable.
 */
package com.sytenix.mapping.layers

import com.sytenix.data.FeatureTable
import com.sytenix.internal.jni.CoreFeatureLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.featureforms.FeatureFormSource
import com.sytenix.mapping.featureforms.FeatureFormSourceImpl
import com.sytenix.mapping.popup.PopupSource
import com.sytenix.mapping.popup.PopupSourceImpl
import com.sytenix.mapping.reduction.FeatureReduction
import com.sytenix.mapping.view.geometryeditor.SnapSource
import com.sytenix.mapping.view.geometryeditor.SnapSourceImpl

/**
 * A layer that displays the features of a [FeatureTable].
 */
public class FeatureLayer internal constructor(
    internal val coreFeatureLayer: CoreFeatureLayer,
    addToCache: Boolean
) : Layer(coreFeatureLayer), PopupSource by PopupSourceImpl(coreFeatureLayer),
    Refreshable by RefreshableImpl(coreFeatureLayer), SnapSource by SnapSourceImpl(coreFeatureLayer),
    FeatureFormSource by FeatureFormSourceImpl(coreFeatureLayer) {

    init {
        if (addToCache) Factory.cache(coreFeatureLayer, this)
    }

    /** The feature table the layer draws. */
    private var _featureTable: FeatureTable? = null
    /**
     * On the first read, or while the stored value is null, the core's table is converted and
     * stored, so later reads return the same wrapper.
     */
    public val featureTable: FeatureTable?
        get() = _featureTable ?: FeatureTable.Factory.convertToPublic(coreFeatureLayer.featureTable)
            .also { _featureTable = it }

    /** The feature reduction (clustering) applied to the layer, or null. */
    private var _featureReduction: FeatureReduction? = null
    public var featureReduction: FeatureReduction?
        get() = _featureReduction ?: FeatureReduction.Factory.convertToPublic(coreFeatureLayer.featureReduction)
            .also { _featureReduction = it }
        set(value) {
            // The field is set together with the core, so the getter returns this same instance;
            // passing null clears both.
            _featureReduction = value
            coreFeatureLayer.featureReduction = value?.coreFeatureReduction
        }

    override fun clone(): FeatureLayer =
        Factory.convertToPublic(coreFeatureLayer.clone())!!

    public companion object {
        /**
         * Creates a feature layer that draws the features of [featureTable].
         */
        public fun createWithFeatureTable(featureTable: FeatureTable): FeatureLayer =
            FeatureLayer(CoreFeatureLayer(featureTable.coreFeatureTable), true).also {
                // Storing the caller's table makes featureTable return that very object rather
                // than a new wrapper.
                it._featureTable = featureTable
            }
    }

    internal object Factory : WrapperCachingFactory<CoreFeatureLayer, FeatureLayer>(::FeatureLayer)
}
