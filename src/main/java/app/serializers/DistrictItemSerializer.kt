/*
 * Converts a DistrictItem to and from a two-element structure: name, a string at index 0, and
 * code, an int at index 1. Both elements are tracked in a bit mask while decoding, and encoding is
 * left to the model's write function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.DistrictItem

/**
 * Serializer for [DistrictItem]. Both fields are required.
 */
object DistrictItemSerializer : GeneratedSerializer<DistrictItem> {
    /**
     * Neither element is optional. name takes index 0 and code index 1.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.DistrictItem", this, 2).apply {
            addElement("name", false)
            addElement("code", false)
        }

    /**
     * The order matches the descriptor: a string serializer for name, then an int serializer for
     * code.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, IntSerializer)

    override fun deserialize(decoder: Decoder): DistrictItem {
        val dec = decoder.beginStructure(descriptor)
        var bitMask = 0
        // code is a primitive Int that starts at 0. If the element is absent, that 0 reaches the
        // constructor, and only the clear bit 0x02 shows that code was missing.
        var code = 0
        var name: String? = null
        var requesting = true
        while (requesting) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> requesting = false
                // The locals are declared with code first, but the indices follow the descriptor:
                // name is 0 and code is 1.
                0 -> { name = dec.decodeStringElement(descriptor, 0); bitMask = bitMask or 0x01 }
                1 -> { code = dec.decodeIntElement(descriptor, 1); bitMask = bitMask or 0x02 }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // When both elements are read, the mask is 0x03. The constructor takes name before code.
        return DistrictItem(bitMask, name, code, null)
    }

    override fun serialize(encoder: Encoder, value: DistrictItem) {
        val output = encoder.beginStructure(descriptor)
        // The model's write function emits both elements between beginStructure and endStructure.
        DistrictItem.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
