/*
 * Builds a JSON object from alternating putElement calls, where the first of each pair is the key
 * and the second its value.
 */
package app.serial.json

import app.callback.model.ErrorList
import app.callback.model.ErrorListSerializer
import app.callback.model.ErrorMap
import app.callback.model.JsonElement
import app.callback.model.JsonErrorMessage
import app.callback.model.JsonParser
import app.callback.model.JsonPrimitive

internal class MapTreeEncoder(
    json: JsonParser,
    nodeConsumer: (JsonElement) -> Unit,
    kind: Int
) : AbstractJsonTreeEncoder(json, nodeConsumer, kind) {

    private var expectingKey = true
    /**
     * Set only on a key call and read only once expectingKey is false, so a value never arrives
     * before its key.
     */
    private lateinit var currentKey: String

    override fun buildObject(): JsonElement = ErrorMap(h)

    override fun putElement(key: String, element: JsonElement) {
        if (expectingKey) {
            if (element is JsonPrimitive) {
                currentKey = element.a()
                expectingKey = false
            } else {
                // A non-primitive key is rejected, with a different exception for an object, a
                // list or anything else.
                throw when (element) {
                    is ErrorMap -> JsonExceptions.invalidKeyKind(ErrorListSerializer.descriptor)
                    is ErrorList -> JsonExceptions.invalidKeyKind(JsonErrorMessage.descriptor)
                    else -> IllegalEnumException()
                }
            }
        } else {
            // The key argument is ignored; for example {"a": 1} arrives as the primitive "a" and
            // then 1, stored under "a".
            h[currentKey] = element
            expectingKey = true
        }
    }
}
