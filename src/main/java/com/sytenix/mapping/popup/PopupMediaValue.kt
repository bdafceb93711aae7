package com.sytenix.mapping.popup

import com.sytenix.Color
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CorePopupMediaValue
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An object consisting of values depending on the PopupMediaType. For example, if the type is
 * PopupMediaType.Image, the linkUrl property would contain an absolute URL or relative path to a
 * static image.
 */
public class PopupMediaValue internal constructor(
    internal val corePopupMediaValue: CorePopupMediaValue
) {

    /**
     * Constructs a new PopupMediaValue.
     */
    public constructor() : this(CorePopupMediaValue())

    /**
     * Built from the core list on the first read of chartColors, then reused. Every later read
     * returns that same list instance.
     */
    private lateinit var _chartColors: MutableListImpl<Color>

    /**
     * The colors used by the renderer of a chart element.
     */
    public val chartColors: List<Color>
        get() {
            if (!::_chartColors.isInitialized) {
                // This conversion runs only once per PopupMediaValue, so later changes on the core
                // side are not re-read here.
                _chartColors = corePopupMediaValue.chartColors.convertToPublic()
            }
            return _chartColors
        }

    /**
     * The data used by the renderer of a chart element.
     */
    public val data: List<Any> get() = corePopupMediaValue.data.convertToPublic()


    /**
     * Cached like chartColors. Unlike data and labels, which call convertToPublic on every read,
     * fieldNames returns one list instance for the life of this object.
     */
    private lateinit var _fieldNames: MutableListImpl<String>
    /**
     * The names of the fields used by the renderer of a chart element.
     */
    public val fieldNames: List<String>
        get() {
            if (!::_fieldNames.isInitialized) {
                _fieldNames = corePopupMediaValue.fieldNames.convertToPublic()
            }
            return _fieldNames
        }


    /**
     * The labels used by the renderer of a chart element.
     */
    public val labels: List<String>
        get() = corePopupMediaValue.labels.convertToPublic()

    /**
     * The URL of the media hyperlink. When the linkUrl property is empty but the value of the
     * sourceUrl appears to be a clickable link, it can be useful to create a hyperlink using the
     * sourceUrl.
     */
    public var linkUrl: String?
        get() = corePopupMediaValue.linkURL
        set(value) {
            // Null is passed straight through to the core value.
            corePopupMediaValue.linkURL = value
        }

    /**
     * The normalization field name used by the renderer of a chart element.
     */
    public var normalizeFieldName: String
        get() = corePopupMediaValue.normalizeFieldName
        set(value) {
            corePopupMediaValue.normalizeFieldName = value
        }

    /**
     * The absolute URL to the source data or image.
     */
    public var sourceUrl: String?
        get() = corePopupMediaValue.sourceURL
        set(value) {
            // Nullable like linkUrl. Null is forwarded unchanged.
            corePopupMediaValue.sourceURL = value
        }

    /**
     * The field name used by the renderer for tooltips of a chart element.
     */
    public var tooltipFieldName: String
        get() = corePopupMediaValue.tooltipFieldName
        set(value) {
            corePopupMediaValue.tooltipFieldName = value
        }


    /**
     * A companion object for instantiating PopupMediaValue and for handling the conversion between
     * public and internal types.
     */
    internal object Factory: WrappingFactory<CorePopupMediaValue, PopupMediaValue>(::PopupMediaValue)
}
