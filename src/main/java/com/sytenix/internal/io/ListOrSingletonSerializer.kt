/*
 * Lets a list field accept either a JSON array or a single value by wrapping a lone element, so 5
 * decodes as [5]; encoding still writes an array.
 */
package com.sytenix.internal.io

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonTransformingSerializer

internal open class ListOrSingletonSerializer<T : Any>(tSerializer: KSerializer<T>) :
    JsonTransformingSerializer<List<T>>(ListSerializer(tSerializer)) {

    override fun transformDeserialize(element: JsonElement): JsonElement {
        return if (element is JsonArray) element
        else JsonArray(listOf(element))
    }
}
