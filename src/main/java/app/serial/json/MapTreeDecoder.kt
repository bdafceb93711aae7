/*
 * Decodes a JSON object as a map by walking its keys in order, yielding each key and then its
 * value as consecutive elements.
 */
package app.serial.json

import app.callback.model.ErrorMap
import app.callback.model.JsonElement
import app.callback.model.JsonElements
import app.callback.model.JsonParser

internal class MapTreeDecoder(
    json: JsonParser,
    private val jsonObject: ErrorMap
) : AbstractJsonTreeDecoder(json, jsonObject) {

    private val keys = jsonObject.keys.toList()
    /**
     * Each entry takes two element slots; a map with keys a and b gives 4, so decodeElementIndex
     * returns 0, 1, 2, 3 and then -1.
     */
    private val elementCount = keys.size * 2
    private var index = -1

    override fun getObject(): ErrorMap = jsonObject

    // Even positions decode the key itself, odd positions the value stored under it.
    override fun currentElement(tag: String): JsonElement =
        if (index % 2 == 0) JsonElements.primitive(tag) else jsonObject.getValue(tag)

    /**
     * Both slots of an entry share one name: index 2 or 3 gives keys[1].
     */
    override fun elementName(descriptor: SerialDescriptor, index: Int): String =
        keys[index / 2]

    override fun currentObject(): JsonElement = jsonObject

    override fun endStructure(descriptor: SerialDescriptor) = Unit

    // -1 signals that no elements are left.
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int =
        if (index < elementCount - 1) ++index else -1
}
