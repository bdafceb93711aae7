package com.sytenix.mapping.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.opengl.GLES20
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.Log
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.sytenix.R
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreArcGISRuntimeEnvironment
import com.sytenix.internal.jni.CoreAttributionChangedCallbackListener
import com.sytenix.internal.jni.CoreDevice
import com.sytenix.internal.jni.CoreDrawRequestedCallbackListener
import com.sytenix.internal.jni.CoreDrawStatusChangedCallbackListener
import com.sytenix.internal.jni.CoreGeoView
import com.sytenix.internal.jni.CoreGraphicsHardwareResources
import com.sytenix.internal.jni.CoreInteractionDeviceType
import com.sytenix.internal.jni.CoreLayerViewStateChangedCallbackListener
import com.sytenix.internal.jni.CoreNavigationChangedCallbackListener
import com.sytenix.internal.jni.CoreSpatialReferenceChangedCallbackListener
import com.sytenix.internal.jni.CoreTimeExtentChangedCallbackListener
import com.sytenix.internal.jni.CoreViewpointChangedCallbackListener
import com.sytenix.mapping.Bookmark
import com.sytenix.mapping.TimeExtent
import com.sytenix.mapping.Viewpoint
import com.sytenix.mapping.ViewpointType
import com.sytenix.mapping.layers.Layer


import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A View element for MapView and SceneView. Can modify properties to control the visual display of
 * the geographic data including grid, attribution and label settings.
 *
 * @see Grid
 * @see ViewLabelProperties
 */
public sealed class GeoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
  DefaultLifecycleObserver {

  /**
   * Coroutine scope of this GeoView, cancelled when the GeoView is destroyed.
   */
  internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, _ -> })

  /**
   * The core geoview object.
   */
  public lateinit var coreGeoView: CoreGeoView

  /**
   * The listener called into when the core requests a draw.
   */
  public lateinit var drawRequestedListener: CoreDrawRequestedCallbackListener

  /**
   * The [TextureView] that the view is rendered into.
   */
  public lateinit var textureView: TextureView

  /**
   * The thread that renders this view.
   */
  internal lateinit var renderer: RenderingThread

  /**
   * Flag to make [coreGeoView] disposable safely once.
   */
  private val hasDisposedResources = AtomicBoolean(false)

  /**
   * Indicates whether the user is currently interacting with the content of the GeoView.
   */
  private val _isInteracting = MutableStateFlow(false)
  public val isInteracting: StateFlow<Boolean> = _isInteracting.asStateFlow()

  /**
   * A flow that is updated when attribution text changes.
   */
  private val _attributionText = MutableStateFlow("")

  /**
   * A callback for listening to attribution change events.
   */
  private val attributionChangedCallbackListener = CoreAttributionChangedCallbackListener {
    // The text is read back from the core on each notification; the callback carries no value.
    _attributionText.value = coreGeoView.attributionText
  }

  /**
   * Internal LifeCycleOwner, set in [onCreate].
   **/
  internal lateinit var lifeCycleOwner: LifecycleOwner

  /**
   * Internal callout to display a callout UI when a tap occurs on a GeoView.
   */
  private var _callout: Callout? = null

  /**
   * Created on first access and cached; onCreate touches it, so it exists once the lifecycle is
   * ready.
   */
  public val callout: Callout
    get() = _callout ?: Callout(this).also { _callout = it }

  /**
   * Fires when the absolute position of the attribution bar changes.
   */
  private val _onAttributionBarLayoutChanged = MutableSharedFlow<AttributionBarLayoutChangeEvent>(
    extraBufferCapacity = Int.MAX_VALUE,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )
  /**
   * With an unbounded extra buffer, tryEmit never fails or suspends. There is no replay, so events
   * emitted while nobody collects are lost.
   */
  public val onAttributionBarLayoutChanged: SharedFlow<AttributionBarLayoutChangeEvent> =
    _onAttributionBarLayoutChanged.asSharedFlow()

  /**
   * Fires while the attribution view within the scrollview changes (i.e. gets visible/invisible) so that
   * it can notify any listeners that the attribution bar layout has changed.
   */
  private val attributionViewLayoutChangedCallbackListener =
    View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
      _onAttributionBarLayoutChanged.tryEmit(
        AttributionBarLayoutChangeEvent(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
      )
    }

  /**
   * Called whenever the navigating state changes.
   */
  private val _navigationChanged = MutableSharedFlow<Boolean>(
    extraBufferCapacity = Int.MAX_VALUE,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )
  public val navigationChanged: SharedFlow<Boolean> = _navigationChanged.asSharedFlow()

  /**
   * A callback for listening to navigation changed events.
   */
  private val navigationChangedCallbackListener = CoreNavigationChangedCallbackListener {
    // tryEmit cannot fail here because the buffer is unbounded.
    _navigationChanged.tryEmit(it)
  }

  /**
   * A flow that is updated when the view's spatial reference changes.
   */
  private val _spatialReference = MutableStateFlow<SpatialReference?>(null)

  /**
   * A callback for listening to spatial reference changed events.
   */
  private val spatialReferenceChangedCallbackListener = CoreSpatialReferenceChangedCallbackListener {
    // assign this spatial reference to the public property
    _spatialReference.value = SpatialReference.Factory.convertToPublic(coreGeoView.spatialReference)
  }

  /**
   * Fires when the view point changes.
   */
  private val _viewpointChanged = MutableSharedFlow<Unit>(
    extraBufferCapacity = Int.MAX_VALUE,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )
  public val viewpointChanged: SharedFlow<Unit> = _viewpointChanged.asSharedFlow()

  private val viewpointChangedCallbackListener: CoreViewpointChangedCallbackListener = CoreViewpointChangedCallbackListener {
    // Carries no data; collectors read the current viewpoint themselves.
    _viewpointChanged.tryEmit(Unit)
  }

  /**
   * A flow that is updated when the current time extent changes.
   */
  private val _timeExtent = MutableStateFlow<TimeExtent?>(null)

  /**
   * A callback for listening to time extent changed events.
   */
  private val timeExtentChangedCallbackListener = CoreTimeExtentChangedCallbackListener {
    _timeExtent.value = TimeExtent.Factory.convertToPublic(coreGeoView.timeExtent)
  }

  /**
   * The data class used for emitting [Layer] and its [LayerViewState] information from the [Layer] and [LayerViewState] passed from core.
   */
  public data class GeoViewLayerViewStateChanged(
    val layer : Layer,
    val layerViewState : LayerViewState
  )

  /**
   * Holds the current [GeoViewLayerViewStateChanged] data which includes the changed [Layer] and the relative changed [LayerViewState] information.
   */
  private val _layerViewStateChanged = MutableSharedFlow<GeoViewLayerViewStateChanged>(
    extraBufferCapacity = Int.MAX_VALUE,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )
  /**
   * A flow that emits [GeoViewLayerViewStateChanged] data which includes the changed [Layer] and the relative changed [LayerViewState] information.
   */
  public val layerViewStateChanged: SharedFlow<GeoViewLayerViewStateChanged> = _layerViewStateChanged.asSharedFlow()

  /**
   * A callback for listening to layer view state changed events.
   */
  private val layerViewStateChangedCallbackListener = CoreLayerViewStateChangedCallbackListener { layer, viewState ->
    val pubLayer = Layer.Factory.convertToPublic(layer)!!
    /**
     * Both conversions are asserted non-null, so a null from the core throws NullPointerException
     * inside the callback.
     */
    val pubLayerViewState = LayerViewState.Factory.convertToPublic(viewState)!!
    _layerViewStateChanged.tryEmit(GeoViewLayerViewStateChanged(pubLayer, pubLayerViewState))
  }

  /**
   * A flow that is updated when the draw status changes.
   */
  private val _drawStatus = MutableStateFlow<DrawStatus>(DrawStatus.InProgress)

  /**
   * Each read returns a new read-only view over the same state.
   */
  public val drawStatus: StateFlow<DrawStatus>
    get() = _drawStatus.asStateFlow()

  /**
   * A callback for listening to draw status changed events.
   */
  private val onCoreDrawStatusChanged =
    CoreDrawStatusChangedCallbackListener { _drawStatus.value = DrawStatus.Factory.convertToPublic(coreGeoView.drawStatus) }

  /**
   * The attribution text of the data shown in the view.
   */
  public val attributionText: StateFlow<String>
    get() = _attributionText.asStateFlow()

  /**
   * A collection of [GraphicsOverlay]s.
   */
  public lateinit var graphicsOverlays: MutableList<GraphicsOverlay>
    /**
     * Assigned only in onCoreViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private set

  /**
   * The current desired level of interaction.
   */
  public abstract val interactionOptions: InteractionOptions

  /**
   * The grid shown in the view.
   */
  private var _grid: Grid? = null
  public var grid: Grid?
    get() = _grid ?: Grid.Factory.convertToPublic(coreGeoView.grid).also {
      // The wrapper is cached, so repeated reads return the same Grid instance.
      _grid = it
    }
    set(value) {
      _grid = value
      // A null grid is passed through to the core.
      coreGeoView.setGrid(value?.coreGrid)
    }

  /**
   * A collection of [ImageOverlay]s.
   */
  private var _imageOverlays: MutableListImpl<ImageOverlay>? = null
  public val imageOverlays: MutableList<ImageOverlay>
    get() = _imageOverlays ?: coreGeoView.imageOverlays.convertToPublic<ImageOverlay>().also {
      // Wrapped once and cached, so every read returns the same list.
      _imageOverlays = it
    }

  /**
   * The [ViewLabelProperties] for labeling features. Labeling properties allow you to customize and style the default label
   * placement settings.
   */
  public var labeling: ViewLabelProperties
    get() = _labeling ?: ViewLabelProperties.Factory.convertToPublic(coreGeoView.labeling)!!.also { _labeling = it }
    set(viewLabelProperties) {
      // The caller's instance is cached so the getter returns it back unchanged.
      _labeling = viewLabelProperties
      coreGeoView.labeling = viewLabelProperties.coreViewLabelProperties
    }

  /**
   * Backing value of [labeling].
   */
  private var _labeling: ViewLabelProperties? = null

  /**
   * Provides properties for customizing the selection appearance for features in the view.
   */
  private var _selectionProperties: SelectionProperties? = null
  public var selectionProperties: SelectionProperties
    get() = this._selectionProperties
      ?: SelectionProperties.Factory.convertToPublic(coreGeoView.selectionProperties)!!.also { this._selectionProperties = it }
    set(value) {
      // Same caching as labeling: the caller's instance is kept and its core object passed on.
      this._selectionProperties = value
      coreGeoView.setSelectionProperties(value.coreSelectionProperties)
    }

  /**
   * A flow that is updated when the view's spatial reference changes.
   */
  public val spatialReference: StateFlow<SpatialReference?>
    get() = _spatialReference

  /**
   * A flow that is updated when the visible [TimeExtent] changes.
   */
  public val timeExtent: StateFlow<TimeExtent?>
    get() = _timeExtent

  /**
   * Emits when the view has been double tapped.
   */
  public abstract val onDoubleTap: SharedFlow<*>

  /**
   * Emits when the screen has been touched.
   */
  public abstract val onDown: SharedFlow<*>

  /**
   * Emits during interactive zooming.
   */
  public abstract val onInteractiveZooming: SharedFlow<*>

  /**
   * Emits when the screen has been long-pressed.
   */
  public abstract val onLongPress: SharedFlow<*>

  /**
   * Emits when a panning gesture occurs.
   */
  public abstract val onPan: SharedFlow<*>

  /**
   * Emits when a rotation gesture occurs.
   */
  public abstract val onRotate: SharedFlow<*>

  /**
   * Emits when a scale gesture occurs.
   */
  public abstract val onScale: SharedFlow<*>

  /**
   * Emits when a single tap on the screen has been confirmed.
   */
  public abstract val onSingleTapConfirmed: SharedFlow<*>

  /**
   * Emits when the screen has been two-pointer tapped.
   */
  public abstract val onTwoPointerTap: SharedFlow<*>

  /**
   * Emits when the screen is no longer being touched.
   */
  public abstract val onUp: SharedFlow<*>

  /**
   * Adds the Esri banner view to the [GeoView].
   */
  private fun addEsriBannerView() {
    // setup the view using layout inflater
    val layoutInflater = LayoutInflater.from(this.context)
    // specify the attach root as true to auto-include the view once it's inflated
    val root = layoutInflater.inflate(R.layout.geoview_esribanner_layout, this, true)
    // set whether the banner view is visible or not according to the configured setting
    root.requireViewById<View>(R.id.geoview_esribanner_layout).visibility =
      if (isAttributionBarVisible) VISIBLE else INVISIBLE
    // the container holding the logo view and attribution text view
    val geoViewBannerContainer = root.requireViewById<View>(R.id.geoview_esribanner_container)
    // setup the logo view
    val menu = geoViewBannerContainer.requireViewById<TextView>(R.id.geoview_esribanner_logotext)
    // Makes links in the logo text respond to taps.
    menu.movementMethod = LinkMovementMethod.getInstance()
    // getText keeps any styling spans from the string resource.
    menu.text = menu.resources.getText(R.string.arcgisruntime_geoview_logo_string)
    // add the view as OnLayoutChange listener on the ScrollView so that we can fire our internal callback by calling
    // attributionViewLayoutChangedCallbackListener.onLayoutChange
    requireViewById<View>(R.id.geoview_esribanner_scrollview)
      .addOnLayoutChangeListener(attributionViewLayoutChangedCallbackListener)
    // setup the attribution view
    val attributionTextView = geoViewBannerContainer.requireViewById<TextView>(R.id.geoview_esribanner_attribution_text)
    // The bar starts collapsed to one line with a trailing ellipsis.
    attributionTextView.ellipsize = TextUtils.TruncateAt.END
    setAttributionBarCollapsed(attributionTextView, true)

    // handle clicking on the view
    attributionTextView.setOnClickListener {
      // A tap expands the bar only when it is one line and truncated. Any other tap collapses it,
      // which does nothing if it is already collapsed.
      if (isAttributionBarCollapsed(attributionTextView) && isShowingEllipsis(attributionTextView)) {
        // if collapsed and there is ellipsis, show fully
        setAttributionBarCollapsed(attributionTextView, false)
        return@setOnClickListener
      }
      collapseAttributionBar()
    }
    // launch a coroutine on the lifecycle scope to observe the attribution text flow
    lifeCycleOwner.lifecycleScope.launch {
      // when the lifecycle is at least CREATED, changes to the attribution text are collected and the view is updated
      lifeCycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        attributionText.collect {
          // The attribution text arrives as HTML and is rendered with compact spacing.
          attributionTextView.text = Html.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
      }
    }
    // launch a coroutine on the lifecycle scope to collapse the attribution bar while the user interacts
    lifeCycleOwner.lifecycleScope.launch {
      // Any interaction collapses an expanded attribution bar.
      lifeCycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        isInteracting.collect { interacting ->
          if (interacting) {
            collapseAttributionBar()
          }
        }
      }
    }
  }

  /**
   * Collapse the attribution bar to a single line.
   */
  internal fun collapseAttributionBar() {
    // Looked up again on each call so that the method also works from setAttributionBarVisible.
    val attributionTextView = requireViewById<TextView>(R.id.geoview_esribanner_attribution_text)
    if (!isAttributionBarCollapsed(attributionTextView)) {
      setAttributionBarCollapsed(attributionTextView, true)
    }
  }

  /**
   * Dispose of the engine objects.
   */
  private fun disposeCoreGeoView() {
    // dispose [coreGeoView] only once.
    if (hasDisposedResources.compareAndSet(false, true)) {
      // compareAndSet makes dispose() run at most once, however many paths reach this.
      coreGeoView.dispose()
    }
  }

  /**
   * Draw to the device.
   *
   * @param device the device
   */
  private fun draw(device: CoreDevice?) {
    this.coreGeoView.draw(device)
  }

  /**
   * Get a [TextView]'s line count and return true if it is 1, otherwise false.
   *
   * @param textView the view element
   * @return if attribution bar is currently collapsed to a single line
   */
  private fun isAttributionBarCollapsed(textView: TextView): Boolean {
    // lineCount is 0 before the first layout pass, so an unlaid-out view never counts as
    // collapsed.
    return textView.lineCount == 1
  }

  /**
   * Gets whether the [TextView] is currently showing ellipsis.
   *
   * @param textView the view element
   * @return true if currently showing ellipsis, else false
   */
  private fun isShowingEllipsis(textView: TextView): Boolean {
    // Only reached after the collapsed check has seen one line, which means a layout exists, so
    // layout is not null here.
    return textView.layout.getEllipsisCount(0) > 0
  }

  /**
   * Pause this geoview.
   *
   * @param device the device
   */
  private fun pause(device: CoreDevice) {
    this.coreGeoView.pause(device, CoreGraphicsHardwareResources.SAVE)
  }

  /**
   * Pause this geoview and recycle it.
   *
   * @param device the device
   */
  private fun pauseRecycle(device: CoreDevice?) {
    this.coreGeoView.pause(device, CoreGraphicsHardwareResources.RECYCLE)
  }

  /**
   * Pulse this geoview.
   */
  private fun pulse() {
    this.coreGeoView.pulse()
  }

  /**
   * Resize this geoview.
   */
  private fun resize(width: Int, height: Int) {
    this.coreGeoView.resize(width, height)
  }

  /**
   * Resume this geoview.
   *
   * @param device the device
   */
  private fun resume(device: CoreDevice?) {
    this.coreGeoView.resume(device)
  }

  /**
   * Set a [TextView] to a single line or not, representing collapsed or not.
   *
   * @param textView the view element
   * @param value true to show a single line, false to use multiple lines.
   */
  private fun setAttributionBarCollapsed(textView: TextView, value: Boolean) {
    textView.setSingleLine(value)
  }

  /**
   * Add this [GeoView]'s callout view.
   */
  internal fun addCalloutView(calloutView: Callout.CalloutView) {
    // Index 1 puts the callout right after the first child in drawing order, above it and below
    // any later children.
    this.addView(calloutView, CALLOUT_INDEX, ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    ))
  }

  /**
   * Whether manual rendering is enabled.
   */
  internal abstract fun checkManualRenderingEnabled(): Boolean

  /**
   * Creates the engine object.
   */
  internal abstract fun createCoreView(context: Context): CoreGeoView

  /**
   * Captures an image of the current contents of this geoview.
   */
  public suspend fun exportImage(): Result<BitmapDrawable> {
    // runCatching also catches CancellationException. It is rethrown so that coroutine
    // cancellation propagates instead of being returned as a failed Result. A null task from the
    // core throws inside runCatching and ends up as a failure.
    val result = runCatching {
      CoreTaskWrapper.Factory.convertToPublic(this.coreGeoView.exportImageAsync())!!
        .await { coreElement -> coreElement.valueAsImage.bitmapDrawable }
    }
    // Rethrows cancellation; every other failure stays inside the Result.
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    return result
  }

  /**
   * Called when an object has no more references to it before garbage collection.
   */
  public fun finalize() {
    // lifeCycleOwner is lateinit, so finalizing a GeoView that never got onCreate throws here. The
    // exception is caught and printed so that it never escapes the finalizer.
    try {
      onDestroy(lifeCycleOwner)
    } catch (throwable: Throwable) {
      System.err.println("Error - throwable thrown in finalizer of GeoView.${throwable.message}")
      throwable.printStackTrace()
    }
  }

  /**
   * Cancel the current interaction with the geometry editor, without making any changes.
   */
  internal fun geometryEditorCancel() {
    this.coreGeoView.geometryEditorInteractionCancel()
  }

  /**
   * Ends a drag interaction with the geometry editor.
   *
   * @param screenCoordinate the point on screen that the drag will end at
   */
  internal fun geometryEditorDragEnd(screenCoordinate: DoubleXY) {
    this.coreGeoView.geometryEditorInteractionDragEnd(screenCoordinate.toDoubleArray())
  }

  /**
   * Continues a drag interaction with the geometry editor.
   *
   * @param screenCoordinate the point on screen that the drag is currently at
   */
  internal fun geometryEditorDragMove(screenCoordinate: DoubleXY) {
    this.coreGeoView.geometryEditorInteractionDragMove(screenCoordinate.toDoubleArray())
  }

  /**
   * Begins a drag interaction with the geometry editor.
   *
   * @param screenCoordinate the point on screen that the drag started at
   * @return true if the geometry editor handled the call to drag start.
   */
  internal fun geometryEditorDragStart(screenCoordinate: DoubleXY): Boolean {
    return (this.coreGeoView.geometryEditorInteractionDragStart(screenCoordinate.toDoubleArray(), CoreInteractionDeviceType.TOUCH))
  }

  /**
   * Passes a tap to the geometry editor.
   *
   * @param screenCoordinate point on the screen that was tapped
   * @return true if the geometry editor has handled the tap.
   */
  internal fun geometryEditorTap(screenCoordinate: DoubleXY): Boolean {
    return (this.coreGeoView.geometryEditorInteractionTap(screenCoordinate.toDoubleArray(), CoreInteractionDeviceType.TOUCH))
  }

  /**
   * Returns the current viewpoint of the specified [ViewpointType].
   *
   * @param viewpointType type of viewpoint to return
   * @return Viewpoint
   */
  public fun getCurrentViewpoint(viewpointType: ViewpointType): Viewpoint? {
    // Returns null when the core has no viewpoint to convert.
    return Viewpoint.Factory.convertToPublic(this.coreGeoView.getCurrentViewpoint(viewpointType.coreViewpointType))
  }

  /**
   * The height known by the engine object.
   */
  internal val height: Int
    get() = this.coreGeoView.height

  /**
   * Returns the view state for a Layer.
   *
   * @return the Layer view state.
   */
  public fun getLayerViewState(layer: Layer): LayerViewState? {
    return LayerViewState.Factory.convertToPublic(this.coreGeoView.getLayerViewState(layer.coreLayer))
  }

  /**
   * The width known by the engine object.
   */
  internal val width: Int
    get() = this.coreGeoView.width

  /**
   * Informs the [GeoView] that is has been laid out and has a valid size.
   */
  internal open fun hasValidSize() {
    this.coreGeoView.hasValidSize()
  }

  /**
   * Identifies a [GraphicsOverlay].
   *
   * @param graphicsOverlay   the target [GraphicsOverlay]
   * @param screenCoordinate  the [DoubleXY] screen point to center your result search
   * @param tolerance         the tolerance around the screen point
   * @param returnPopupsOnly  when `true`, only results that have a Popup defined are returned
   * @param maximumResults    the [Int] maximum number of results to get
   */
  public suspend fun identifyGraphicsOverlay(
    graphicsOverlay: GraphicsOverlay,
    screenCoordinate: DoubleXY,
    tolerance: Double,
    returnPopupsOnly: Boolean,
    maximumResults: Int
  ): Result<IdentifyGraphicsOverlayResult> {
    // Same cancellation handling as exportImage.
    val result = runCatching {
      CoreTaskWrapper.Factory.convertToPublic(this.coreGeoView.identifyGraphicsOverlayWithMaxResults(graphicsOverlay.coreGraphicsOverlay, screenCoordinate.toDoubleArray(), tolerance, returnPopupsOnly, maximumResults))!!
        .await { coreElement -> IdentifyGraphicsOverlayResult.Factory.convertToPublic(coreElement.valueAsIdentifyGraphicsOverlayResult)!! }
    }
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    return result
  }

  /**
   * Identifies a [GraphicsOverlay].
   *
   * @param graphicsOverlay   the target [GraphicsOverlay]
   * @param screenCoordinate  the [DoubleXY] screen point to center your result search
   * @param tolerance         the tolerance around the screen point
   * @param returnPopupsOnly  when `true`, only results that have a Popup defined are returned
   */
  public suspend fun identifyGraphicsOverlay(
    graphicsOverlay: GraphicsOverlay,
    screenCoordinate: DoubleXY,
    tolerance: Double,
    returnPopupsOnly: Boolean
  ): Result<IdentifyGraphicsOverlayResult> {
    val result = runCatching {
      CoreTaskWrapper.Factory.convertToPublic(this.coreGeoView.identifyGraphicsOverlay(graphicsOverlay.coreGraphicsOverlay, screenCoordinate.toDoubleArray(), tolerance, returnPopupsOnly))!!
        .await { coreElement -> IdentifyGraphicsOverlayResult.Factory.convertToPublic(coreElement.valueAsIdentifyGraphicsOverlayResult)!! }
    }
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    return result
  }

  /**
   * Identifies a collection of [GraphicsOverlay]s.
   *
   * @param screenCoordinate  the [DoubleXY] screen point to center your result search
   * @param tolerance         the tolerance around the screen point
   * @param returnPopupsOnly  when `true`, only results that have a Popup defined are returned
   */
  public suspend fun identifyGraphicsOverlays(
    screenCoordinate: DoubleXY,
    tolerance: Double,
    returnPopupsOnly: Boolean
  ): Result<List<IdentifyGraphicsOverlayResult>> {
    val result: Result<List<IdentifyGraphicsOverlayResult>> = runCatching {
      CoreTaskWrapper.Factory.convertToPublic(this.coreGeoView.identifyGraphicsOverlays(screenCoordinate.toDoubleArray(), tolerance, returnPopupsOnly))!!
        .await { coreElement -> coreElement.convertToPublic() }
    }
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    return result
  }

  /**
   * Identifies a collection of [GraphicsOverlay]s.
   *
   * @param screenCoordinate  the [DoubleXY] screen point to center your result search
   * @param tolerance         the tolerance around the screen point
   * @param returnPopupsOnly  when `true`, only results that have a Popup defined are returned
   * @param maximumResults    the [Int] maximum number of results, per overlay, to get
   */
  public suspend fun identifyGraphicsOverlays(
    screenCoordinate: DoubleXY,
    tolerance: Double,
    returnPopupsOnly: Boolean,
    maximumResults: Int
  ): Result<List<IdentifyGraphicsOverlayResult>> {
    val result: Result<List<IdentifyGraphicsOverlayResult>> = runCatching {
      CoreTaskWrapper.Factory.convertToPublic(this.coreGeoView.identifyGraphicsOverlaysWithMaxResults(screenCoordinate.toDoubleArray(), tolerance, returnPopupsOnly, maximumResults))!!
        .await { coreElement -> coreElement.convertToPublic() }
    }
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    return result
  }

  /**
   * Identifies a [Layer] on the [GeoView].
   *
   * @param layer             the target [Layer]
   * @param screenCoordinate  the [DoubleXY] screen point to center your result search
   * @param tolerance         the tolerance around the screen point
   * @param returnPopupsOnly  when `true`, only results that have a Popup defined are returned
   */
  public suspend fun identifyLayer(
    layer: Layer,
    screenCoordinate: DoubleXY,
    tolerance: Double,
    returnPopupsOnly: Boolean
  ): Result<IdentifyLayerResult> {
    val result = runCatching {
      CoreTaskWrapper.Factory.convertToPublic(this.coreGeoView.identifyLayer(layer.coreLayer, screenCoordinate.toDoubleArray(), tolerance, returnPopupsOnly))!!
        .await { coreElement -> IdentifyLayerResult.Factory.convertToPublic(coreElement.valueAsIdentifyLayerResult)!! }
    }
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    return result
  }

  /**
   * Identifies a [Layer] on the [GeoView].
   *
   * @param layer             the target [Layer]
   * @param screenCoordinate  the [DoubleXY] screen point to center your result search
   * @param tolerance         the tolerance around the screen point
   * @param returnPopupsOnly  when `true`, only results that have a Popup defined are returned
   * @param maximumResults    the [Int] value indicating the maximum number of results to get
   */
  public suspend fun identifyLayer(
    layer: Layer,
    screenCoordinate: DoubleXY,
    tolerance: Double,
    returnPopupsOnly: Boolean,
    maximumResults: Int
  ): Result<IdentifyLayerResult> {
    val result = runCatching {
      CoreTaskWrapper.Factory.convertToPublic(this.coreGeoView.identifyLayerWithMaxResults(layer.coreLayer, screenCoordinate.toDoubleArray(), tolerance, returnPopupsOnly, maximumResults))!!
        .await { coreElement -> IdentifyLayerResult.Factory.convertToPublic(coreElement.valueAsIdentifyLayerResult)!! }
    }
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    return result
  }

  /**
   * Identifies a collection of [Layer]s on the [GeoView].
   *
   * @param screenCoordinate  the [DoubleXY] screen point to center your result search
   * @param tolerance         the tolerance around the screen point
   * @param returnPopupsOnly  when `true`, only results that have a Popup defined are returned
   */
  public suspend fun identifyLayers(
    screenCoordinate: DoubleXY,
    tolerance: Double,
    returnPopupsOnly: Boolean
  ): Result<List<IdentifyLayerResult>> {
    val result: Result<List<IdentifyLayerResult>> = runCatching {
      CoreTaskWrapper.Factory.convertToPublic(this.coreGeoView.identifyLayers(screenCoordinate.toDoubleArray(), tolerance, returnPopupsOnly))!!
        .await { coreElement -> coreElement.convertToPublic() }
    }
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    return result
  }

  /**
   * Identifies a collection of [Layer]s on the [GeoView].
   *
   * @param screenCoordinate  the [DoubleXY] screen point to center your result search
   * @param tolerance         the tolerance around the screen point
   * @param returnPopupsOnly  when `true`, only results that have a Popup defined are returned
   * @param maximumResults    the [Int] value indicating the maximum number of results to get
   */
  public suspend fun identifyLayers(
    screenCoordinate: DoubleXY,
    tolerance: Double,
    returnPopupsOnly: Boolean,
    maximumResults: Int
  ): Result<List<IdentifyLayerResult>> {
    val result: Result<List<IdentifyLayerResult>> = runCatching {
      CoreTaskWrapper.Factory.convertToPublic(this.coreGeoView.identifyLayersWithMaxResults(screenCoordinate.toDoubleArray(), tolerance, returnPopupsOnly, maximumResults))!!
        .await { coreElement -> coreElement.convertToPublic() }
    }
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    return result
  }

  /**
   * Get whether the attribution bar is visible in this [GeoView].
   */
  public open val isAttributionBarVisible: Boolean
    get() = coreGeoView.isAttributionTextVisible

  /**
   * The current navigating state.
   */
  public val isNavigating: Boolean
    get() = this.coreGeoView.isNavigating

  /**
   * Get whether the map wraps around the edges of the view.
   */
  public val isWrapAroundEnabled: Boolean
    get() = this.coreGeoView.isWrapAroundEnabled

  /**
   * Performs additional operations after the core view has been created.
   */
  internal fun onCoreViewCreated() {
    // setup the callbacks
    this.coreGeoView.setViewpointChangedCallback(this.viewpointChangedCallbackListener)
    this.coreGeoView.setNavigationChangedCallback(this.navigationChangedCallbackListener)
    this.coreGeoView.setSpatialReferenceChangedCallback(this.spatialReferenceChangedCallbackListener)
    this.coreGeoView.setTimeExtentChangedCallback(this.timeExtentChangedCallbackListener)
    this.coreGeoView.setLayerViewStateChangedCallback(this.layerViewStateChangedCallbackListener)
    this.coreGeoView.setAttributionChangedCallback(this.attributionChangedCallbackListener)

    // initialize internal public graphics overlays
    this.graphicsOverlays = this.coreGeoView.graphicsOverlays?.convertToPublic() ?: mutableListOf()

    // The draw status callback is registered after the overlay list exists.
    this.coreGeoView.setDrawStatusChangedCallback(onCoreDrawStatusChanged)
  }

  /**
   * Stores the lifecycle owner, adds the Esri banner view and readies the callout.
   */
  override fun onCreate(owner: LifecycleOwner) {
    // Must be set before addEsriBannerView and the callout use its lifecycleScope.
    lifeCycleOwner= owner

    // add the Esri banner view to the GeoView
    addEsriBannerView()

    // set the lifecycleOwner (and thus the lifecycleScope) on the internal callout
    callout.onLifeCycleReady()
  }

  /**
   * Cancels the scope of this GeoView and clears its overlays.
   */
  override fun onDestroy(owner: LifecycleOwner) {
    // cancel the coroutine scope of this GeoView
    scope.cancel()
    // onDestroy needs onCoreViewCreated to have run, because graphicsOverlays is lateinit. Reading
    // imageOverlays may create its wrapper only to clear it.
    setOnTouchListener(null)
    graphicsOverlays.clear()
    imageOverlays.clear()
  }

  /**
   * Set whether this [GeoView] displays the attribution bar.
   */
  public open fun setAttributionBarVisible(value: Boolean) {
    // The banner exists only after onCreate. Before that, only the core flag is set, and
    // addEsriBannerView reads that flag when it creates the banner.
    findViewById<View>(R.id.geoview_esribanner_layout)?.run {
      visibility = if (value) VISIBLE else INVISIBLE
      collapseAttributionBar()
    }
    // Also set when the banner is absent, so the value applies once the banner is added.
    this.coreGeoView.isAttributionTextVisible = value
  }

  /**
   * Sets the current view based on the provided [Bookmark].
   *
   * @param bookmark the target [Bookmark]
   * @return the [Result] of whether the bookmark was successfully set
   */
  public suspend fun setBookmark(bookmark: Bookmark): Result<Boolean> {
    val result = runCatching {
      CoreTaskWrapper.Factory.convertToPublic(this.coreGeoView.setBookmarkAsync(bookmark.coreBookmark))!!
        .await { coreElement -> coreElement.valueAsBool }
    }
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    return result
  }

  /**
   * Set a draw request callback to the engine object.
   *
   * @param drawRequestedListener the drawRequestedListener to call into when the draw is requested
   */
  internal fun setDrawRequestCallback(drawRequestedListener: CoreDrawRequestedCallbackListener) {
    this.coreGeoView.setDrawRequestedCallback(drawRequestedListener)
  }

  /**
   * Set the time extent on this geoview.
   */
  public fun setTimeExtent(timeExtent: TimeExtent?) {
    // Null is passed through to the core.
    this.coreGeoView.setTimeExtent(timeExtent?.coreTimeExtent)
  }

  /**
   * Set the viewpoint statically.
   *
   * @param viewpoint a viewpoint
   */
  public fun setViewpoint(viewpoint: Viewpoint) {
    this.coreGeoView.setViewpoint(viewpoint.coreViewpoint)
  }

  /**
   * Set the viewpoint with an animation over the given duration.
   *
   * @param viewpoint an animated viewpoint
   * @param durationSeconds the duration of the animation in seconds
   */
  public suspend fun setViewpointAnimated(viewpoint: Viewpoint, durationSeconds: Float): Result<Boolean> {
    val result = runCatching {
      CoreTaskWrapper.Factory.convertToPublic(this.coreGeoView.setViewpointWithDurationAsync(viewpoint.coreViewpoint, durationSeconds))!!
        .await { it.valueAsBool }
    }
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    return result
  }

  /**
   * Set the viewpoint with an animation.
   *
   * @param viewpoint an animated viewpoint
   */
  public suspend fun setViewpointAnimated(viewpoint: Viewpoint): Result<Boolean> {
    val result = runCatching {
      CoreTaskWrapper.Factory.convertToPublic(this.coreGeoView.setViewpointAsync(viewpoint.coreViewpoint))!!
        .await { coreElement -> coreElement.valueAsBool }
    }
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    return result
  }

  /**
   * Update the interacting property.
   *
   * @param isInteracting the value to set
   */
  internal fun updateInteracting(isInteracting: Boolean) {
    // The core is updated before the flow, so collectors reacting to the new value see a core that
    // already agrees.
    coreGeoView.setIsInteracting(isInteracting)
    this._isInteracting.value = isInteracting
  }

  /**
   * Animate this geoview from the focus point using a zoom factor.
   *
   * @param focusPoint The screen point around which the zoom occurs.
   * @param zoomFactor The zoom factor.
   */
  internal fun zoomInAnimated(
    focusPoint: DoubleXY,
    zoomFactor: Double
  ) {
    this.coreGeoView.interactionZoomInAnimated(focusPoint.toDoubleArray(), zoomFactor)
  }

  /**
   * Animate this geoview from the focus point using a zoom factor.
   *
   * @param focusPoint The screen point around which the zoom occurs.
   * @param zoomFactor The zoom factor.
   */
  internal fun zoomOutAnimated(
    focusPoint: DoubleXY,
    zoomFactor: Double
  ) {
    this.coreGeoView.interactionZoomOutAnimated(focusPoint.toDoubleArray(), zoomFactor)
  }

  /**
   * A [RenderingThread] is used to manage the cycle of the GeoView, it handles
   * creation of an OpenGLES compatible rendering context, and initialising the
   * GeoView. It will also drive the GeoView by calling pulse to perform the
   * pan/zoom animations, and dispatches the draw calls through to the GeoView
   * when it needs to be drawn.
   */
  internal class RenderingThread(private val geoView: GeoView) : Thread(), TextureView.SurfaceTextureListener,
    Choreographer.FrameCallback {
    /**
     * Atomic because these flags are read and changed from both the UI thread and the rendering
     * thread.
     */
    private val isDisposed = AtomicBoolean(false)
    private val isEglInitialized = AtomicBoolean(false)
    private val isInitializationComplete = AtomicBoolean(false)
    private val isPausedByUser = AtomicBoolean(false)
    private val isPulsing = AtomicBoolean(false)

    /**
     * This is the callback that is driven from choreographer. We can use this as a timer to
     * update the view.
     *
     * @param frameTimeNanos The time at which the frame started being rendered to.
     */
    override fun doFrame(frameTimeNanos: Long) {
      // Choreographer callbacks fire once, so the callback is re-posted before pulsing to keep the
      // loop going. When isOkToPulse() is false it is not re-posted, and the loop ends by itself.
      if (isOkToPulse()) {
        Choreographer.getInstance().postFrameCallback(this)
        geoView.pulse()
      }
    }

    /**
     * Draws the geoview into the EGL surface and swaps the buffers.
     */
    fun draw() {
      // The context is made current on every draw because it is left unbound after initialisation.
      // The swap presents the frame into the TextureView.
      EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)
      geoView.draw(coreDevice)
      EGL14.eglSwapBuffers(eglDisplay, eglSurface)
    }

    /**
     * Whether the pulse may continue.
     *
     * @return `true` if manual rendering is off, the thread is not disposed or paused by the user and is pulsing
     */
    private fun isOkToPulse(): Boolean =
      !geoView.checkManualRenderingEnabled() && !isDisposed.get() && isPulsing.get() && !isPausedByUser.get()

    /**
     * Connect the choreographer to start pulsing.
     */
    private fun startPulse() {
      // compareAndSet lets only one caller post the first frame callback, so concurrent starts
      // never double-post. Choreographer.getInstance() returns the choreographer of the calling
      // thread's looper, so posting from the handler dispatcher makes doFrame run on the rendering
      // thread.
      if (isPulsing.compareAndSet( /* expectedValue */false,  /* newValue */true)) {
        geoView.lifeCycleOwner.lifecycleScope.launch(handlerDispatcher) {
          // Checked again on the rendering thread, because a dispose, pause or manual-rendering
          // change may have happened since the flag was set.
          if (this@RenderingThread.isOkToPulse()) {
            Log.i(RenderingThread.TAG, "Starting pulse")
            Choreographer.getInstance().postFrameCallback(this@RenderingThread)
          }
        }
      }
    }

    /**
     * Disconnect the choreographer to allow pauses.
     */
    private fun stopPulse() {
      // The removal runs on the rendering thread so that it targets the same choreographer the
      // callback was posted to.
      if (isPulsing.compareAndSet( /* expectedValue */true,  /* newValue */false)) {
        geoView.lifeCycleOwner.lifecycleScope.launch(handlerDispatcher) {
          Log.i(RenderingThread.TAG, "Stopping pulse")
          Choreographer.getInstance().removeFrameCallback(this@RenderingThread)
        }
      }
    }

    /**
     * Indicates the [RenderingThread] is disposing. That is, shutting down operations and releasing
     * resources. Stops the pulse and posts a call, which runs after the pulse & draw operations,
     * that ends the thread's looper so that [run] disposes the EGL objects.
     */
    fun dispose() {
      Log.i(RenderingThread.TAG, "dispose")
      // Only the first call stops the pulse and quits the looper; repeated calls only log.
      if (isDisposed.compareAndSet( /* expectedValue */false,  /* newValue */true)) {
        stopPulse()
        // This next part will run after the pulse has finished.
        geoView.lifeCycleOwner.lifecycleScope.launch(handlerDispatcher + NonCancellable) {
          // Quitting the looper makes Looper.loop() in run() return, which starts the resource
          // teardown there.
          Looper.myLooper()?.quit()
        }
      }
    }

    /**
     * Sets up the EGL objects for the surface, then resizes and resumes the geoview.
     *
     * @param surface The surface to be used for render output.
     */
    public override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
      Log.i(RenderingThread.TAG, "onSurfaceTextureAvailable")
      surfaceTexture = surface
      geoView.lifeCycleOwner.lifecycleScope.launch(handlerDispatcher) {
        val surfaceAttribs = intArrayOf(EGL14.EGL_NONE)
        // getAndSet returns the previous value, so only the first surface runs the full EGL and
        // device setup. Later surfaces reuse the display, config, context and device, and only get
        // a new window surface.
        if (isEglInitialized.getAndSet( /* newValue */true)) {
          // We already have an EGL context. Release the old window surface, then create one for the
          // new surface.
          eglSurface?.let { EGL14.eglDestroySurface(eglDisplay, it) }
          eglSurface =
            EGL14.eglCreateWindowSurface(eglDisplay, configs[0], surface, surfaceAttribs,  /* offset */0)
        } else {
          Log.i(RenderingThread.TAG, "full init")
          // This is the first time that an EGL context has been created. Lets get the OpenGLES
          // context set up here.
          eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
          if (eglDisplay == EGL14.EGL_NO_DISPLAY) {
            throw IllegalStateException("unable to get EGL14 display")
          }
          // eglInitialize writes the major version into index 0 and the minor version into index
          // 1.
          val version = IntArray(2)
          if (!EGL14.eglInitialize(eglDisplay, version,  /* offset */0, version,  /* offset */1)) {
            eglDisplay = EGL14.EGL_NO_DISPLAY
            throw IllegalStateException("unable to initialize EGL14")
          }
          // Asks for 8 bits per RGBA channel, a 24 bit depth buffer, an 8 bit stencil buffer and
          // ES 2 renderability. The list must end with EGL_NONE.
          val configAttribs = intArrayOf(
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_DEPTH_SIZE, 24,
            EGL14.EGL_STENCIL_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_NONE
          )
          val numConfig = IntArray(1)
          val contextAttribs = intArrayOf(
            EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
            EGL14.EGL_NONE
          )
          // configs has room for one entry, so at most one matching config is written to
          // configs[0]. Every later context and surface is created from that config.
          if (!EGL14.eglChooseConfig(
              eglDisplay, configAttribs, /* offset */
              0, configs, /* offset */0, configs.size, numConfig, /* offset */
              0
            )
          ) {
            Log.i(RenderingThread.TAG, "eglChooseConfig failed to return a config")
            throw IllegalStateException("eglChooseConfig failed to return a config")
          }
          eglContext = EGL14.eglCreateContext(
            eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT, contextAttribs,  /* offset */
            0
          )
          if (eglContext == EGL14.EGL_NO_CONTEXT) {
            Log.i(RenderingThread.TAG, "eglCreateContext failed for OpenGLES version 2")
            throw IllegalStateException("Unable to create context")
          }
          eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, configs[0], surface, surfaceAttribs,  /* offset */0)
          // glGetString needs a current context, so the context is bound only long enough to read
          // the version string. It is then unbound again.
          EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)
          val glVersion = GLES20.glGetString(GLES20.GL_VERSION)
          Log.i(RenderingThread.TAG, "Detected version: $glVersion")
          EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
          // Starts at 2 and becomes 3 only if the version 3 context is created.
          var openGlVersion = 2
          // Only in this branch is the version 2 context destroyed and rebuilt as a version 3
          // context with the same config. If that rebuild fails, initialisation throws instead of
          // falling back to version 2.
          if (glVersion.contains("OpenGL ES 3", false)) {
            // the device supports OpenGLES version 3
            EGL14.eglDestroyContext(eglDisplay, eglContext)
            openGlVersion = 3
            val contextAttribsV3 = intArrayOf(
              EGL14.EGL_CONTEXT_CLIENT_VERSION,
              openGlVersion,
              EGL14.EGL_NONE
            )
            eglContext = EGL14.eglCreateContext(
              eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT, contextAttribsV3,  /* offset */
              0
            )
            if (eglContext == EGL14.EGL_NO_CONTEXT) {
              Log.i(RenderingThread.TAG, "eglCreateContext failed for OpenGLES version 3")
              throw IllegalStateException("Unable to create context")
            }
          }
          Log.i(RenderingThread.TAG, "eglCreateContext succeeded for OpenGLES version $openGlVersion")
          // The library name follows the chosen version, e.g. "libGLESv3.so" when the version is
          // 3. This must be set before CoreDevice.createOGL().
          CoreArcGISRuntimeEnvironment.setCustomOpenglLibFilename("libGLESv$openGlVersion.so")
          CoreArcGISRuntimeEnvironment.setCustomEglLibFilename("libEGL.so")
          // The device is created only once, during full init, and is reused by pause, resume and
          // draw for every later surface.
          coreDevice = CoreDevice.createOGL()
        }

        // The size is given to the core before hasValidSize() and resume(), so the core resumes
        // with the surface's real dimensions.
        geoView.resize(width, height)
        geoView.hasValidSize()
        geoView.resume(coreDevice)
        Log.i(RenderingThread.TAG, "onSurfaceTextureAvailable done")
        // A user pause wins over a new surface. In that case resume() starts the pulse later.
        if (!isPausedByUser.get()) {
          startPulse()
        }
        // Set only after every step above has succeeded. If any step throws, this stays false and
        // run() skips the EGL teardown.
        isInitializationComplete.set( /* newValue */true)
      }
    }

    /**
     * Once disposed, the pulse has already been stopped by dispose(). Returning true tells the
     * TextureView that it releases the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
      Log.i(RenderingThread.TAG, "onSurfaceTextureDestroyed")

      if (!isDisposed.get()) {
        Log.i(RenderingThread.TAG, "onSurfaceTextureDestroyed without dispose")
        stopPulse()
      }
      return true
    }

    /**
     * Resize the geoview and draw into the surface when the surface size changes.
     */
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
      Log.i(TAG, "onSurfaceTextureSizeChanged $width $height")
      // The pulse is stopped before resizing. A size with a zero or negative side leaves the pulse
      // stopped and the core size unchanged.
      stopPulse()
      if (width > 0 && height > 0) {
        geoView.resize(width, height)
        startPulse()
        // Draws once straight away at the new size instead of waiting for the next pulse.
        if (isOkToPulse()) {
          geoView.lifeCycleOwner.lifecycleScope.launch(handlerDispatcher) {
            draw()
          }
        }
      }
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
      // NOP
    }

    /**
     * Pause the GeoView.
     */
    fun pause() {
      // Only the first pause acts. coreDevice is null until the first surface has been set up, so
      // no core pause happens before then.
      if (isPausedByUser.compareAndSet( /* expectedValue */false,  /* newValue */true)) {
        Log.i(RenderingThread.TAG, "Paused by user")
        coreDevice?.run { geoView.pause(this) }
        stopPulse()
      }
    }

    /**
     * Pulses the GeoView once on the rendering thread if the texture view is available.
     *
     * @param textureView the TextureView that hosts our surface texture.
     */
    fun renderFrame(textureView: TextureView) {
      // Does nothing while no surface texture is available.
      if (textureView.isAvailable) {
        geoView.lifeCycleOwner.lifecycleScope.launch(handlerDispatcher) {
          this@RenderingThread.geoView.pulse()
        }
      }
    }

    /**
     * Resume the GeoView so that it redraws.
     *
     * @param textureView the TextureView containing the surface texture to bind to
     */
    fun resume(textureView: TextureView) {
      // Only acts if currently paused by the user. Without an available texture the pulse is not
      // started here; onSurfaceTextureAvailable starts it once the surface exists.
      if (isPausedByUser.compareAndSet( /* expectedValue */true,  /* newValue */false)) {
        Log.i(
          RenderingThread.TAG,
          "Resumed by user. Texture view available: " + textureView.isAvailable
        )
        coreDevice?.run { geoView.resume(this) }
        if (textureView.isAvailable) {
          startPulse()
        }
      }
    }

    /**
     * The looper is prepared and handlerDispatcher assigned before the latch is released.
     * Otherwise a launch on handlerDispatcher could read the lateinit before it is set.
     */
    override fun run() {
      Looper.prepare()
      val handler = Handler(Looper.myLooper()!!)
      handlerDispatcher = handler.asCoroutineDispatcher()

      waitUntilReadyLatch.countDown()
      // Blocks until the looper quits, which only dispose() triggers here.
      Looper.loop()

      // perform disposing of resources
      Log.i(RenderingThread.TAG, "RenderingThread - Disposing started")
      // EGL teardown runs only if initialisation finished. The core view is paused with RECYCLE and
      // disposed before the device and the EGL objects it draws with.
      if (isInitializationComplete.get()) {
        Log.i(RenderingThread.TAG, "RenderingThread - disposing Egl objects")
        geoView.pauseRecycle(coreDevice)
        geoView.disposeCoreGeoView()
        coreDevice?.dispose()
        EGL14.eglMakeCurrent(
          eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE,
          EGL14.EGL_NO_CONTEXT
        )
        EGL14.eglDestroyContext(eglDisplay, eglContext)
        EGL14.eglReleaseThread()
        EGL14.eglTerminate(eglDisplay)
        EGL14.eglDestroySurface(eglDisplay, eglSurface)
        // Resets the handles so that no released EGL object stays referenced.
        eglSurface = EGL14.EGL_NO_SURFACE
        eglDisplay = EGL14.EGL_NO_DISPLAY
        eglContext = EGL14.EGL_NO_CONTEXT
        Log.i(RenderingThread.TAG, "RenderingThread - Egl objects disposed")
      }
      // Disposes the core view even when initialisation did not finish; repeated calls do nothing.
      geoView.disposeCoreGeoView()
      Log.i(RenderingThread.TAG, "RenderingThread - disposed")
    }

    fun waitUntilReady() {
      try {
        // Waits at most 2 seconds for run() to reach the latch; a timeout throws.
        if (!waitUntilReadyLatch.await(2, TimeUnit.SECONDS)) {
          throw IllegalStateException("Rendering thread failed to initialise")
        }
      } catch (e: InterruptedException) {
        // Interruption is turned into IllegalStateException with the original exception kept as
        // the cause.
        throw IllegalStateException("Rendering thread initialization interrupted", e)
      }
    }

    /**
     * Written on the rendering thread and read from other threads when launching work onto it.
     */
    @Volatile
    private lateinit var handlerDispatcher: HandlerDispatcher

    /**
     * We need access to the default display to create the EGL display
     */
    private var eglDisplay: EGLDisplay = EGL14.EGL_NO_DISPLAY

    /**
     * The set of configuration parameters that are chosen when creating the EGL surface
     * and context.
     */
    private val configs = arrayOfNulls<EGLConfig>(1)

    /**
     * This is the EGL surface capable of rendering onto the texture.
     */
    private var eglSurface: EGLSurface? = null

    /**
     * The context for the surface.
     */
    private var eglContext: EGLContext? = null

    /**
     * reference to the ArcGIS device.
     */
    private var coreDevice: CoreDevice? = null
    /**
     * Holds the most recent surface passed to onSurfaceTextureAvailable.
     */
    private var surfaceTexture: SurfaceTexture? = null
    private val waitUntilReadyLatch = CountDownLatch(1)

    companion object {
      const val TAG = "TextureView"
    }

    init {
      name = "Rendering thread"
    }
  }

  /**
   * CALLOUT_INDEX is the child position used by addCalloutView.
   */
  private companion object {
    /**
     * The index at which the callout view is added to the GeoView's children.
     */
    private const val CALLOUT_INDEX = 1
  }
}
