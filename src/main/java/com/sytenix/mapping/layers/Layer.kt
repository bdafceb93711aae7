package com.sytenix.mapping.layers

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.jni.CoreLayer
import com.sytenix.internal.jni.CoreVisibilityChangedCallbackListener
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.mapping.Item
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Layer identity follows the core object. equals compares coreLayer and hashCode uses the core
 * hash, so two wrappers of one core layer are equal.
 */
public sealed class Layer(internal val coreLayer: CoreLayer) : LayerContent, Loadable {

    internal companion object {
        /**
         * Returns the id that marks an invalid layer.
         */
        internal fun invalidId(): Int {
            // The core id is narrowed to Int.
            return CoreLayer.invalidId().toInt()
        }
    }

    public abstract fun clone(): Layer

    /**
     * Returns true if otherLayer is equal to this Layer, false otherwise. */
    public override fun equals(other: Any?): Boolean {
        // The null check is redundant with the type check, but either way, anything that is not a
        // Layer is unequal.
        return if (other != null && other is Layer) {
            this.coreLayer == other.coreLayer
        } else false
    }

    private val layerContentImpl = LayerContentImpl(coreLayer)

    /**
     * Fetches the legend infos for the layer.
     */
    override suspend fun fetchLegendInfos(): Result<List<LegendInfo>> {
        return layerContentImpl.fetchLegendInfos()
    }

    /**
     * Returns true if Layer visibility can be changed by the user, false otherwise.
     */
    override val canChangeVisibility: Boolean
        get() = layerContentImpl.canChangeVisibility

    /**
     * The information detailing the source of the data to be displayed on the Layer.
     */
    public open val attribution: String
        get() = coreLayer.attribution

    /**
     * The description of the Layer.
     */
    public var description: String
        get() = coreLayer.description
        set(description) {
            coreLayer.description = description
        }

    internal var _fullExtent: Envelope? = null

    /**
     * The full extent of the Layer's data.
     */
    public val fullExtent: Envelope?
        get() {
            // Only a non-null result is cached. While the core extent converts to null, every
            // access converts again.
            return _fullExtent ?: Envelope.Factory.convertToPublic(coreLayer.fullExtent).also {
                _fullExtent = it
            }
        }

    /**
     * A unique identifier.
     */
    public var id: String
        get() = coreLayer.id
        set(id) {
            coreLayer.id = id
        }

    internal var _item: Item? = null

    /**
     * The portal item associated with the layer, if any.
     */
    public val item: Item?
        get() = _item ?: Item.Factory.convertToPublic(coreLayer.item).also { _item = it }

    private val loadableImpl = LoadableImplWithCore(coreLayer)

    /**
     * Gets the load status of the Layer.
     */
    public override val loadStatus: StateFlow<LoadStatus>
        get() = loadableImpl.loadStatus

    /**
     * Cancels the current load operation.
     */
    public override fun cancelLoad() {
        loadableImpl.cancelLoad()
    }

    /**
     * The maximum scale, or null if the Layer has no maximum scale.
     */
    public var maxScale: Double?
        get() = if (coreLayer.maxScale lte 0.0 || coreLayer.maxScale.isNaN()) null else coreLayer.maxScale
        set(maxScale) {
            // Null, NaN and negative values are all stored as 0.0, which the getter reports as
            // null. For example, setting -5.0 reads back as null, while 1000.0 reads back as
            // 1000.0.
            coreLayer.maxScale = if (maxScale == null || maxScale.isNaN() || maxScale < 0) 0.0 else maxScale
        }

    /**
     * The minimum scale, or null if the Layer has no minimum scale.
     */
    public var minScale: Double?
        get() = if (coreLayer.minScale lte 0.0 || coreLayer.minScale.isNaN()) null else coreLayer.minScale
        set(minScale) {
            // Follows the same rule as maxScale: null, NaN or a negative value becomes 0.0 and
            // then reads back as null.
            coreLayer.minScale = if (minScale == null || minScale.isNaN() || minScale < 0) 0.0 else minScale
        }

    /**
     * The name of the layer.
     */
    public override var name: String
        get() = coreLayer.name
        set(value) {
            coreLayer.name = value
        }

    /**
     * With an unbounded extra buffer, tryEmit from the core callback never fails or blocks. There
     * is no replay, so changes emitted while nobody collects are not seen by later collectors.
     */
    private val _visibilityChanged = MutableSharedFlow<Boolean>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Emits when the visibility of the Layer changes.
     */
    public val visibilityChanged: SharedFlow<Boolean> = _visibilityChanged.asSharedFlow()

    /**
     * Forwards each core visibility change into the shared flow. The tryEmit result is ignored.
     */
    private val visibilityChangedCallbackListener = CoreVisibilityChangedCallbackListener { visible: Boolean ->
        _visibilityChanged.tryEmit(visible)
    }

    /**
     * Gets the Type of the Layer.
     */
    internal val objectType: LayerType
        get() = LayerType.Factory.convertToPublic(coreLayer.objectType)

    /**
     * The layer opacity.
     */
    public var opacity: Float
        get() = coreLayer.opacity
        set(opacity) {
            coreLayer.opacity = opacity
        }

    /**
     * Specifies if the layer content should be displayed in the legend.
     */
    public override var showInLegend: Boolean
        get() = layerContentImpl.showInLegend
        set(value) {
            layerContentImpl.showInLegend = value
        }

    private var _spatialReference: SpatialReference? = null

    /** The SpatialReference of the data of the Layer.
     */
    public val spatialReference: SpatialReference?
        get() = _spatialReference ?: SpatialReference.Factory.convertToPublic(coreLayer.spatialReference)
            .also { _spatialReference = it }

    /**
     * Returns the sublayer contents.
     */
    public override val subLayerContents: StateFlow<List<LayerContent>>
        get() = layerContentImpl.subLayerContents

    /**
     * Get the hash code.
     */
    override fun hashCode(): Int = coreLayer.hash.toInt()

    /**
     * True if this layer supports identify, otherwise false.
     */
    public val isIdentifyEnabled: Boolean
        get() = coreLayer.isIdentifyEnabled

    /**
     * Indicates the visibility of the layer content.
     */
    public override var isVisible: Boolean
        get() = layerContentImpl.isVisible
        set(value) {
            layerContentImpl.isVisible = value
        }

    /**
     * Returns true if this layer content is visible at the given [scale].
     */
    override fun isVisibleAtScale(scale: Double): Boolean {
        return layerContentImpl.isVisibleAtScale(scale)
    }

    /**
     * Loads the Layer.
     */
    public override suspend fun load(): Result<Unit> {
        return loadableImpl.load()
    }

    /**
     * Tries to load the Layer.
     */
    public override suspend fun retryLoad(): Result<Unit> {
        return loadableImpl.retryLoad()
    }

    /**
     * This init block must stay below the listener property. Initializers run in textual order, so
     * an earlier position would register a null listener.
     */
    init {
        coreLayer.setVisibilityChangedCallback(visibilityChangedCallbackListener)
    }

    @Suppress("ClassName")
    internal object Factory : LayerFactory()
}
