package com.sytenix.mapping.kml

import android.graphics.drawable.BitmapDrawable
import com.sytenix.Color
import com.sytenix.geometry.Envelope
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreIconUpdatedCallbackCallbackListener
import com.sytenix.internal.jni.CoreKMLNode
import com.sytenix.internal.jni.CoreRefreshStatusChangedCallbackCallbackListener
import com.sytenix.mapping.TimeExtent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.CancellationException

/**
 * A nestable node in a KML dataset.
 *
 * Subclasses may contain properties that are unique to a specific node type.
 */
public sealed class KmlNode(
  internal val coreKmlNode: CoreKMLNode
) {
  
  /**
   * The type of this node.
   */
  internal val objectType: KmlNodeType
    get() = KmlNodeType.Factory.convertToPublic(coreKmlNode.objectType)
  
  /**
   * Cached parent wrapper. A null result is not cached, so a node with no parent asks the core
   * again on every read.
   */
  private var _parentNode: KmlNode? = null
  
  /**
   * The parent of this node, or null if it has none.
   */
  public val parentNode: KmlNode? get() = _parentNode ?: Factory.convertToPublic(coreKmlNode.parentNode).also { _parentNode = it }
  
  /**
   * Seeded from the core's current status and error, so a collector sees the present state before
   * any change callback fires.
   */
  private val _refreshStatus: MutableStateFlow<KmlRefreshStatus> = MutableStateFlow(
    KmlRefreshStatus.Factory.convertToPublic(
      coreKmlNode.refreshStatus,
      coreKmlNode.refreshError?.convertToPublic()
    )
  )
  
  /**
   * The refresh status of this node.
   */
  public val refreshStatus: StateFlow<KmlRefreshStatus> = _refreshStatus.asStateFlow()
  
  // Publishes the core node's current refresh status and error whenever the core reports a change.
  private val refreshStatusChangedEventCallbackListener = CoreRefreshStatusChangedCallbackCallbackListener {
    // Status and error are read back from the core together, so each published value pairs a
    // status with its matching error. StateFlow drops a value equal to the current one.
    _refreshStatus.value = KmlRefreshStatus.Factory.convertToPublic(
      coreKmlNode.refreshStatus,
      coreKmlNode.refreshError?.convertToPublic()
    )
  }
  
  /**
   * Arguments are replay, extra buffer capacity and overflow policy. With DROP_OLDEST the buffer
   * never blocks, so tryEmit always succeeds without suspending.
   */
  private val _iconUpdate = MutableSharedFlow<Unit>(
    0,
    1,
    BufferOverflow.DROP_OLDEST
  )
  
  internal val iconUpdate: SharedFlow<Unit> = _iconUpdate.asSharedFlow()
  
  /**
   * Runs on whatever thread the core calls it from. tryEmit is used because the callback cannot
   * suspend.
   */
  private val iconUpdateCallbackListener = CoreIconUpdatedCallbackCallbackListener {
    _iconUpdate.tryEmit(Unit)
  }
  
  /**
   * Initializers and init blocks run in declaration order, so this block must stay below both
   * listener properties. Moved above them, it would register null listeners. Keeping the listeners
   * in fields keeps them referenced for the node's lifetime.
   */
  init {
    coreKmlNode.setIconUpdateCallback(iconUpdateCallbackListener)
    coreKmlNode.setRefreshStatusChangedEventCallback(refreshStatusChangedEventCallbackListener)
  }
  
  /**
   * The address of the node.
   */
  public var address: String
    get() = coreKmlNode.address
    set(value) { coreKmlNode.address = value }
  
  /**
   * Background color of the balloon popup associated with the node.
   */
  public val balloonBackgroundColor: Color
    get() = Color.Factory.convertToPublic(coreKmlNode.balloonBackgroundColor)
  
  /**
   * HTML-formatted content of the balloon popup associated with the node.
   */
  public val balloonContent: String
    get() = coreKmlNode.balloonContent
  
  /**
   * Description of this node, in HTML format.
   */
  public var description: String
    get() = coreKmlNode.description
    set(value) { coreKmlNode.description = value }
  
  /**
   * Wrapper cache. The setter keeps it in step with the core. Setting null clears the core value,
   * and the next read then queries the core again.
   */
  private var  _extendedNonSchemaData: KmlNonSchemaData? = null
  /**
   * Non-spatial property values and the data describing that data.
   */
  public var extendedNonSchemaData: KmlNonSchemaData?
    get() = _extendedNonSchemaData
            ?: KmlNonSchemaData.Factory.convertToPublic(coreKmlNode.extendedNonSchemaData).also { _extendedNonSchemaData = it }
    set(value) {
      _extendedNonSchemaData = value
      coreKmlNode.extendedNonSchemaData = value?.coreKmlNonSchemaData
    }
  
  /**
   * Converted on first access only. Later reads return the same list wrapper.
   */
  private lateinit var  _extendedSchemaData: MutableListImpl<KmlSchemaData>
  /**
   * Schema data of the node.
   */
  public val extendedSchemaData: List<KmlSchemaData>
    get() {
      if (!::_extendedSchemaData.isInitialized) {
        _extendedSchemaData = coreKmlNode.extendedSchemaData.convertToPublic()
      }
      return _extendedSchemaData
    }
  
  /**
   * Once a non-null envelope is cached, the core extent is no longer queried.
   */
  private var  _extent: Envelope? = null
  /**
   * The extent of the node.
   */
  public val extent: Envelope?
    get() = _extent ?: Envelope.Factory.convertToPublic(coreKmlNode.extent).also { _extent = it }
  
  private var  _highlightStyle: KmlStyle? = null
  /**
   * The [KmlStyle] controlling the highlighted appearance of this node.
   */
  public var highlightStyle: KmlStyle?
    get() = _highlightStyle
            ?: KmlStyle.Factory.convertToPublic(coreKmlNode.highlightStyle).also { _highlightStyle = it }
    set(value) {
      _highlightStyle = value
      coreKmlNode.highlightStyle = value?.coreKmlStyle
    }
  
  /**
   * The identifier for this node.
   */
  public var id: String
    get() = coreKmlNode.id
    set(value) { coreKmlNode.id = value }
  
  /**
   * True when the node is highlighted; otherwise false.
   */
  public var isHighlighted: Boolean
    get() = coreKmlNode.isHighlighted
    set(value) { coreKmlNode.isHighlighted = value }
  
  /**
   * True when the node is visible; otherwise false.
   */
  public var isVisible: Boolean
    get() = coreKmlNode.isVisible
    set(value) { coreKmlNode.isVisible = value }
  
  /**
   * The name of the node.
   */
  public var name: String
    get() = coreKmlNode.name
    set(value) { coreKmlNode.name = value }

  /**
   * The identifier of the node's UX icon.
   */
  public val uxIconId: Int get() = coreKmlNode.getUXIconId()
  
  /**
   * The converted drawable is cached after the first non-null result. A null result leaves later
   * reads querying the core.
   */
  private var  _uxIcon: BitmapDrawable? = null
  /**
   * The node's UX icon, or null if there is none.
   */
  public val uxIcon: BitmapDrawable? get()= _uxIcon
            ?: coreKmlNode.getUXIcon()?.bitmapDrawable.also { _uxIcon = it }
  
  /**
   * The color to be used when styling the [uxIcon].
   */
  public val uxIconColor: Color get() = Color.Factory.convertToPublic(coreKmlNode.getUXIconColor())
  
  /**
   * Number of snippet lines to show.
   */
  public var snippetMaxLines: Int
    get() = coreKmlNode.snippetMaxLines
    set(value) { coreKmlNode.snippetMaxLines = value }
  
  /**
   * A short summary of the node used for its display name.
   */
  public var snippet: String
    get() = coreKmlNode.snippet
    set(value) { coreKmlNode.snippet = value }
  
  private var  _style: KmlStyle? = null
  /**
   * Applied [KmlStyle] of this node.
   */
  public var style: KmlStyle?
    get() = _style
            ?: KmlStyle.Factory.convertToPublic(coreKmlNode.style).also { _style = it }
    set(value) {
      _style = value
      coreKmlNode.style = value?.coreKmlStyle
    }
  
  private var  _timeExtent: TimeExtent? = null
  /**
   * The time instant or interval for this node.
   */
  public var timeExtent: TimeExtent?
    get() = _timeExtent
            ?: TimeExtent.Factory.convertToPublic(coreKmlNode.timeExtent).also { _timeExtent = it }
    set(value) {
      _timeExtent = value
      coreKmlNode.timeExtent = value?.coreTimeExtent
    }
  
  private var  _viewpoint: KmlViewpoint? = null
  /**
   * The viewpoint of this node.
   */
  public var viewpoint: KmlViewpoint?
    get() = _viewpoint
            ?: KmlViewpoint.Factory.convertToPublic(coreKmlNode.viewpoint).also { _viewpoint = it }
    set(value) {
      _viewpoint = value
      coreKmlNode.viewpoint = value?.coreKmlViewpoint
    }
  
  /**
   * Saves the node to the specified file path.
   */
  public suspend fun saveAs(filePath: String): Result<Unit> = runCatching {
    // The trailing Unit makes the result Result<Unit>, whatever the awaited task yields.
    CoreTaskWrapper.Factory.convertToPublic(coreKmlNode.saveAsAsync(filePath))!!.await<Unit>()
    Unit
  }.onFailure {
    // Cancellation is propagated rather than returned as a failure.
    if (it is CancellationException) throw it
  }
  
  /**
   * Resolves a core node to the wrapper of its concrete subclass through KmlNodeFactory.
   */
  public object Factory : KmlNodeFactory()
}
