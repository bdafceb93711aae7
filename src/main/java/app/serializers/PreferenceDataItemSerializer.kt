/*
 * Converts PreferenceDataItem to and from a structured format with kotlinx.serialization. The
 * descriptor lists five required elements, and childSerializers supplies their serializers in the
 * same order. deserialize fills local variables in whatever order the keys arrive, marks each read
 * in a bit mask, and builds the item from the mask and the values. serialize delegates to the
 * model's write$Self function.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.PreferenceDataItem

object PreferenceDataItemSerializer : GeneratedSerializer<PreferenceDataItem> {
    override val descriptor: SerialDescriptor = run {
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.PreferenceDataItem", this, 5).apply {
            addElement("id", false)
            addElement("name", false)
            // Like the other four elements, "color" is marked not optional, but its serializer
            // allows null, so a present key may carry a null value.
            addElement("color", false)
            addElement("is_receive_message", false)
            addElement("is_push_enabled", false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        String.serializer().nullable,
        Boolean.serializer(),
        Boolean.serializer(),
    )

    override fun deserialize(
        decoder: Decoder,
    ): PreferenceDataItem {
        val composite = decoder.beginStructure(descriptor)
        // bit n of seen marks element n as read
        var seen = 0
        // Until their elements are read, id holds 0, the two flags hold false, and name and color
        // hold null; these defaults reach the constructor if a key is missing.
        var id = 0
        var isReceiveMessage = false
        var isPushEnabled = false
        var name: String? = null
        var color: String? = null
        var readMore = true
        while (readMore) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> readMore = false
                0 -> {
                    id = composite.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    name = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // Only color goes through a nullable decode; id, name and both flags use the
                    // primitive element decoders directly.
                    color = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), color)
                    seen = seen or 4
                }
                3 -> {
                    isReceiveMessage = composite.decodeBooleanElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    isPushEnabled = composite.decodeBooleanElement(descriptor, 4)
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // After the mask, constructor arguments follow descriptor order; for example, reading
        // every key except "color" gives seen = 0x1F minus 4 = 27.
        return PreferenceDataItem(seen, id, name, color, isReceiveMessage, isPushEnabled, null)
    }

    override fun serialize(
        encoder: Encoder,
        value: PreferenceDataItem,
    ) {
        val composite = encoder.beginStructure(descriptor)
        PreferenceDataItem.`write$Self$composeApp_PRODRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
