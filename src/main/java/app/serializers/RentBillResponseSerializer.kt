package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.RentBillData
import tw.gov.dordador.imc.newtaipay.model.RentBillResponse

/**
 * Maps RentBillResponse to five elements: optional, nullable code, message, errors and meta, plus
 * a required data element holding RentBillData. serialize wraps RentBillResponse.write$Self in
 * beginStructure and endStructure. deserialize loops over the decoded indexes, keeping each value
 * and OR-ing its bit into seen, then builds the response through the mask-taking constructor. The
 * index order fixed in descriptor drives both childSerializers and the when branches.
 */
object RentBillResponseSerializer : GeneratedSerializer<RentBillResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.RentBillResponse", this, 5
    ).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        // Registered as required, unlike the four elements above it.
        addElement("data", false)
    }

    /**
     * Entry order must match the addElement order. RentBillDataSerializer is used directly because
     * data is non-nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        jj.c0_2.a.nullable,
        PageInfoSerializer.nullable,
        RentBillDataSerializer,
    )

    override fun serialize(encoder: Encoder, value: RentBillResponse) {
        val output = encoder.beginStructure(descriptor)
        RentBillResponse.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): RentBillResponse {
        val dec = decoder.beginStructure(descriptor)
        // Bit mask of the elements read; the serialization constructor checks it for missing fields
        var seen = 0
        var code: Int? = null; var message: String? = null
        var errors: jj.a0_2? = null; var meta: PageInfo? = null; var data: RentBillData? = null
        // The loop stops on -1. Indexes above 4 throw UnknownFieldException.
        while (true) when (val idx = dec.decodeElementIndex(descriptor)) {
            -1 -> break
            0 -> {
                code = dec.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), code)
                seen = seen or 1
            }
            1 -> {
                message = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), message)
                seen = seen or 2
            }
            2 -> {
                errors = dec.decodeNullableSerializableElement(descriptor, 2, jj.c0_2.a, errors)
                seen = seen or 4
            }
            3 -> {
                // meta may be explicitly null, and bit 8 is still set.
                meta = dec.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta)
                seen = seen or 8
            }
            4 -> {
                // The current data is passed as the previous value, and the non-nullable decode is
                // used.
                data = dec.decodeSerializableElement(descriptor, 4, RentBillDataSerializer, data)
                seen = seen or 0x10
            }
            else -> throw UnknownFieldException(idx)
        }
        dec.endStructure(descriptor)
        // Example: input with meta and data gives seen 8 or 0x10, which is 0x18 or 24.
        return RentBillResponse(seen, code, message, errors, meta, data, null)
    }
}
