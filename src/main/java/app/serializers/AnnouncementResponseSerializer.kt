/*
 * Reads and writes AnnouncementResponse as a five-element structure: optional code, message,
 * errors and meta, then a required data element. Nested values go to PageInfoSerializer for meta,
 * AnnouncementDataSerializer for data and jj.c0_2.a for errors, with the first four wrapped as
 * nullable. deserialize collects the elements into locals and a presence mask before building the
 * model. serialize wraps the model's own write method in beginStructure and endStructure.
 */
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.AnnouncementData
import tw.gov.dordador.imc.newtaipay.model.AnnouncementResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

@OptIn(InternalSerializationApi::class)
object AnnouncementResponseSerializer : GeneratedSerializer<AnnouncementResponse> {
    /**
     * Only data is marked non-optional. Indices 0 to 4 here must stay in step with
     * childSerializers and with the branches in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.AnnouncementResponse", this, 5
    ).apply {
        addElement("code", isOptional = true)
        addElement("message", isOptional = true)
        addElement("errors", isOptional = true)
        addElement("meta", isOptional = true)
        addElement("data", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        jj.c0_2.a.nullable,
        PageInfoSerializer.nullable,
        AnnouncementDataSerializer,
    )

    override fun deserialize(decoder: Decoder): AnnouncementResponse {
        val d = decoder.beginStructure(descriptor)
        // bit n is set once element n has been read
        var seenMask = 0
        var code: Int? = null; var message: String? = null
        var errors: jj.a0_2? = null; var meta: PageInfo? = null; var data: AnnouncementData? = null
        var set = true
        while (set) {
            when (val i = d.decodeElementIndex(descriptor)) {
                -1 -> set = false
                0 -> {
                    // Nullable elements use the nullable-aware decode call, so an explicit null in
                    // the input is stored as null.
                    code = d.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), code)
                    seenMask = seenMask or 1
                }
                1 -> {
                    message = d.decodeNullableSerializableElement(descriptor, 1, String.serializer(), message)
                    seenMask = seenMask or 2
                }
                2 -> {
                    errors = d.decodeNullableSerializableElement(descriptor, 2, jj.c0_2.a, errors)
                    seenMask = seenMask or 4
                }
                3 -> {
                    meta = d.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta)
                    seenMask = seenMask or 8
                }
                4 -> {
                    // data goes through the non-null decode path, and its bit 0x10 is the highest
                    // of the five.
                    data = d.decodeSerializableElement(descriptor, 4, AnnouncementDataSerializer, data)
                    seenMask = seenMask or 0x10
                }
                else -> throw UnknownFieldException(i)
            }
        }
        d.endStructure(descriptor)
        // Example: input with only code and data yields mask 1 or 0x10 = 0x11 and leaves message,
        // errors and meta null. If data never appears, it stays null here and the mask lacks 0x10.
        return AnnouncementResponse(seenMask, code, message, errors, meta, data, null)
    }

    override fun serialize(encoder: Encoder, value: AnnouncementResponse) {
        val e = encoder.beginStructure(descriptor)
        AnnouncementResponse.`write$Self$composeApp_PRODRelease`(value, e, descriptor)
        e.endStructure(descriptor)
    }
}
