// PluginGeneratedSerialDescriptor, the primitive serializers and JsonObjectSerializer are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectSerializer
import tw.gov.dordador.imc.newtaipay.model.BioResponse

/**
 * Converts BioResponse to and from kotlinx.serialization formats as five named elements: code,
 * message, errors, meta and data. deserialize gathers the elements into locals and a presence
 * bitmask, then builds the model. Nested values along the way go to PageInfoSerializer,
 * BioDataSerializer and the JSON object serializer. serialize delegates element writing to the
 * model's write function.
 */
@OptIn(InternalSerializationApi::class)
object BioResponseSerializer : GeneratedSerializer<BioResponse> {
    /**
     * Only data is added as not optional; code, message, errors and meta are optional, in that
     * index order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.BioResponse", this, 5).also {
        it.addElement("code", true)
        it.addElement("message", true)
        it.addElement("errors", true)
        it.addElement("meta", true)
        it.addElement("data", false)
    }

    /**
     * errors goes through JsonObjectSerializer, which reads through a JSON decoder. Decoding a
     * payload that carries errors therefore ties this type to the Json format.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        IntSerializer.nullable,
        StringSerializer.nullable,
        JsonObjectSerializer.nullable,
        PageInfoSerializer.nullable,
        BioDataSerializer,
    )

    /**
     * Each local starts as null. data stays null unless element 4 arrives, and only bit 0x10
     * records that it did.
     */
    override fun deserialize(decoder: Decoder): BioResponse = decoder.beginStructure(descriptor).run {
        var `-code` : kotlin.Int? = null
        var `-message` : kotlin.String? = null
        var `-errors` : JsonObject? = null
        var `-meta` : tw.gov.dordador.imc.newtaipay.model.PageInfo? = null
        var `-data` : tw.gov.dordador.imc.newtaipay.model.BioData? = null
        var flags : Int = 0
        var loop = true
        while (loop) {
            // A payload with only message and data sets 0x2 | 0x10 = 0x12. Any index other than -1
            // and 0..4 throws UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    `-code` = decodeNullableSerializableElement(descriptor, 0, kotlin.Int.serializer(), `-code`)
                    flags = flags or 0x1
                }
                1 -> {
                    `-message` = decodeNullableSerializableElement(descriptor, 1, kotlin.String.serializer(), `-message`)
                    flags = flags or 0x2
                }
                2 -> {
                    `-errors` = decodeNullableSerializableElement(descriptor, 2, JsonObjectSerializer, `-errors`)
                    flags = flags or 0x4
                }
                3 -> {
                    `-meta` = decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, `-meta`)
                    flags = flags or 0x8
                }
                4 -> {
                    // data uses decodeSerializableElement, the non-nullable path, so unlike the
                    // other four elements it has no null handling at this level.
                    `-data` = decodeSerializableElement(descriptor, 4, BioDataSerializer, `-data`)
                    flags = flags or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        endStructure(descriptor)
        // The mask comes first, and a trailing null fills the constructor's last parameter.
        return@run BioResponse(
            flags,
            `-code`,
            `-message`,
            `-errors`,
            `-meta`,
            `-data`,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: BioResponse) {
        encoder.beginStructure(descriptor).run {
            // All element writing happens inside the model's write function, between
            // beginStructure and endStructure.
            BioResponse.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
            endStructure(descriptor)
        }
    }

}
