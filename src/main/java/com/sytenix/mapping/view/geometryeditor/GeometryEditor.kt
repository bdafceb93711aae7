package com.sytenix.mapping.view.geometryeditor

import com.sytenix.geometry.Geometry
import com.sytenix.geometry.GeometryType
import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreCanRedoChangedCallbackListener
import com.sytenix.internal.jni.CoreCanUndoChangedCallbackListener
import com.sytenix.internal.jni.CoreGeometryChangedCallbackListener
import com.sytenix.internal.jni.CoreGeometryEditor
import com.sytenix.internal.jni.CoreIsStartedChangedCallbackListener
import com.sytenix.internal.jni.CoreSelectedElementChangedCallbackListener
import com.sytenix.internal.jni.CoreSnapChangedCallbackListener
import com.sytenix.internal.wrapping.WrappingFactory

import kotlinx.coroutines.channels.BufferOverflow

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Used to edit geometries interactively.
 */
public class GeometryEditor(internal val coreGeometryEditor: CoreGeometryEditor) {

    public constructor() : this(CoreGeometryEditor())

    /**
     * Each state flow starts from the core's current value when the editor is built. After that,
     * the callbacks registered in init keep it in step.
     */
    private val _canRedo = MutableStateFlow(coreGeometryEditor.canRedo)

    /** Indicates the geometry editor can redo the previous command. */
    public val canRedo: StateFlow<Boolean> = _canRedo.asStateFlow()
    private val _canUndo = MutableStateFlow(coreGeometryEditor.canUndo)

    /** Indicates the geometry editor can undo to the previous command. */
    public val canUndo: StateFlow<Boolean> = _canUndo.asStateFlow()
    private val _geometry = MutableStateFlow<Geometry?>(Geometry.Factory.convertToPublic(coreGeometryEditor.geometry))

    /**
     * Notifies when the client geometry changes.
     */
    public val geometry: StateFlow<Geometry?> = _geometry.asStateFlow()
    private val _isStarted = MutableStateFlow(coreGeometryEditor.isStarted)

    /** Whether the geometry editor has started. */
    public val isStarted: StateFlow<Boolean> = _isStarted.asStateFlow()
    private val _selectedElement =
        MutableStateFlow(GeometryEditorElement.Factory.convertToPublic(coreGeometryEditor.selectedElement))

    /** Notifies when the selected element changes. */
    public val selectedElement: StateFlow<GeometryEditorElement?> = _selectedElement.asStateFlow()

    /**
     * With no replay, a new collector receives only snap changes emitted after it subscribes.
     * DROP_OLDEST makes tryEmit always succeed, so the core callback never waits on slow
     * collectors.
     */
    private val _snapChanged = MutableSharedFlow<SnapChangedInfo>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /** Notifies when snapping changes. */
    public val snapChanged: SharedFlow<SnapChangedInfo> = _snapChanged.asSharedFlow()

    /**
     * The listeners are kept in fields, so they stay reachable for as long as this editor is. They
     * are declared above init because Kotlin runs initializers in textual order. Moving init
     * higher would register fields that are not yet assigned.
     */
    private val canRedoChangedCallbackListener = CoreCanRedoChangedCallbackListener {
        _canRedo.value = it
    }

    private val canUndoChangedCallbackListener = CoreCanUndoChangedCallbackListener {
        _canUndo.value = it
    }

    private val geometryChangedCallbackListener = CoreGeometryChangedCallbackListener {
        // The conversion may yield null, which the nullable geometry flow carries as is.
        _geometry.value = Geometry.Factory.convertToPublic(it)
    }

    private val isStartedChangedCallbackListener = CoreIsStartedChangedCallbackListener {
        _isStarted.value = it
    }

    private val selectedElementChangedCallbackListener =
        CoreSelectedElementChangedCallbackListener {
            // The conversion may yield null, which matches the nullable selectedElement flow.
            _selectedElement.value = GeometryEditorElement.Factory.convertToPublic(it)
        }

    private val snapChangedCallbackListener = CoreSnapChangedCallbackListener {
        // The !! throws inside the core callback if the conversion returns null. tryEmit's result
        // is ignored because it cannot be false under DROP_OLDEST.
        _snapChanged.tryEmit(SnapChangedInfo.Factory.convertToPublic(it)!!)
    }

    /**
     * This must stay after every listener field; see the note on the listener fields.
     */
    init {
        coreGeometryEditor.apply {
            setCanRedoChangedCallback(canRedoChangedCallbackListener)
            setCanUndoChangedCallback(canUndoChangedCallbackListener)
            setGeometryChangedCallback(geometryChangedCallbackListener)
            setIsStartedChangedCallback(isStartedChangedCallbackListener)
            setSelectedElementChangedCallback(selectedElementChangedCallbackListener)
            setSnapChangedCallback(snapChangedCallbackListener)
        }
    }

    /** Clears the geometry of the editor. */
    public fun clearGeometry() {
        coreGeometryEditor.clearGeometry()
    }

    /** Clears the selection. */
    public fun clearSelection() {
        coreGeometryEditor.clearSelection()
    }

    /** Deletes the selected element. */
    public fun deleteSelectedElement() {
        coreGeometryEditor.deleteSelectedElement()
    }

    /**
     * Cached on first read or on assignment. The getter's !! throws if the core settings cannot be
     * converted.
     */
    private var _snapSettings: SnapSettings? = null

    /** The snapping settings associated with this geometry editor. */
    public var snapSettings: SnapSettings
        get() = _snapSettings ?: SnapSettings.Factory.convertToPublic(coreGeometryEditor.snapSettings)!!.also {
            _snapSettings = it
        }
        set(value) {
            _snapSettings = value
            coreGeometryEditor.snapSettings = value.coreSnapSettings
        }

    /**
     * Cached on first read or on assignment. This way the getter returns the same tool object,
     * such as a FreehandTool, that callers set.
     */
    private var _tool: GeometryEditorTool? = null

    /** The active geometry editor tool. */
    public var tool: GeometryEditorTool
        get() = _tool ?: GeometryEditorTool.Factory.convertToPublic(coreGeometryEditor.tool)!!.also {
            _tool = it
        }
        set(value) {
            // The cache is stored before the core call, so a later read returns this exact
            // instance rather than a new wrapper.
            _tool = value
            coreGeometryEditor.tool = value.coreGeometryEditorTool
        }

    /**
     * Inserts [point] as a vertex into the geometry.
     */
    public fun insertVertex(point: Point) {
        coreGeometryEditor.insertVertex(point.corePoint)
    }

    /** When true, the geometry editor is displayed in the view. */
    public var isVisible: Boolean
        get() = coreGeometryEditor.isVisible
        set(value) {
            coreGeometryEditor.isVisible = value
        }

    /** Restores the command from the redo stack. */
    public fun redo() {
        coreGeometryEditor.redo()
    }

    /** Replaces the geometry in the geometry editor. */
    public fun replaceGeometry(geometry: Geometry) {
        coreGeometryEditor.replaceGeometry(geometry.coreGeometry)
    }

    /**
     * Rotates the selected element by [angle] around the optional [origin].
     */
    public fun rotateSelectedElement(angle: Double, origin: Point? = null) {
        // When origin is omitted, null is passed straight to the core.
        coreGeometryEditor.rotateSelectedElement(
            angle,
            origin?.corePoint
        )
    }

    /**
     * Scales the selected element by the scale factors [scaleX] and [scaleY] around the optional [origin].
     */
    public fun scaleSelectedElement(scaleX: Double, scaleY: Double, origin: Point? = null) {
        coreGeometryEditor.scaleSelectedElement(
            scaleX,
            scaleY,
            origin?.corePoint
        )
    }

    /** Selects the entire geometry in the editor. */
    public fun selectGeometry() {
        coreGeometryEditor.selectGeometry()
    }

    /**
     * Selects a mid-vertex of a geometry.
     *
     * @param partIndex The index of the part of the geometry.
     * @param segmentIndex The part's segment index.
     */
    public fun selectMidVertex(partIndex: Int, segmentIndex: Int) {
        coreGeometryEditor.selectMidVertex(partIndex, segmentIndex)
    }

    /**
     * Selects a part of a multipart geometry as indicated by [partIndex].
     *
     * @param partIndex The index of the part of the geometry.
     */
    public fun selectPart(partIndex: Int) {
        coreGeometryEditor.selectPart(partIndex)
    }

    /**
     * Selects a vertex of a geometry.
     *
     * @param partIndex The index of the part of the geometry.
     * @param vertexIndex The part's vertex index.
     */
    public fun selectVertex(partIndex: Int, vertexIndex: Int) {
        coreGeometryEditor.selectVertex(partIndex, vertexIndex)
    }

    /** Starts a new editing session with an existing geometry. */
    public fun start(initialGeometry: Geometry) {
        // The two start overloads map to differently named core calls, chosen by the argument
        // type.
        coreGeometryEditor.startWithGeometry(initialGeometry.coreGeometry)
    }

    /** Starts a new editing session with an empty geometry of the given [geometryType]. */
    public fun start(geometryType: GeometryType) {
        coreGeometryEditor.startWithGeometryType(geometryType.coreGeometryType)
    }

    /**
     * Moves the selected element to a new location.
     */
    public fun moveSelectedElement(newPoint: Point) {
        coreGeometryEditor.moveSelectedElement(newPoint.corePoint)
    }

    /**
     * Moves the selected element by [deltaX] and [deltaY].
     */
    public fun moveSelectedElement(deltaX: Double, deltaY: Double) {
        // The delta overload goes to a separate core call. The Point overload above passes a
        // target location instead.
        coreGeometryEditor.moveSelectedElementWithDelta(deltaX, deltaY)
    }

    /** Ends the current session. */
    public fun stop(): Geometry? {
        // The result may be null when the core returns no geometry or the conversion yields null.
        return Geometry.Factory.convertToPublic(coreGeometryEditor.stop())
    }

    /** Restores the command from the undo stack. */
    public fun undo() {
        coreGeometryEditor.undo()
    }

    /**
     * Each instance made through this factory registers its own core callbacks in init.
     */
    internal object Factory : WrappingFactory<CoreGeometryEditor, GeometryEditor>(::GeometryEditor)
}
