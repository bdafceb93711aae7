package com.sytenix.mapping.view

import com.sytenix.geometry.Envelope
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreGraphicsOverlay
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.labeling.LabelDefinition
import com.sytenix.mapping.popup.PopupSource
import com.sytenix.mapping.popup.PopupSourceImpl
import com.sytenix.mapping.reduction.FeatureReduction
import com.sytenix.mapping.symbology.Renderer
import com.sytenix.mapping.view.geometryeditor.SnapSource
import com.sytenix.mapping.view.geometryeditor.SnapSourceImpl

/**
 * A layer for displaying graphics.
 */
public class GraphicsOverlay internal constructor(
    internal val coreGraphicsOverlay: CoreGraphicsOverlay,
    addToCache: Boolean
) : PopupSource by PopupSourceImpl(coreGraphicsOverlay),
    SnapSource by SnapSourceImpl(coreGraphicsOverlay) {

    /**
     * Registration depends on the flag because Factory builds wrappers through this same
     * constructor and passes its own value. The public constructor always passes true, so the new
     * wrapper is registered for its core overlay.
     */
    init {
        if (addToCache) {
            Factory.cache(coreGraphicsOverlay, this)
        }
    }

    public constructor(
        graphics: Iterable<Graphic> = emptyList(),
        renderingMode: GraphicsRenderingMode = GraphicsRenderingMode.Dynamic
    ) : this(CoreGraphicsOverlay(), true) {
        // The rendering mode is applied before any graphics are added, so the graphics go into an
        // overlay already set to the requested mode.
        this.renderingMode = renderingMode
        // This goes through the graphics property, which creates the list wrapper on first use and
        // keeps it. An empty iterable adds nothing.
        this.graphics.addAll(graphics)
    }

    /**
     * Clears the current selection.
     */
    public fun clearSelection() {
        coreGraphicsOverlay.clearSelection()
    }

    /**
     * The maximum extent of all graphics owned by the graphics overlay.
     */
    public val extent: Envelope?
        get() = Envelope.Factory.convertToPublic(coreGraphicsOverlay.extent)

    /**
     * This caches the public wrapper so repeated reads return the same instance. The setter
     * replaces the cache and the core value together.
     */
    private var _featureReduction: FeatureReduction? = null

    /**
     * The configuration for feature reduction. `null` if feature reduction is not set. Set to `null` to disable
     * feature reduction.
     */
    public var featureReduction: FeatureReduction?
        get() = _featureReduction ?: FeatureReduction.Factory.convertToPublic(coreGraphicsOverlay.featureReduction).also {
            // A null conversion leaves the cache empty, so each later read converts again until a
            // value exists.
            _featureReduction = it
        }
        set(value) {
            _featureReduction = value
            // Null clears feature reduction on the core overlay as well.
            coreGraphicsOverlay.featureReduction = value?.coreFeatureReduction
        }

    /**
     * This is created once on first read. Every later read returns the same list instance.
     */
    private var _graphics: MutableList<Graphic>? = null

    /**
     * The list of [graphics][Graphic] in the graphics overlay.
     */
    public val graphics: MutableList<Graphic>
        get() = _graphics ?: coreGraphicsOverlay.graphics.convertToPublic<Graphic>().also {
            _graphics = it
        }

    /**
     * The identifier used to reference the graphics overlay.
     */
    public var id: String
        get() = coreGraphicsOverlay.id
        set(value) { coreGraphicsOverlay.id = value
        }

    private var _labelDefinitions: MutableList<LabelDefinition>? = null

    /**
     * The list of label definitions for labeling graphics in the graphics overlay.
     */
    public val labelDefinitions: MutableList<LabelDefinition>
        get() = _labelDefinitions ?: coreGraphicsOverlay.labelDefinitions.convertToPublic<LabelDefinition>().also {
            _labelDefinitions = it
        }

    /**
     * Indicates if labels must be displayed for the graphics in this graphics overlay.
     */
    public var labelsEnabled: Boolean
        get() = coreGraphicsOverlay.labelsEnabled
        set(value) { coreGraphicsOverlay.labelsEnabled = value
        }

    /**
     * The maximum scale of the graphics overlay, or `null` if none is set.
     *
     * Setting `null`, [Double.NaN] or a negative value clears it.
     */
    public var maxScale: Double?
        get() = coreGraphicsOverlay.maxScale.takeIf { !it.lte(0.0) && !it.isNaN() }
        set(value) { coreGraphicsOverlay.maxScale = value?.takeIf { !it.isNaN() && it >= 0 } ?: 0.0
        }

    /**
     * The minimum scale of the graphics overlay, or `null` if none is set.
     *
     * Setting `null`, [Double.NaN] or a negative value clears it.
     */
    public var minScale: Double?
        get() = coreGraphicsOverlay.minScale.takeIf { !it.lte(0.0) && !it.isNaN() }
        set(value) { coreGraphicsOverlay.minScale = value?.takeIf { !it.isNaN() && it >= 0 } ?: 0.0
        }

    /**
     * The opacity used in the graphics overlay for graphics.
     */
    public var opacity: Float
        get() = coreGraphicsOverlay.opacity
        set(value) { coreGraphicsOverlay.opacity = value
        }

    /**
     * This caches like featureReduction: the wrapper is kept after the first non-null read, and
     * the setter updates the cache and core.
     */
    private var _renderer: Renderer? = null

    /**
     * The renderer for the graphics overlay.
     */
    public var renderer: Renderer?
        get() = _renderer ?: Renderer.Factory.convertToPublic(coreGraphicsOverlay.renderer).also {
            _renderer = it
        }
        set(value) {
            _renderer = value
            // Null clears the renderer on the core overlay.
            coreGraphicsOverlay.renderer = value?.coreRenderer
        }

    /**
     * The rendering mode.
     */
    public var renderingMode: GraphicsRenderingMode
        get() = GraphicsRenderingMode.Factory.convertToPublic(coreGraphicsOverlay.renderingMode)
        set(value) { coreGraphicsOverlay.renderingMode = value.coreGraphicsRenderingMode
        }

    /**
     * `true` if geoelement symbols are scaled when the view is scaled; otherwise `false`.
     */
    public var scaleSymbols: Boolean
        get() = coreGraphicsOverlay.scaleSymbols
        set(value) { coreGraphicsOverlay.scaleSymbols = value
        }

    /**
     * This is cached after the first read. Unlike the other cached properties, it is never null.
     */
    private var _sceneProperties: LayerSceneProperties? = null

    /**
     * The scene properties of the graphics overlay.
     */
    public var sceneProperties: LayerSceneProperties
        get() = _sceneProperties ?: LayerSceneProperties.Factory.convertToPublic(coreGraphicsOverlay.sceneProperties)!!.also {
            // This assumes the core overlay always has scene properties. A null conversion throws
            // NullPointerException here.
            _sceneProperties = it
        }
        set(value) {
            _sceneProperties = value
            coreGraphicsOverlay.sceneProperties = value.coreLayerSceneProperties
        }

    /**
     * The selected Graphics for the graphics overlay.
     */
    public val selectedGraphics: List<Graphic>
        get() = coreGraphicsOverlay.selectedGraphics.convertToPublic()

    /**
     * Gets or sets a value indicating whether the graphics overlay is visible.
     */
    public var isVisible: Boolean
            get() = coreGraphicsOverlay.isVisible
            set(value) { coreGraphicsOverlay.isVisible = value
            }

    /**
     * Selects the given graphics.
     */
    public fun selectGraphics(graphics: Iterable<Graphic>) {
        // Graphics are passed to core as a vector typed as GRAPHIC. An empty iterable selects
        // nothing.
        coreGraphicsOverlay.selectGraphics(graphics.createCoreVector(CoreElementType.GRAPHIC))
    }

    /**
     * Unselects the given graphics.
     */
    public fun unselectGraphics(graphics: Iterable<Graphic>) {
        coreGraphicsOverlay.unselectGraphics(graphics.createCoreVector(CoreElementType.GRAPHIC))
    }

    /**
     * The constructor reference takes both the core overlay and the cache flag, so the factory
     * decides whether a wrapper is registered.
     */
    public object Factory : WrapperCachingFactory<CoreGraphicsOverlay, GraphicsOverlay>(::GraphicsOverlay)
}
