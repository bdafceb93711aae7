package com.sytenix.mapping.layers

import kotlinx.coroutines.flow.StateFlow

/**
 * Layer implements this contract by delegating each member to a LayerContentImpl built over the
 * same core object.
 */
public interface LayerContent {
    /**
     * Gets a value indicating if layer content visibility can be changed by the user.
     */
    public val canChangeVisibility: Boolean

    /**
     * Fetches the legend infos for the layer or group layer.
     */
    public suspend fun fetchLegendInfos(): Result<List<LegendInfo>>

    /**
     * The name of the layer content.
     */
    public val name: String

    /**
     * Specifies if the layer content should be displayed in the legend.
     */
    public var showInLegend: Boolean

    /**
     * Returns the sublayer contents.
     */
    public val subLayerContents: StateFlow<List<LayerContent>>

    /**
     * Indicates the visibility of the layer content.
     */
    public var isVisible: Boolean

    /**
     * Returns true if this layer content is visible at the given [scale].
     */
    public fun isVisibleAtScale(scale: Double): Boolean

}
