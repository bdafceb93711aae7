package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreGeometryEditorStyle
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.symbology.Symbol

/** The style definition of the [GeometryEditor]. */
public class GeometryEditorStyle internal constructor(internal val coreGeometryEditorStyle: CoreGeometryEditorStyle) {

    /** Creates a new style backed by a new core style. */
    public constructor() : this(CoreGeometryEditorStyle())

    /**
     * Each symbol property caches its public wrapper in a backing field like this one. The getter
     * then returns the same Symbol instance on every call, and does not build a new wrapper each
     * time.
     */
    private var _boundingBoxHandleSymbol: Symbol? = null

    /** The symbol used for the handles of the bounding box. */
    public var boundingBoxHandleSymbol: Symbol?
        get() {
            // The core is read only while the cache is null. Once a wrapper is cached, the core is
            // never read again, so a symbol set on the core object some other way is not seen
            // here. If the conversion yields null, null is stored and the core is read again on
            // the next call.
            return _boundingBoxHandleSymbol
                ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.boundingBoxHandleSymbol).also { _boundingBoxHandleSymbol = it }
        }
        set(value) {
            // The cache is set before the core, so the getter returns exactly the instance that
            // was set. Setting null clears the cache and the core symbol, and the next get reads
            // the core again.
            _boundingBoxHandleSymbol = value
            coreGeometryEditorStyle.boundingBoxHandleSymbol = value?.coreSymbol
        }

    /**
     * Same caching as boundingBoxHandleSymbol: the first non-null read is kept until the setter
     * replaces it.
     */
    private var _boundingBoxSymbol: Symbol? = null

    /** The symbol used for the bounding box. */
    public var boundingBoxSymbol: Symbol?
        get() {
            return _boundingBoxSymbol
                ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.boundingBoxSymbol).also { _boundingBoxSymbol = it }
        }
        set(value) {
            _boundingBoxSymbol = value
            coreGeometryEditorStyle.boundingBoxSymbol = value?.coreSymbol
        }

    private var _feedbackLineSymbol: Symbol? = null

    /** The symbol used for the lines drawn as feedback. */
    public var feedbackLineSymbol: Symbol?
        get() {
            return _feedbackLineSymbol
                ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.feedbackLineSymbol).also { _feedbackLineSymbol = it }
        }
        set(value) {
            _feedbackLineSymbol = value
            coreGeometryEditorStyle.feedbackLineSymbol = value?.coreSymbol
        }

    private var _feedbackVertexSymbol: Symbol? = null

    /** The symbol used for the vertices drawn as feedback. */
    public var feedbackVertexSymbol: Symbol?
        get() {
            return _feedbackVertexSymbol
                ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.feedbackVertexSymbol).also { _feedbackVertexSymbol = it }
        }
        set(value) {
            _feedbackVertexSymbol = value
            coreGeometryEditorStyle.feedbackVertexSymbol = value?.coreSymbol
        }

    /**
     * Same caching as the other symbol properties. Unlike these, opacity below has no cache and
     * always reads the core.
     */
    private var _fillSymbol: Symbol? = null

    /** The symbol used for the fill area of the geometry. */
    public var fillSymbol: Symbol?
        get() {
            return _fillSymbol
                ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.fillSymbol).also { _fillSymbol = it }
        }
        set(value) {
            _fillSymbol = value
            coreGeometryEditorStyle.fillSymbol = value?.coreSymbol
        }

    private var _lineSymbol: Symbol? = null

    /** The symbol used for the lines of the geometry. */
    public var lineSymbol: Symbol?
        get() {
            return _lineSymbol
                ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.lineSymbol).also { _lineSymbol = it }
        }
        set(value) {
            _lineSymbol = value
            coreGeometryEditorStyle.lineSymbol = value?.coreSymbol
        }

    private var _midVertexSymbol: Symbol? = null

    /** The symbol used for the mid vertices of the geometry. */
    public var midVertexSymbol: Symbol?
        get() {
            return _midVertexSymbol
                ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.midVertexSymbol).also {_midVertexSymbol = it }
        }
        set(value) {
            _midVertexSymbol = value
            coreGeometryEditorStyle.midVertexSymbol = value?.coreSymbol
        }

    /**
     * Same caching as the other symbol properties. The cache and the core are changed only
     * together, through the setter.
     */
    private var _multipleSnapCandidatesSymbol: Symbol? = null

    /**
     * The symbol used when there are multiple snap candidates.
     */
    public var multipleSnapCandidatesSymbol: Symbol?
        get() {
            return _multipleSnapCandidatesSymbol
                ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.multipleSnapCandidatesSymbol).also { _multipleSnapCandidatesSymbol = it }
        }
        set(value) {
            _multipleSnapCandidatesSymbol = value
            coreGeometryEditorStyle.multipleSnapCandidatesSymbol = value?.coreSymbol
        }

    /** The opacity of the geometries drawn by the GeometryEditor. */
    public var opacity: Float
        get() = coreGeometryEditorStyle.opacity
        set(value) { coreGeometryEditorStyle.opacity = value }

    private var _rotateHandleSymbol: Symbol? = null

    /** The symbol used for the rotate handle of the bounding box. */
    public var rotateHandleSymbol: Symbol?
        get() {
            return _rotateHandleSymbol
                ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.rotateHandleSymbol).also { _rotateHandleSymbol = it }
        }
        set(value) {
            _rotateHandleSymbol = value
            coreGeometryEditorStyle.rotateHandleSymbol = value?.coreSymbol
        }

    private var _selectedMidVertexSymbol: Symbol? = null

    /** The symbol used for the selected mid vertices of the geometry. */
    public var selectedMidVertexSymbol: Symbol?
        get() {
            return _selectedMidVertexSymbol
                ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.selectedMidVertexSymbol).also { _selectedMidVertexSymbol = it }
        }
        set(value) {
            _selectedMidVertexSymbol = value
            coreGeometryEditorStyle.selectedMidVertexSymbol = value?.coreSymbol
        }

    private var _selectedVertexSymbol: Symbol? = null

    /** The symbol used for the selected vertices of the geometry. */
    public var selectedVertexSymbol: Symbol?
        get() {
            return _selectedVertexSymbol
                ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.selectedVertexSymbol).also { _selectedVertexSymbol = it }
        }
        set(value) {
            _selectedVertexSymbol = value
            coreGeometryEditorStyle.selectedVertexSymbol = value?.coreSymbol
        }

    private var _snappedToLineSymbol: Symbol? = null

    /**
     * The symbol used to render vertices that are snapped to a line.
     */
    public var snappedToLineSymbol: Symbol?
        get() {
            return _snappedToLineSymbol
                ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.snappedToLineSymbol).also { _snappedToLineSymbol = it }
        }
        set(value) {
            _snappedToLineSymbol = value
            coreGeometryEditorStyle.snappedToLineSymbol = value?.coreSymbol
        }

    private var _snappedToVertexSymbol: Symbol? = null

    /**
     * The symbol used to render vertices that are snapped to a vertex.
     */
    public var snappedToVertexSymbol: Symbol?
        get() {
            return _snappedToVertexSymbol
                ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.snappedToVertexSymbol).also { _snappedToVertexSymbol = it }
        }
        set(value) {
            _snappedToVertexSymbol = value
            coreGeometryEditorStyle.snappedToVertexSymbol = value?.coreSymbol
        }

    private var _vertexSymbol: Symbol? = null

    /** The symbol used for the vertices of the geometry. */
    public var vertexSymbol: Symbol?
        get() {
            return _vertexSymbol
                ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.vertexSymbol).also { _vertexSymbol = it }
        }
        set(value) {
            _vertexSymbol = value
            coreGeometryEditorStyle.vertexSymbol = value?.coreSymbol
        }

    private var _vertexTextSymbol: Symbol? = null

    /** The symbol used for vertex text. */
    public var vertexTextSymbol: Symbol?
        get() {
            return _vertexTextSymbol
                ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.vertexTextSymbol).also { _vertexTextSymbol = it }
        }
        set(value) {
            _vertexTextSymbol = value
            coreGeometryEditorStyle.vertexTextSymbol = value?.coreSymbol
        }

    /**
     * GeometryEditorStyle Factory.
     */
    internal object Factory : WrappingFactory<CoreGeometryEditorStyle, GeometryEditorStyle>(::GeometryEditorStyle)
}
