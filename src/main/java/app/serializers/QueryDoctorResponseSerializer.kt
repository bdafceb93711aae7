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
import tw.gov.dordador.imc.newtaipay.model.BaseRecord
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.QueryDoctorResponse

/**
 * Converts QueryDoctorResponse to and from five elements: nullable, optional code, message, errors
 * and meta, and a required data element of type BaseRecord. serialize surrounds
 * QueryDoctorResponse.write$Self with beginStructure and endStructure. deserialize reads indexes
 * until -1, stores each value with its bit in seen, and constructs the response from that mask and
 * the locals. Only the data serializer is taken from QueryDoctorResponse itself.
 */
object QueryDoctorResponseSerializer : GeneratedSerializer<QueryDoctorResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.QueryDoctorResponse", this, 5
    ).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        // data is the single required element. The other four can be absent.
        addElement("data", false)
    }

    /**
     * Entry 4 is read through .value from QueryDoctorResponse's $childSerializers. The index 4
     * decode below uses that same entry.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        jj.c0_2.a.nullable,
        PageInfoSerializer.nullable,
        QueryDoctorResponse.`$childSerializers`[4].value,
    )

    override fun serialize(encoder: Encoder, value: QueryDoctorResponse) {
        val output = encoder.beginStructure(descriptor)
        QueryDoctorResponse.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): QueryDoctorResponse {
        val dec = decoder.beginStructure(descriptor)
        // Bit mask of the elements read; the serialization constructor checks it for missing fields
        var seen = 0
        var code: Int? = null; var message: String? = null
        var errors: jj.a0_2? = null; var meta: PageInfo? = null; var data: BaseRecord? = null
        // Indexes arrive in input order, not declaration order. -1 ends the loop and unexpected
        // indexes throw.
        while (true) when (val idx = dec.decodeElementIndex(descriptor)) {
            -1 -> break
            0 -> {
                // The current code is passed as the previous value for a repeated key. A null
                // still marks bit 1.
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
                meta = dec.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta)
                seen = seen or 8
            }
            4 -> {
                // The cast to BaseRecord throws ClassCastException if the shared serializer yields
                // another type.
                data = dec.decodeSerializableElement(descriptor, 4, QueryDoctorResponse.`$childSerializers`[4].value, data) as BaseRecord
                seen = seen or 0x10
            }
            else -> throw UnknownFieldException(idx)
        }
        dec.endStructure(descriptor)
        // Example: input with message and data gives seen 2 or 0x10, that is 18.
        return QueryDoctorResponse(seen, code, message, errors, meta, data, null)
    }
}
