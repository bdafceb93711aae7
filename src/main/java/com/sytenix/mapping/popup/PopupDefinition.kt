package com.sytenix.mapping.popup

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CorePopupDefinition
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.coreElement

/**
 * The definition associated with a Popup. Contains information about the elements being
 * displayed, as well as any other definitions associated with the elements.
 */
public class PopupDefinition internal constructor(
    internal val corePopupDefinition: CorePopupDefinition,
    addToCache: Boolean
) {

    /**
     * The GeoElement and PopupSource constructors pass false. Their core object came through
     * Factory.convertToPublic, so this second wrapper is not registered and the cache is left as
     * that call set it.
     */
    init {
        // Register this wrapper so the core object maps back to it.
        if (addToCache) {
            Factory.cache(corePopupDefinition, this)
        }
    }

    /**
     * Creates a Popup Definition.
     */
    public constructor() : this(CorePopupDefinition(), true)

    /**
     * Constructs a PopupDefinition from a GeoElement.
     *
     * @param geoElement [GeoElement] from which to construct a PopupDefinition.
     */
    public constructor(geoElement: GeoElement) : this(fromGeoElement(geoElement).corePopupDefinition, false)

    /**
     * Constructs a PopupDefinition from a PopupSource.
     *
     * @param popupSource [PopupSource] from which to construct a PopupDefinition.
     */
    public constructor(popupSource: PopupSource) : this(fromPopupSource(popupSource).corePopupDefinition, false)

    /**
     * Gets or sets whether the feature can be deleted from the Popup.
     */
    public var allowDelete: Boolean
        get() = corePopupDefinition.allowDelete
        set(value) {
            corePopupDefinition.setAllowDelete(value)
        }

    /**
     * Gets or sets whether the feature shown in the Popup can be edited.
     */
    public var allowEdit: Boolean
        get() = corePopupDefinition.allowEdit
        set(value) {
            corePopupDefinition.setAllowEdit(value)
        }

    /**
     * Gets or sets whether the feature shown in the Popup can have its geometry edited.
     */
    public var allowEditGeometry: Boolean
        get() = corePopupDefinition.allowEditGeometry
        set(value) {
            corePopupDefinition.setAllowEditGeometry(value)
        }

    /**
     * Gets or sets a description of the PopupDefinition.
     */
    public var description: String
        get() = corePopupDefinition.description
        set(value) {
            corePopupDefinition.setDescription(value)
        }

    /**
     * Each of the four lists is converted from the core on its first read. Every later read
     * returns this same instance instead of converting again.
     */
    private lateinit var _elements: MutableListImpl<PopupElement>

    /**
     * Gets an ordered list of elements.
     */
    public val elements: List<PopupElement>
        get() {
            if (!::_elements.isInitialized) {
                _elements = corePopupDefinition.elements.convertToPublic<PopupElement>()
            }
            return _elements
        }

    private lateinit var _expressions: MutableListImpl<PopupExpression>

    /**
     * Gets an ordered list of expressions.
     */
    public val expressions: List<PopupExpression>
        get() {
            if (!::_expressions.isInitialized) {
                _expressions = corePopupDefinition.expressions.convertToPublic<PopupExpression>()
            }
            return _expressions
        }

    private lateinit var _fields: MutableListImpl<PopupField>

    /**
     * Gets a list of Popup Fields.
     */
    public val fields: List<PopupField>
        get() {
            if (!::_fields.isInitialized) {
                _fields = corePopupDefinition.fields.convertToPublic<PopupField>()
            }
            return _fields
        }

    private lateinit var _media: MutableListImpl<PopupMedia>

    /** Gets a list of Popup Media.
     */
    public val media: List<PopupMedia>
        get() {
            if (!::_media.isInitialized) {
                _media = corePopupDefinition.media.convertToPublic<PopupMedia>()
            }
            return _media
        }

    /**
     * Null here also means "not read yet". If the core returns null too, the getter stores null
     * again, so the conversion runs on every access until a value exists.
     */
    private var _relatedFeaturesDefinition: PopupRelatedFeaturesDefinition? = null

    /**
     * Gets or sets the PopupRelatedFeaturesDefinition, which contains information about which
     * relationships are available when creating a popup.
     */
    public var relatedFeaturesDefinition: PopupRelatedFeaturesDefinition?
        get() = _relatedFeaturesDefinition
            ?: PopupRelatedFeaturesDefinition.Factory.convertToPublic(corePopupDefinition.relatedFeaturesDefinition)
                .also { _relatedFeaturesDefinition = it }
        set(value) {
            // The local copy and the core are updated together, so the next read returns this
            // value rather than an earlier wrapper. Null clears both.
            _relatedFeaturesDefinition = value
            corePopupDefinition.setRelatedFeaturesDefinition(value?.corePopupRelatedFeaturesDefinition)
        }

    /**
     * Gets or sets whether feature attachments should be shown in the Popup.
     */
    public var showAttachments: Boolean
        get() = corePopupDefinition.showAttachments
        set(value) {
            corePopupDefinition.setShowAttachments(value)
        }

    /**
     * Gets or sets whether the edit summary is displayed in the Popup.
     */
    public var showEditSummary: Boolean
        get() = corePopupDefinition.showEditSummary
        set(value) {
            corePopupDefinition.setShowEditSummary(value)
        }

    /**
     * Gets or sets the content of the Popup's title.
     */
    public var title: String
        get() = corePopupDefinition.title
        set(value) {
            corePopupDefinition.setTitle(value)
        }

    internal companion object {
        /**
         * The !! turns a null result from the core into a NullPointerException. The secondary
         * constructors need a wrapper to take the core object from.
         */
        internal fun fromGeoElement(geoElement: GeoElement): PopupDefinition =
            Factory.convertToPublic(CorePopupDefinition.fromGeoElement(geoElement.coreElement))!!
        internal fun fromPopupSource(popupSource: PopupSource): PopupDefinition =
            Factory.convertToPublic(CorePopupDefinition.fromPopupSource(popupSource.coreElement))!!
    }

    /**
     * Builds wrappers through the primary constructor. The init block registers them here when
     * addToCache is true.
     */
    internal object Factory : WrapperCachingFactory<CorePopupDefinition, PopupDefinition>(::PopupDefinition)

}
