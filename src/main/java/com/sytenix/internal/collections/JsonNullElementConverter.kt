package com.sytenix.internal.collections

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.io.JsonNull

/**
 * A [CoreElementConverter] implementation that is able to add support for converting [CoreElement]s
 * created from [JsonNull] into public [JsonNull]s.
 *
 * This is useful for converting JSON arrays and dictionaries to public JSON objects,
 * since JSON dictionaries can hold elements whose values are "JSON null".
 */
internal class JsonNullElementConverter : CoreElementConverter<Any?> {

    /**
     * Returning null means no special handling, and the caller falls back to the default element
     * conversion.
     */
    override fun convertValueToPublic(coreElement: CoreElement): Any? {
        return when (coreElement.objectType) {
            // Dictionaries are converted with this same converter.
            CoreElementType.DICTIONARY -> coreElement.valueAsDictionary.convertToPublic<Any, Any?>(this)
            // Array elements holding "JSON null" become [JsonNull] and dictionaries use this converter;
            // other elements use the default conversion.
            CoreElementType.ARRAY -> coreElement.valueAsArray.convertToPublic(CoreElementConverter<Any?> {
                // NONE elements become JsonNull and dictionaries are converted with this converter.
                // Every other element, nested arrays included, returns null and takes the default conversion.
                when (it.objectType) {
                    CoreElementType.NONE -> JsonNull
                    CoreElementType.DICTIONARY -> convertValueToPublic(it)
                    else -> null
                }
            })
            else -> null
        }
    }
}
