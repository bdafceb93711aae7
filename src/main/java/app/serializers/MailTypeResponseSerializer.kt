/*
 * Reads and writes MailTypeResponse, a wrapper with optional code, message, errors and meta
 * elements and a required data element of type BaseRecord. The serializer for data is taken from
 * entry 4 of the model's `$childSerializers` array, both when listing child serializers and when
 * decoding, so the two always use the same one. Decoding collects elements in any order into
 * locals plus a presence bitmask and then builds the object. Encoding defers to the model's write
 * method.
 */
package app.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonObject
import tw.gov.dordador.imc.newtaipay.model.BaseRecord
import tw.gov.dordador.imc.newtaipay.model.MailTypeResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MailTypeResponseSerializer : GeneratedSerializer<MailTypeResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.MailTypeResponse", this, 5
    ).apply {
        addElement("code", isOptional = true)
        addElement("message", isOptional = true)
        // errors is kept as a raw JsonObject, so an object of any shape is accepted without a
        // model class.
        addElement("errors", isOptional = true)
        addElement("meta", isOptional = true)
        addElement("data", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only entry 4's value is read here, to supply the data serializer. Elements 0 to 3 use
        // the serializers listed directly below.
        val d = MailTypeResponse.`$childSerializers`
        return arrayOf(
            Int.serializer().nullable,
            String.serializer().nullable,
            JsonObject.serializer().nullable,
            PageInfoSerializer.nullable,
            d[4].value as KSerializer<*>
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): MailTypeResponse {
        val s = decoder.beginStructure(descriptor)
        val d = MailTypeResponse.`$childSerializers`
        // Bits 0x01 to 0x10 track elements 0 to 4. A body with only code and data yields 0x01 or
        // 0x10 = 0x11.
        var seen = 0
        var code = null as Int?
        var message = null as String?
        var errors = null as JsonObject?
        var meta = null as PageInfo?
        var data = null as BaseRecord?
        loop@ while (true) {
            when (val i = s.decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@loop
                // The current value is passed as the previous value, so a repeated key is decoded
                // again and the later result is assigned. An explicit null is stored as null.
                0 -> { code = s.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), code); seen = seen or 0x01 }
                1 -> { message = s.decodeNullableSerializableElement(descriptor, 1, String.serializer(), message); seen = seen or 0x02 }
                2 -> { errors = s.decodeNullableSerializableElement(descriptor, 2, JsonObject.serializer(), errors); seen = seen or 0x04 }
                3 -> { meta = s.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta); seen = seen or 0x08 }
                // The unchecked cast here is what the Suppress annotation covers. If data never
                // appears, it stays null and bit 0x10 stays clear.
                4 -> { data = s.decodeSerializableElement(descriptor, 4, d[4].value as KSerializer<BaseRecord>, data); seen = seen or 0x10 }
                else -> throw UnknownFieldException(i)
            }
        }
        s.endStructure(descriptor)
        return MailTypeResponse(seen, code, message, errors, meta, data, null)
    }

    override fun serialize(encoder: Encoder, value: MailTypeResponse) {
        val out = encoder.beginStructure(descriptor)
        MailTypeResponse.`write$Self$composeApp_PRODRelease`(value, out, descriptor)
        out.endStructure(descriptor)
    }
}
