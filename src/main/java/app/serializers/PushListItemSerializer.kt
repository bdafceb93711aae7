/*
 * Reads and writes PushListItem through kotlinx.serialization with an eight-element descriptor in
 * which only isChecked is optional. deserialize pulls elements in decoder order into typed locals,
 * marks each index in a bitmask, and builds the item from the mask and the values. serialize wraps
 * the model's write method in beginStructure and endStructure. Element 7 uses the serializer at
 * index 7 of PushListItem.`$childSerializers` in both childSerializers and deserialize, so the two
 * stay in step.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import q2.b1_2
import tw.gov.dordador.imc.newtaipay.model.PushListItem

@OptIn(InternalSerializationApi::class)
object PushListItemSerializer : GeneratedSerializer<PushListItem> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.PushListItem",
        this,
        8
    ).apply {
        // false makes the element required in input, and id through is_pinned all pass false.
        addElement("id", false)
        addElement("tag_name", false)
        addElement("title", false)
        addElement("content", false)
        addElement("notified_at", false)
        addElement("is_read", false)
        addElement("is_pinned", false)
        // isChecked is the only element marked optional, so input without it still decodes.
        addElement("isChecked", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            PushListItem.`$childSerializers`[7].value,
        )
    }

    override fun deserialize(decoder: Decoder): PushListItem {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)

        // one bit per element read from the input
        var seen = 0
        var idx = -1
        var v0 = 0
        var v1: String? = null
        var v2: String? = null
        var v3: String? = null
        var v4: String? = null
        var v5 = false
        var v6 = false
        var v7: b1_2? = null

        while (true) {
            idx = compositeDecoder.decodeElementIndex(descriptor)
            when (idx) {
                // Each branch reads one element with the decoder call for its type and sets the
                // matching bit; if a key repeats, the later value replaces the earlier one and the
                // bit simply stays set.
                0 -> { v0 = compositeDecoder.decodeIntElement(descriptor, 0); seen = seen or (1 shl 0) }
                1 -> { v1 = compositeDecoder.decodeStringElement(descriptor, 1); seen = seen or (1 shl 1) }
                2 -> { v2 = compositeDecoder.decodeStringElement(descriptor, 2); seen = seen or (1 shl 2) }
                3 -> { v3 = compositeDecoder.decodeStringElement(descriptor, 3); seen = seen or (1 shl 3) }
                4 -> { v4 = compositeDecoder.decodeStringElement(descriptor, 4); seen = seen or (1 shl 4) }
                5 -> { v5 = compositeDecoder.decodeBooleanElement(descriptor, 5); seen = seen or (1 shl 5) }
                6 -> { v6 = compositeDecoder.decodeBooleanElement(descriptor, 6); seen = seen or (1 shl 6) }
                // The current v7 is passed as the previous value to the element's serializer.
                // Example: input with all seven required elements but no isChecked sets bits 0 to
                // 6, so seen is 127.
                7 -> { v7 = compositeDecoder.decodeSerializableElement(descriptor, 7, PushListItem.`$childSerializers`[7].value, v7) as b1_2?; seen = seen or (1 shl 7) }
                -1 -> break
                else -> throw UnknownFieldException(idx)
            }
        }
        // endStructure has to follow the loop so that the decoder finishes the object before the
        // item is built.
        compositeDecoder.endStructure(descriptor)
        return PushListItem(seen, v0, v1, v2, v3, v4, v5, v6, v7, null)
    }

    override fun serialize(encoder: Encoder, value: PushListItem) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        PushListItem.`write$Self$composeApp_PRODRelease`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
