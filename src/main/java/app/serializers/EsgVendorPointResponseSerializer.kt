@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.EsgVendor
import tw.gov.dordador.imc.newtaipay.model.EsgVendorPointResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

/**
 * Serializer for [EsgVendorPointResponse]. Only `data` is required; the other
 * four elements are optional.
 */
object EsgVendorPointResponseSerializer : GeneratedSerializer<EsgVendorPointResponse> {
    /**
     * Element order fixes the indices in deserialize and the bit each one sets, so reordering
     * means changing all three together.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.EsgVendorPointResponse", this, 5).apply {
            // true marks the element optional, so code, message, errors and meta may be absent.
            addElement("code", true)
            addElement("message", true)
            addElement("errors", true)
            addElement("meta", true)
            addElement("data", false)
        }

    /**
     * Entries follow descriptor order. Element 4 uses the non-nullable EsgVendorSerializer, so a
     * null data value is rejected.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer.nullable,
        StringSerializer.nullable,
        jj.c0_2.a.nullable,
        PageInfoSerializer.nullable,
        EsgVendorSerializer,
    )

    override fun deserialize(decoder: Decoder): EsgVendorPointResponse {
        val dec = decoder.beginStructure(descriptor)
        // Bit n is set once element n is read. For example, code, meta and data present gives 0x01
        // or 0x08 or 0x10 = 0x19.
        var bitMask = 0
        var code: Int? = null
        var message: String? = null
        var errors: jj.a0_2? = null
        var meta: PageInfo? = null
        // This holds the element serialized as data (index 4).
        var vendor: EsgVendor? = null
        var requesting = true
        while (requesting) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> requesting = false
                // The previous value is passed in; on a repeated key the later value replaces the
                // earlier one.
                0 -> { code = dec.decodeNullableSerializableElement(descriptor, 0, IntSerializer, code); bitMask = bitMask or 0x01 }
                1 -> { message = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message); bitMask = bitMask or 0x02 }
                2 -> { errors = dec.decodeNullableSerializableElement(descriptor, 2, jj.c0_2.a, errors); bitMask = bitMask or 0x04 }
                3 -> { meta = dec.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta); bitMask = bitMask or 0x08 }
                4 -> { vendor = dec.decodeSerializableElement(descriptor, 4, EsgVendorSerializer, vendor); bitMask = bitMask or 0x10 }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed after DECODE_DONE and before construction.
        dec.endStructure(descriptor)
        // Absent elements arrive as null with their bits clear in bitMask.
        return EsgVendorPointResponse(bitMask, code, message, errors, meta, vendor, null)
    }

    override fun serialize(encoder: Encoder, value: EsgVendorPointResponse) {
        val output = encoder.beginStructure(descriptor)
        EsgVendorPointResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
