package com.sytenix.mapping.popup

import com.sytenix.DateTimeFormat
import com.sytenix.geometry.Geometry
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreDateTimeFormat
import com.sytenix.internal.jni.CorePopup
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.coreElement
import com.sytenix.mapping.symbology.Symbol
import java.util.concurrent.CancellationException

/**
 * A popup for a [GeoElement], with content populated from its [PopupDefinition].
 */
public class Popup {

    /**
     * Wrapper caches, filled on first read or by the public constructor. A null result is not
     * remembered, so each later read asks the core object again.
     */
    private var _geoElement: GeoElement? = null
    private var _popupDefinition: PopupDefinition? = null
    private var _symbol: Symbol? = null
    private var _userInput: Geometry? = null

    /**
     * The geo-element this popup is for.
     */
    public val geoElement: GeoElement
        get() {
            _geoElement?.let { return it }
            // Asserts that the core popup always has a geo-element; the wrapper is kept so later
            // reads return the same instance.
            return (corePopup.geoElement.convertToPublic()!! as GeoElement).also { _geoElement = it }
        }

    /**
     * The popup definition of this popup.
     */
    public val popupDefinition: PopupDefinition
        get() {
            _popupDefinition?.let { return it }
            // Asserts that the core popup always has a definition, even if none was passed in,
            // because it supplies a default.
            return PopupDefinition.Factory.convertToPublic(corePopup.popupDefinition)!!
                .also { _popupDefinition = it }
        }

    /**
     * Geometry user input.
     */
    public var userInput: Geometry?
        get():Geometry? {
            _userInput?.let { return it }
            return Geometry.Factory.convertToPublic(corePopup.userInput).also { _userInput = it }
        }
        set(value) {
            // Keeps the cache and the core value in step, so the getter returns the exact instance
            // that was set. Null clears both.
            _userInput = value
            corePopup.userInput = value?.coreGeometry
        }

    /**
     * The title from the pop-up.
     */
    public val title: String
        get() = corePopup.title

    /**
     * The pop-up's symbol.
     */
    public val symbol: Symbol?
        get() {
            return _symbol ?: Symbol.Factory.convertToPublic(corePopup.symbol).also { _symbol = it }
        }

    /** The core object wrapped by this popup. */
    internal val corePopup: CorePopup

    /**
     * Creates a [Popup] for a [GeoElement], optionally with a [PopupDefinition].
     */
    public constructor(geoElement: GeoElement, popupDefinition: PopupDefinition? = null) {
        this.corePopup = CorePopup(geoElement.coreElement, popupDefinition?.corePopupDefinition)
        // With no definition given, the cache stays empty and the getter returns the one the core
        // popup chose.
        if (popupDefinition != null) {
            _popupDefinition = popupDefinition
        }
        _geoElement = geoElement
    }

    /**
     * Internal constructor for CorePopup.
     */
    internal constructor(corePopup: CorePopup) {
        // Used by Factory to wrap an existing core popup. The caches start empty and are filled
        // lazily from it.
        this.corePopup = corePopup
    }

    /**
     *  Returns the [Any?] at the given [popupElement] for the field [fieldName] on this Popup.
     */
    internal fun getFieldValue(fieldName: String, popupElement: PopupElement): Any? {
        return corePopup.getFieldValueFromStringAndPopupElement(fieldName, popupElement.corePopupElement)?.convertToPublic()
    }

    /**
     *  Returns the [Any?] at the given [popupField] for this Popup.
     */
    internal fun getFieldValue(popupField: PopupField): Any? {
        return corePopup.getFieldValue(popupField.corePopupField)?.convertToPublic()
    }

    /**
     * Evaluates the expressions of this popup and returns the resulting [PopupElement]s.
     */
    public suspend fun evaluateExpressions(): Result<List<PopupElement>> {
        // Cancellation is rethrown so the calling coroutine is cancelled instead of receiving it
        // as a failed Result. Other errors become Result.failure.
        return runCatching<List<PopupElement>> {
            val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(corePopup.evaluateExpressionsAsync())!!
            taskWrapper.await { coreElement -> coreElement.valueAsArray.convertToPublic() }
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     *  Returns a [List] of the evaluated [PopupElement]s of this popup.
     */
    public fun getEvaluatedElements(): List<PopupElement> {
        return corePopup.evaluatedElements.convertToPublic()
    }

    /**
     *  Returns the formatted value at the given [popupField] of this [Popup].
     */
    public fun getFormattedValue(popupField: PopupField): String {
        return corePopup.getFormattedValue(popupField.corePopupField)
    }

    /**
     *  Resolves fields in [templatedString] by replacing any field references in curly braces,
     *  such as {field_name} or {TYPE}, with the field value.
     */
    internal fun substitute(templatedString: String): String {
        return corePopup.substitute(templatedString)
    }

    public companion object {
        /**
         *  Constructs a Popup from a [GeoElement].
         */
        internal fun fromGeoElement(geoElement: GeoElement): Popup {
            // Asserts that the core always returns a popup for a geo-element.
            return Factory.convertToPublic(CorePopup.fromGeoElement(geoElement.coreElement))!!
        }

        /**
         *  Converts a PopupDateFormat to a DateTimeFormat.
         */
        internal fun toDateTimeFormat(popupDateFormat: PopupDateFormat): DateTimeFormat {
            val coreDateFormat: CoreDateTimeFormat = CorePopup.toDateTimeFormat(popupDateFormat.corePopupDateFormat)
            return DateTimeFormat.Factory.convertToPublic(coreDateFormat)
        }
    }

    public object Factory : WrappingFactory<CorePopup, Popup>(::Popup)
}
