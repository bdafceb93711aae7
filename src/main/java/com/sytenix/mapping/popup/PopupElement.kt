package com.sytenix.mapping.popup

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CorePopupElement
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * A modular piece of Popup content comprising arbitrary formatted text, an attribute table
 * displaying one or more field name/field value pairs, or some other content.
 */
public sealed class PopupElement(
    internal val corePopupElement: CorePopupElement,
) : JsonSerializable by JsonSerializableImpl(corePopupElement) {

    /**
     * Both JSON maps are converted from the core on first request and then reused, so repeated
     * calls return the same map instance.
     */
    private lateinit var _unknownJson: MutableDictionaryImpl<String, Any>

    private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any>

    /**
     * Throws IllegalArgumentException if the core reports a type that PopupElementType.Factory has
     * no branch for.
     */
    internal val objectType: PopupElementType
        get() = PopupElementType.Factory.convertToPublic(corePopupElement.objectType)

    /**
     * Gets a container with keys for each unknown property and a corresponding JsonValue.
     */
    internal fun getUnknownJson(): Map<String, Any> {
        if (!::_unknownJson.isInitialized) {
            _unknownJson = corePopupElement.unknownJSON.convertToPublic()
        }
        return _unknownJson
    }

    /**
     * Gets a container with keys for each unsupported property (schema change from newer version)
     * and storing its value as Json.
     */
    internal fun getUnsupportedJson(): Map<String, Any> {
        if (!::_unsupportedJson.isInitialized) {
            _unsupportedJson = corePopupElement.unsupportedJSON.convertToPublic()
        }
        return _unsupportedJson
    }

    /**
     * Returns whether the popup element is evaluated.
     */
    public fun isEvaluated(): Boolean =
        corePopupElement.isEvaluated

    public companion object {

        /**
         * Returns an instance of a child class of [PopupElement] created from a JSON string containing
         * a serialized [PopupElement], or null if it could not be created.
         */
        public fun fromJsonOrNull(json: String): PopupElement? {
            // Any Throwable from parsing or wrapping yields null. So does a type that
            // PopupElementFactory maps to null, such as UNKNOWN.
            return try {
                Factory.convertToPublic(CorePopupElement.fromJSON(json))
            } catch (e: Throwable) {
                return null
            }
        }
    }

    public object Factory : PopupElementFactory()
}
