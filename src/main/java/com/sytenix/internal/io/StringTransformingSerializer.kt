package com.sytenix.internal.io

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * Internal serializer that overrides [JsonTransformingSerializer.transformDeserialize]. It strips the
 * surrounding text from the string form of the element and deserializes the rest as a JSON string primitive.
 */
internal open class StringTransformingSerializer<T>(serializer: SealedClassStringSerializer<T>) :
    JsonTransformingSerializer<T>(serializer) where T : StringEncodable {

    override fun transformDeserialize(element: JsonElement): JsonElement {
        // toString yields JSON text, so a string element arrives quoted; what remains is rewrapped
        // as a string primitive.
        val str = element.toString().getDroppingSurroundingText()
        return JsonPrimitive(str)
    }
}
