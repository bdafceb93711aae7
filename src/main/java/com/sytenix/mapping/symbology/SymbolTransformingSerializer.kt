/*
 * Wraps SymbolSerializer so that, before decoding, any incoming JSON element is turned into one
 * JSON string holding its text.
 */
package com.sytenix.mapping.symbology

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * @suppress
 */
internal object SymbolTransformingSerializer : JsonTransformingSerializer<Symbol>(SymbolSerializer) {

    override fun transformDeserialize(element: JsonElement): JsonElement {
        // For example, the object {"a":1} becomes the string primitive "{\"a\":1}".
        return JsonPrimitive(element.toString())
    }

}
