package com.sytenix.mapping.layers

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreLayerContent
import com.sytenix.internal.coreextensions.convertToPublic
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.cancellation.CancellationException

/** Implementation details for [LayerContent]. */
internal class LayerContentImpl(internal val coreLayerContent: CoreLayerContent) : LayerContent {

    /**
     * Gets a value indicating if layer content visibility can be changed by the user.
     */
    override val canChangeVisibility: Boolean
        get() = coreLayerContent.canChangeVisibility

    /**
     * Any failure is returned as a failed Result, except CancellationException, which is rethrown.
     * A null task wrapper fails through NullPointerException.
     */
    override suspend fun fetchLegendInfos(): Result<List<LegendInfo>> {
        val fetched = runCatching {
            val result: CoreTaskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreLayerContent.fetchLegendInfos())!!

            // The cast is unchecked, so list elements are not verified to be LegendInfo until they
            // are read.
            @Suppress("UNCHECKED_CAST")
            result.await { coreElement: CoreElement ->
                coreElement.convertToPublic<List<Any?>>()
            } as List<LegendInfo>
        }
        // Cancellation is passed on instead of being returned as a failure.
        val exception = fetched.exceptionOrNull()
        if (exception != null && exception is CancellationException) {
            throw exception
        }
        return fetched
    }

    /**
     * The name of the layer content.
     */
    override val name: String
        get() = coreLayerContent.name

    /**
     * Set on first access to subLayerContents. It stays unset until then.
     */
    private lateinit var _subLayerContents: StateFlow<List<LayerContent>>

    /**
     * Specifies if the layer content should be displayed in the legend.
     */
    override var showInLegend: Boolean
        get() = coreLayerContent.showInLegend
        set(value) {
            coreLayerContent.showInLegend = value
        }

    /**
     * Returns the sublayer contents.
     */
    override val subLayerContents: StateFlow<List<LayerContent>>
        get() {
            // One ObservableListFlow is created lazily and shared by every caller, so all
            // collectors observe the same list.
            if (this::_subLayerContents.isInitialized) return _subLayerContents
            return ObservableListFlow<LayerContent>(coreLayerContent.subLayerContents).also {
                _subLayerContents = it
            }
        }

    /**
     * Indicates the visibility of the layer content.
     */
    override var isVisible: Boolean
        get() = coreLayerContent.isVisible
        set(value) {
            coreLayerContent.isVisible = value
        }

    /**
     * Returns true if this layer content is visible at the given [scale].
     */
    override fun isVisibleAtScale(scale: Double): Boolean = coreLayerContent.isVisibleAtScale(scale)

}
